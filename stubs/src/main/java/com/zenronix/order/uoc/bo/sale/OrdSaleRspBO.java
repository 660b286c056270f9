// Stand-in for OrdSaleRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.uoc.bo.sale;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrdSaleRspBO implements Serializable {
    private static final long serialVersionUID = 424472707745348134L;

    private Long orderId;
    private Long saleVoucherId;
    private String paymentDays;
}
