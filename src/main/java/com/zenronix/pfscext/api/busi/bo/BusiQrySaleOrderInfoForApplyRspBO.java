/*
 * Response fixing PfscExtRspPageBaseBO's element type to SaleOrderInfoForApply, with no instance
 * fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQrySaleOrderInfoForApplyRspBO extends PfscExtRspPageBaseBO<SaleOrderInfoForApply> {

    private static final long serialVersionUID = -1469115696274046999L;
}
