/*
 * Serializable bean for an invoice header: number, code, date, amounts, statuses,
 * electronic-invoice details, buyer name, tax number, address, phone and bank account, with Lombok
 * accessors.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PayInvoiceInfo implements Serializable {

    private static final long serialVersionUID = 237923122539173603L;

    private String pkInvoice;

    private String invoiceStatus;

    private String pushStatus;

    private String incoiveCrownoList;

    private String invoiceNo;

    private Date invoiceDate;

    private String invoiceCode;

    private BigDecimal notTaxAmt;

    private BigDecimal taxAmt;

    private String mailStatus;

    private String notificationNo;

    /**
     * amt is stored independently of notTaxAmt and taxAmt; no sum is enforced here.
     */
    private BigDecimal amt;

    private Integer invoiceType;

    private String electronicInvoiceUrl;

    private String electronicInvoiceSource;

    /**
     * A String here, while OutInvoicePO holds supplierNo as a Long.
     */
    private String supplierNo;

    private Integer electronicInvoiceStatus;

    private String electronicInvoiceFail;

    private String name;

    private String taxNo;

    private String address;

    private String phone;

    private String bankName;

    private String bankAcNo;

    private Date createDate;

    private String electronicInvoiceName;

    private String logisticsOrderNo;

    private String invoiceCodeOrNoLike;
}
