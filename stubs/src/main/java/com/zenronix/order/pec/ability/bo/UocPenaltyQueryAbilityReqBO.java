// Stand-in for UocPenaltyQueryAbilityReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.bo;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocPenaltyQueryAbilityReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 21170883713557422L;

    private List<Long> inspectionVoucherIdList;
}
