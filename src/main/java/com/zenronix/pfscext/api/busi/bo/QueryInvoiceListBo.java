/*
 * Holds one invoice row for a list result as a plain @Data bean whose equals compares only these
 * fields, since the class extends Object directly. The three amounts are set separately, and
 * nothing here derives one from another.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class QueryInvoiceListBo implements Serializable {

    private static final long serialVersionUID = 53928681260198712L;

    // the columns of QueryInvoiceListMpper.queryList / queryListAll (PAY_INVOICE_INFO with its notification)
    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;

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
