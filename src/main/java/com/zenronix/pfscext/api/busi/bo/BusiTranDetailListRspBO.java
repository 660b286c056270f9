/*
 * Response fixing PfscExtRspPageBaseBO's element type to BusiTranDetailRspBO; it declares no
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiTranDetailListRspBO extends PfscExtRspPageBaseBO<BusiTranDetailRspBO> {

    private static final long serialVersionUID = -8598426498242429783L;
}
