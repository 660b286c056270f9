// Stand-in for ChinaBankRealPayAbilityRspBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ChinaBankRealPayAbilityRspBo implements Serializable {
    private static final long serialVersionUID = 522405603288798572L;

    private String respCode;
}
