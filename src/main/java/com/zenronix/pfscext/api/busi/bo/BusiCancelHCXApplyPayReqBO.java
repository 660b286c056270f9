/*
 * Cancel-payment request that names the payment number and the payment method, added to the
 * inherited request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

@Data
public class BusiCancelHCXApplyPayReqBO extends PfscExtReqBaseBO {
    /**
     * 支付单号
     */
    private String payno;

    /**
     * 支付方式
     */
    private String payMethod;
}
