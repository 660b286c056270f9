/*
 * Extends InvoiceReturnDetail with a returnFlag and invoice columns: number, code, status,
 * amounts, electronic invoice name, the invoceName title, taxNo, type and invoiceClasses.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * 退票明细关联对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnDetailExt extends InvoiceReturnDetail {

    private static final long serialVersionUID = 1998089804959555069L;

    private String returnFlag;

    /** the joined invoice (SALE_INVOICE_INFO) and its apply (BILL_APPLY_INFO) */
    private String invoiceNo;
    private String invoiceCode;
    private String invoiceStatus;
    private BigDecimal untaxAmt;
    private BigDecimal taxAmt;
    /**
     * amt sits beside untaxAmt and taxAmt, and this class does not compute it from them.
     */
    private BigDecimal amt;
    private String electronicInvoiceName;
    private String invoceName;
    private String taxNo;
    private String invoiceType;
    private String invoiceClasses;
}
