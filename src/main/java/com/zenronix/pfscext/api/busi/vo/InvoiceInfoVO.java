/*
 * Holds one issued invoice as a Serializable Lombok bean: its lines in invoiceDetails, its amounts
 * and buyer details, and its push, mail and electronic file states.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Date;
import lombok.Data;

import java.io.Serializable;

@Data
public class InvoiceInfoVO implements Serializable {

    private static final long serialVersionUID = -3464192866113735498L;

    private String notificationNo;

    private List<InvoiceDetailVO> invoiceDetails;

    private String invoiceTypeStr;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;

    private Date invoiceDate;

    private BigDecimal amt;

    private BigDecimal notTaxAmt;

    /**
     * invoiceType, electronicInvoiceStatus and checkFlag are Integer, so unboxing one that is
     * unset throws NullPointerException.
     */
    private Integer invoiceType;

    private String address;

    private String bankAcNo;

    private String pkInvoice;

    private String invoiceStatus;

    private String pushStatus;

    private String incoiveCrownoList;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    private String mailStatus;

    /**
     * 电子发票地址
     */
    private String electronicInvoiceUrl;

    private String electronicInvoiceSource;

    /**
     * supplierNo is a String here but Long in NotificationInfoTabVO.
     */
    private String supplierNo;

    /**
     * Integer here, while InvoiceAttchVO holds electronicInvoiceStatus as a String, so copying
     * between them needs conversion.
     */
    private Integer electronicInvoiceStatus;

    private String electronicInvoiceFail;

    private String name;

    private String taxNo;

    private String phone;

    private String bankName;

    private Date createDate;

    private String electronicInvoiceName;

    private String logisticsOrderNo;

    private Integer checkFlag;
}
