// Stand-in for UocInspectionOrderInfoQryAbilityReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.inspection.ability;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocInspectionOrderInfoQryAbilityReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 987070758581124021L;

    private List<Long> inspectionVoucherIdList;
}
