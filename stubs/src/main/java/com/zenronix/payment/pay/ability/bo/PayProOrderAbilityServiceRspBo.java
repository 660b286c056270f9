// Stand-in for PayProOrderAbilityServiceRspBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProOrderAbilityServiceRspBo implements Serializable {
    private static final long serialVersionUID = 207908195081452151L;

    private String respCode;
    private String respDesc;
    private String orderId;
    private String payOrderId;
    private String payNotifyTransId;
    private String paymentInsId;
    private String payFee;
    private String remark;
    private String tradeTime;
    private String url;
    private String busiRspData;
}
