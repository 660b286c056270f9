/*
 * Response fixing PfscExtRspPageBaseBO's element type to BusiSubAccountInfoRspBO and adding no
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiSubAccountListRspBO extends PfscExtRspPageBaseBO<BusiSubAccountInfoRspBO> {

    private static final long serialVersionUID = 8352745441454510590L;
}
