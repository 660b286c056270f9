// Stand-in for PayProRealPayAbilityServiceReqBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProRealPayAbilityServiceReqBo implements Serializable {
    private static final long serialVersionUID = 65243493909419660L;

    private String busiCode;
    private String merchantId;
    private String payMethod;
    private String outOrderId;
    private String oriOutOrderId;
    private String notifyUrl;
}
