// Stand-in for UocInspectionOrderInfoQryAbilityRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.inspection.ability;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocInspectionOrderInfoQryAbilityRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 316590951963954185L;

    private List<UocInspectionOrderInfoQryInfoBO> inspectionOrderInfoList;
}
