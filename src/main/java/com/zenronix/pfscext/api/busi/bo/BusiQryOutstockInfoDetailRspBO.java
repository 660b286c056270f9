/*
 * Response that fixes PfscExtRspPageBaseBO's element type to OutstockDetailBO and declares no
 * fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryOutstockInfoDetailRspBO extends PfscExtRspPageBaseBO<OutstockDetailBO> {

    private static final long serialVersionUID = 6936782053724971809L;
}
