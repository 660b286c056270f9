// Stand-in for PayProRefundAbilityReqBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProRefundAbilityReqBo implements Serializable {
    private static final long serialVersionUID = 1193710085350684L;

    private String busiCode;
    private String refundOutOrderId;
    private String oriOutOrderId;
    private String orderType;
    private String refundFee;
    private String refundReason;
    private String notifyUrl;
    private String createOperId;
    private String createOperIdName;
    private String appletAppId;
    private String busiReqData;
}
