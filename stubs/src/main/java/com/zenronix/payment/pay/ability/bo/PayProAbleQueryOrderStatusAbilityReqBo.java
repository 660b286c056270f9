// Stand-in for PayProAbleQueryOrderStatusAbilityReqBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProAbleQueryOrderStatusAbilityReqBo implements Serializable {
    private static final long serialVersionUID = 564961641873357782L;

    private String busiCode;
    private String oriOrderId;
    private String realQueryFlag;
    private String needCallBack;
}
