// Stand-in for PebOrderPaymentVocherInfoBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import java.util.Date;
import lombok.Data;

import java.io.Serializable;

@Data
public class PebOrderPaymentVocherInfoBO implements Serializable {
    private static final long serialVersionUID = 226900358635845005L;

    private Long inspectionId;
    private Long orderId;
    private String orderCode;
    private Date payApplyDate;
    private String payableType;
}
