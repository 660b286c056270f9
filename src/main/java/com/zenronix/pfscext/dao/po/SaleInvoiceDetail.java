/*
 * Serializable bean for one sale-invoice line: item, spec, unit, quantity, price, tax rate and
 * class code, amounts and order and inspection links, via Lombok.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class SaleInvoiceDetail implements Serializable {

    private static final long serialVersionUID = 762230713147820015L;

    private Long inspectionId;

    private Long itemNo;

    private BigDecimal amount;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private String itemName;

    private String specModel;

    private String unitName;

    private BigDecimal quantity;

    private BigDecimal taxRate;

    private String taxClassCode;

    private String invoiceNo;

    private BigDecimal saleUnitPrice;

    /**
     * itemSeq sits beside itemNo; both are Long and set independently.
     */
    private Long itemSeq;

    private Long orderId;
}
