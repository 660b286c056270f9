/*
 * Adds the purchaser id and name and a display name for the invoice type to PayInvoiceInfo; equals
 * and hashCode also defer to the parent.
 */
package com.zenronix.pfscext.dao.po;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 入库单的发票: 发票通知单的发票(PAY_INVOICE_INFO)及其入库单的采购单位
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EntryInvoicePO extends PayInvoiceInfo {

    private static final long serialVersionUID = 18011657761148926L;

    private Long purchaseId;

    private String purchaseName;

    private String invoiceTypeName;
}
