/*
 * Response object carrying one transport invoice's header data, its line items and its attachment
 * list, returned on top of the fields inherited from the base response type. Lombok's @Data
 * supplies the getters, setters, equals, hashCode and toString, so the class itself holds only
 * state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because accessors are generated, renaming a field changes its getter and setter names for every
 * caller.
 */
@Data
public class BusiTranSportInvoiceDetailRspBO extends PfscExtRspBaseBO {

    private Long transInvoiceId;
    private String orgId;
    private String orgName;
    private String invoiceClass;
    private String invoiceClassName;
    /**
     * Numeric code, with invoiceTypeStr as its display text; most fields below come in such
     * code-and-name pairs.
     */
    private Integer invoiceType;
    private String invoiceTypeStr;
    private String invoiceNo;
    private String invoiceCode;
    private Date invoiceDate;
    private Date signDate;
    private Long purchaseId;
    private String purchaseCode;
    private String purchaseName;
    private String purchaseDepartmentId;
    private String purchaseDepartmentCode;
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
    /**
     * BigDecimal keeps the invoice amount exact, avoiding binary floating-point rounding.
     */
    private BigDecimal totalMoney;
    private String payTaxCategoryCode;
    private String payTaxCategoryName;
    private String settMethod;
    private String settMethodName;
    private String contractPaymentType;
    private String contractPaymentTypeName;
    private String nputTaxType;
    private Integer invoiceNum;
    private Long createUserId;
    private String createUserName;
    private Date createTime;
    private String invoiceState;
    private String invoiceStateStr;
    private Date auditTime;
    private String auditFailReason;
    private String remarks;
    private Date kjDate;
    private String extInvoiceKey;

    /**
     * Line items of this invoice.
     */
    private List<BusiTranSportInvoiceItemRspBO> fscBusiTranSportInvoiceDetailRspBOList;
    /**
     * Attachment records linked to this invoice.
     */
    private List<FscBusiAccessoryBO> fscAccessoryBOList;
}
