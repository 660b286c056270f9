// Stand-in for UocInvoiceNoticeReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.order;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocInvoiceNoticeReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 1018699869730948579L;

    private List<UocOrderBO> orderInfo;
}
