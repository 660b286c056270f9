/*
 * Serializable invoice row tied to a purchase and a notification number. It holds the invoice type
 * code and name, invoice number, code and date, a tax rate, three amounts and a status.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class EntryInvoiceInfoRspBO implements Serializable {

    private static final long serialVersionUID = -3407195461607338842L;

    /**
     * 税率
     */
    private String taxRate;

    private Long purchaseId;

    /**
     * Holds the numeric type code, while invoiceTypeName holds its text. Both are set separately.
     */
    private Integer invoiceType;

    private String name;

    private String notificationNo;

    private String purchaseName;

    private String invoiceTypeName;

    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;

    /**
     * notTaxAmt, taxAmt and amt are independent fields with no enforced sum.
     */
    private BigDecimal notTaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal amt;

    private String invoiceStatus;
}
