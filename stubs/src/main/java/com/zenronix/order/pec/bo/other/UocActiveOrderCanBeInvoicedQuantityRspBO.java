// Stand-in for UocActiveOrderCanBeInvoicedQuantityRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.other;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocActiveOrderCanBeInvoicedQuantityRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 1144495201047302569L;

    private Integer count;
}
