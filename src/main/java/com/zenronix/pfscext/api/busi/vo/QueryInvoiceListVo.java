/*
 * Carries one invoice row for list queries, pairing the invoice's number, code, date, type, status
 * and amounts with the supplier and purchaser on either side; Lombok's @Data generates the
 * accessors, equality and toString.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class QueryInvoiceListVo implements Serializable {

    private static final long serialVersionUID = 350242473631770354L;

    // the columns of QueryInvoiceListMpper.queryList / queryListAll (PAY_INVOICE_INFO with its notification)
    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;

    /**
     * Held as a String here, while other invoice objects in this document hold the type as an
     * Integer.
     */
    private String invoiceType;

    private String invoiceStatus;

    private BigDecimal amt;

    private BigDecimal notTaxAmt;

    private BigDecimal taxAmt;

    private String notificationNo;

    private Long supplierNo;

    private String supplierName;

    private Long purchaseNo;

    private String purchaseName;
}
