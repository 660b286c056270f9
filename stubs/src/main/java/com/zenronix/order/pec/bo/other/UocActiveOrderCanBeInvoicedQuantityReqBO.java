// Stand-in for UocActiveOrderCanBeInvoicedQuantityReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.other;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocActiveOrderCanBeInvoicedQuantityReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 727736495046007918L;

    private String couponNo;
    private List<Long> supplierIdList;
}
