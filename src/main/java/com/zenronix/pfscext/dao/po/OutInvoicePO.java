/*
 * Adds supplier number, supplier name and invoice type name to SaleInvoiceInfo; callSuper = true
 * makes equals and hashCode include the inherited invoice fields too.
 */
package com.zenronix.pfscext.dao.po;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出库单的发票: 开票申请的销售发票(SALE_INVOICE_INFO)及其申请的供应商
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutInvoicePO extends SaleInvoiceInfo {

    private static final long serialVersionUID = 25898343995502150L;

    private Long supplierNo;

    private String supplierName;

    private String invoiceTypeName;
}
