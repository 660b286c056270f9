/*
 * Holds one invoice's number, code, date, type, status, amounts, notification number and file link
 * as a Serializable Lombok bean.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class QueryInvoiceListDetailVo implements Serializable {

    private static final long serialVersionUID = 945210995446399244L;

    // the columns of QueryInvoiceListMpper.queryListDetail (PAY_INVOICE_INFO of the order's notification)
    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;

    private String invoiceType;

    private String invoiceStatus;

    /**
     * amt, notTaxAmt and taxAmt are stored as set; the class does not check that they add up.
     */
    private BigDecimal amt;

    private BigDecimal notTaxAmt;

    private BigDecimal taxAmt;

    private String notificationNo;

    private String electronicInvoiceUrl;
}
