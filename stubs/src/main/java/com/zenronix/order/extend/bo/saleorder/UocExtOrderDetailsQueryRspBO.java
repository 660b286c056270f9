// Stand-in for UocExtOrderDetailsQueryRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import com.zenronix.order.uoc.bo.sale.OrdSaleRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocExtOrderDetailsQueryRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 343893912802481595L;

    private OrdSaleRspBO ordSaleRspBO;
}
