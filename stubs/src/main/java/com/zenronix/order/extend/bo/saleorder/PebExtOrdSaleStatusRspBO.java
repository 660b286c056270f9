// Stand-in for PebExtOrdSaleStatusRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import lombok.Data;

import java.io.Serializable;

@Data
public class PebExtOrdSaleStatusRspBO implements Serializable {
    private static final long serialVersionUID = 535693067250752538L;

    private Long orderId;
    private String payStateStr;
}
