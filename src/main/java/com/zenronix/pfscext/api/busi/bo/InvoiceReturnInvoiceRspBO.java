/*
 * One invoice row of a return bill. It holds supplier, purchaser and operating-unit ids and names,
 * the invoice number, code and date, amounts and status texts, and its application number and
 * date.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 退票发票信息
 */
@Data
public class InvoiceReturnInvoiceRspBO implements Serializable {

    private static final long serialVersionUID = 6859884897059347755L;

    private String matchFlag;

    private String supplierName;

    private String invoiceTypeDescr;

    private String operUnitName;

    private String invoiceClassesDescr;

    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;

    /**
     * untaxAmt, taxAmt and amt are separate BigDecimal fields; nothing here derives one from the
     * others or checks that they agree.
     */
    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal amt;

    private String invoiceStatusDescr;

    private String applyNo;

    private Date applyDate;

    private Long supplierNo;

    private Long purchaseNo;

    private String purchaseName;

    private Long operUnitNo;

    private String invoceName;
}
