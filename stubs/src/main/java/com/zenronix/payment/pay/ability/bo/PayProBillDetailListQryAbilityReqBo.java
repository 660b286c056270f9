// Stand-in for PayProBillDetailListQryAbilityReqBo of the payment centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProBillDetailListQryAbilityReqBo implements Serializable {
    private static final long serialVersionUID = 696935455285889520L;

    private Long startDate;
    private Long endDate;
    private Integer pageNo;
    private Integer pageSize;
}
