/*
 * Serializable @Data transport invoice header, matched to TransportInvoiceItemPO lines through
 * transInvoiceId. It carries the invoice number, code, dates, state, type and class, and the
 * purchasing, paying, billing and coal supplier parties. It also holds the mining point, the tax
 * and settlement choices, and the creator and audit data. Most coded attributes come as an id or
 * code paired with a display name.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 运输发票
 */
@Data
public class TransportInvoicePO implements Serializable {

    private static final long serialVersionUID = -7089013995496338600L;

    private Long createUserId;

    private String extInvoiceKey;

    private String invoiceState;

    private Integer invoiceType;

    /**
     * totalMoney is a Long, like the Long prices on the item lines.
     */
    private Long totalMoney;

    private Long transInvoiceId;

    /**
     * transInvoiceIds holds several ids beside the single transInvoiceId, so one instance can name
     * more than one invoice.
     */
    private List<Long> transInvoiceIds;

    private Date auditTime;

    private Date createTime;

    private String orderByClause;

    private String orgId;

    private String orgName;

    /**
     * invoiceStateStr and invoiceTypeStr are text fields kept next to invoiceState and the Integer
     * invoiceType, and nothing here derives them automatically.
     */
    private String invoiceStateStr;

    private String invoiceTypeStr;

    private String invoiceClass;

    private String invoiceClassName;

    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;

    private Date signDate;

    private Long purchaseId;

    private String purchaseName;

    private String purchaseDepartmentId;

    private String purchaseDepartmentName;

    private String transType;

    private String transTypeName;

    private String supplierId;

    private String supplierName;

    private String payUnitId;

    private String payUnitName;

    private String billSupplierId;

    private String billSupplierName;

    private String coalSupplierId;

    private String coalSupplierCode;

    private String coalSupplierName;

    private String purchasingSalePath;

    private String purchasingSalePathName;

    private String miningPointCode;

    private String miningPoint;

    private String payTaxCategoryCode;

    private String payTaxCategoryName;

    private String settMethod;

    private String settMethodName;

    private String contractPaymentType;

    private String contractPaymentTypeName;

    private String nputTaxType;

    private Integer invoiceNum;

    private String createUserName;

    private String auditFailReason;

    private String remarks;
}
