// Stand-in for PayProAbleQueryOrderStatusAbilityRspBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProAbleQueryOrderStatusAbilityRspBo implements Serializable {
    private static final long serialVersionUID = 296901719963042676L;

    private String respCode;
    private String respDesc;
    private String outOrderId;
    private String payOrderId;
    private String payNotifyTransId;
    private String payStatus;
    private String payStatusMsg;
    private String payMethod;
    private String paymentInsId;
}
