/*
 * Declares no fields of its own, so equals, hashCode and toString see only the request base's
 * state, which they reach through callSuper.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 新增供应商付款兑付确认入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAddRecAmtConfirmSupplierPayReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -5657053200112946420L;

}
