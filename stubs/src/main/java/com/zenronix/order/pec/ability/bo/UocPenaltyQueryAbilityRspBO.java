// Stand-in for UocPenaltyQueryAbilityRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.bo;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocPenaltyQueryAbilityRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 270851534832871260L;

    private List<UocPenaltyQueryRspBO> uocPenaltyQueryRspBOList;
}
