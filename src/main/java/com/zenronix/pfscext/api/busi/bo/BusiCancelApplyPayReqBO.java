/*
 * Request to cancel a payment, giving the payment number and the reason for cancelling.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = true, equals and hashCode also compare the fields inherited from
 * PfscExtReqBaseBO.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCancelApplyPayReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -2972417737404354334L;

    /**
     * 支付单编号
     */
    private String payNo;

    /**
     * 取消支付原因
     */
    private String cancelReason;
}
