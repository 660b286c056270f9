// Stand-in for UocInvoiceNoticeRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.order;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocInvoiceNoticeRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 569471861441827900L;

    private String failedOrder;
}
