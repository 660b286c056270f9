// Stand-in for PayProRefundAbilityRspBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProRefundAbilityRspBo implements Serializable {
    private static final long serialVersionUID = 49690303847502197L;

    private String respCode;
    private String respDesc;
    private String resultCode;
    private String oriOutOrderId;
    private String refundTransId;
    private String tradeTime;
}
