/*
 * Holds one notification's invoice data as a Serializable Lombok bean: its dates, departments,
 * purchase order lists and totals.
 */
package com.zenronix.pfscext.api.busi.vo;

import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class NotificationInvoiceInfoVO implements Serializable {

    private static final long serialVersionUID = -123184419343639533L;

    private Date signDate;

    /**
     * 发票号,多个发票使用英文分号隔开 *
     */
    private String invoiceNos;

    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * Each Date getter returns the stored instance, so mutating a returned date changes this
     * object.
     */
    private Date importDate;

    private String receiver;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 税率	tax_rate	String	否
     */
    private Integer invoceType;

    /**
     * 发票类型描述 *
     */
    private String invoiceTypeDescr;

    /**
     * 开票状态
     */
    private String invoiceStatus;

    /**
     * 发票状态描述 *
     */
    private String invoiceStatusDescr;

    /**
     * 来源描述
     */
    private String sourceDescr;

    private String source;

    private String notificationNo;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * ticketDays and signDays are Strings, not numbers, and nothing here computes them from the
     * dates they sit next to.
     */
    private String ticketDays;

    /**
     * 申请日期
     */
    private Date applyDate;

    private String signDays;

    private String purchaseSaleTypeStr;

    private String purchaseSaleType;

    /**
     * 专业部名称
     */
    private String professionalDepartDescr;

    private Long professionalDepartId;

    /**
     * 业务部名称
     */
    private String serviceDepartDescr;

    private Long serviceDepartId;

    /**
     * 项目期号或分公司（解析的方式）
     */
    private String branchCompanyName;

    /**
     * The getter returns this list itself, not a copy, so edits made through it change this object
     * and its equals and hashCode.
     */
    private List<PurchaseOrderDetailInfoRspBO> purchaseOrderCodeList;

    /**
     * 合同编号名称
     */
    private List<String> purchaseOrderNameList;

    /**
     * 发票号集合
     */
    private List<String> invoiceNoList;

    /**
     * sumInvoiceAmt is stored as given; the class does not add it up from invoiceNoList or from
     * any other field.
     */
    private BigDecimal sumInvoiceAmt;

    private String inoviceAttch;

    private Date entryDate;

    private Long verifyPersonId;

    private Long supplierNo;

    private Long branchCompany;
}
