// Stand-in for PayProRealPayAbilityServiceRspBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProRealPayAbilityServiceRspBo implements Serializable {
    private static final long serialVersionUID = 537194403531361736L;

    private String realPayStatus;
    private String respDesc;
}
