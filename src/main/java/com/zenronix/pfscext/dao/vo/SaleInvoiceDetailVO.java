/*
 * Serializable sales invoice line record keyed by apply number, inspection, item and sequence
 * numbers, with quantity and tax-split amounts; invoiceNoList lets one object name several
 * invoices.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

@Data
public class SaleInvoiceDetailVO implements Serializable {

    private static final long serialVersionUID = 507593156890238127L;

    private String applyNo;

    private Long inspectionId;

    private Long itemNo;

    private List<String> invoiceNoList;

    private Long seq;

    private Long itemSeq;

    private String invoiceNo;

    private BigDecimal quantity;

    private BigDecimal taxAmt;

    private BigDecimal untaxAmt;

    private BigDecimal amount;
}
