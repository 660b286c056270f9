// Stand-in for PayProBillDetailListQryAbilityRspBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProBillDetailListQryAbilityRspBo implements Serializable {
    private static final long serialVersionUID = 944935454918145935L;

    private String transactionId;
    private String payOutOrderId;
    private String refundOutOrderId;
    private String orderType;
    private String payCenterFee;
    private String paymentInsId;
    private String paymentInsName;
    private String payMethod;
    private String payMethodName;
    private String tradeTime;
    private String merchantId;
    private String merchantName;
}
