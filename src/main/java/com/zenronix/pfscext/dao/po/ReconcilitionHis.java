/*
 * Serializable bean for one versioned reconciliation history row: order and out amounts, order,
 * receipt and reconciliation dates, supplier, purchaser and operator data.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class ReconcilitionHis implements Serializable {

    private static final long serialVersionUID = 385217294003542565L;

    private BigDecimal orderAmt;

    private BigDecimal outAmt;

    private String orderId;

    private String reconciliationStatus;

    private Date orderDate;

    private Date reconciliationDate;

    private Date recvDate;

    private String extOrderId;

    private Long purchaseNo;

    private Long operUnitNo;

    private String payModel;

    /**
     * An Integer here, while OutstockInfo and PayPurchaseOrderInfoZm hold supplierNo as a Long.
     */
    private Integer supplierNo;

    private String supplierName;

    private String username;

    private Integer versionNo;
}
