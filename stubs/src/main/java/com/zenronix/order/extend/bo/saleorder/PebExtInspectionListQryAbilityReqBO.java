// Stand-in for PebExtInspectionListQryAbilityReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtInspectionListQryAbilityReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 851013118446650764L;

    private List<Long> inspectionIdList;
}
