// Stand-in for PebErpFscOrderRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import com.zenronix.order.uoc.bo.inspection.OrdInspectionRspBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebErpFscOrderRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 332135264692003064L;

    private List<OrdInspectionRspBO> list;
}
