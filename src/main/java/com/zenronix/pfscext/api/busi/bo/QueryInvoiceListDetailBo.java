/*
 * Holds one invoice for a detail result as a @Data bean: the invoice values of QueryInvoiceListBo
 * without its supplier and purchaser fields, plus electronicInvoiceUrl.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class QueryInvoiceListDetailBo implements Serializable {

    private static final long serialVersionUID = 888676537857723241L;

    // the columns of QueryInvoiceListMpper.queryListDetail (PAY_INVOICE_INFO of the order's notification)
    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;

    private String invoiceType;

    private String invoiceStatus;

    private BigDecimal amt;

    private BigDecimal notTaxAmt;

    private BigDecimal taxAmt;

    private String notificationNo;

    private String electronicInvoiceUrl;
}
