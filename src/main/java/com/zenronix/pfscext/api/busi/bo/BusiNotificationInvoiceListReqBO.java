/*
 * Query and record fields for notification invoices, sent as a paged request. Single-value filters
 * sit beside list filters (notificationNos, orderIds, invoiceNoInList) and paired date bounds such
 * as fromDate/toDate, signStartDate/signEndDate and invoiceDateStart/invoiceDateEnd. Every field
 * is a reference type, so an unset one is null rather than zero or false.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiNotificationInvoiceListReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 3560805370175992021L;

    private String importFlag;

    /**
     * List form of notification numbers, separate from the single notificationNo below. This class
     * does not combine the two.
     */
    private List<String> notificationNos;

    private Long operUnitNo;

    private String notificationNo;

    private Long supplierNo;

    /**
     * 发票号码
     */
    private String invoiceNo;

    private String invoiceStatus;

    private String source;

    private String invoiceType;

    /**
     * Each date bound is a java.util.Date and so carries a time of day. Nothing here truncates it
     * to a whole day.
     */
    private Date fromDate;

    private Date toDate;

    private Date signStartDate;

    private Date signEndDate;

    private Date invoiceDateStart;

    private Date invoiceDateEnd;

    private String purchaseSaleType;

    private String batchNo;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private Long verifyPersonId;

    private Long operNo;

    /**
     * amt is BigDecimal, so compare it with compareTo. Lombok's generated equals compares it with
     * equals, so two requests differing only as 5.0 and 5.00 are unequal.
     */
    private BigDecimal amt;

    private Integer billNotificationType;

    private String invoceName;

    private String startOrgId;

    private String transType;

    private String inputTaxType;

    private Date inoviceIssunaceDate;

    private String settleType;

    /**
     * 采购合同号
     */
    private String purchContractNo;

    private Date arrivalDate;

    private Date creditDate;

    /**
     * 备注
     */
    private String remark;

    private String extPurInvoiceNo;

    private String taxNo;

    private String addr;

    private String phone;

    private String bankName;

    private String bankAccNo;

    private Integer invoceType;

    private Long branchCompany;

    private String invoiceResult;

    private String mailDesc;

    private Date applyDate;

    private Date invoiceDate;

    private Date receiveDate;

    private String addrDesc;

    private String tel;

    private String mobile;

    private String name;

    private String accessories;

    private String city;

    private String province;

    private Integer isPay;

    private Date signDate;

    /**
     * likeApplyDate is a string, unlike the Date-typed applyDate, so this class does not fix its
     * format.
     */
    private String likeApplyDate;

    private String noAgreeOrderCategory;

    private Long purchaseNo;

    private Integer isApply;

    /**
     * 供应商名称
     */
    private String supplierName;

    private Long drawerId;

    private String purchaseName;

    /**
     * purchaseProjectId is a String here, while purchaseNo and the other ids are Long.
     */
    private String purchaseProjectId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private String operName;

    private String invoiceRemark;

    private Integer failCount;

    private String autoSignFailReason;

    private String verifyPersonName;

    private String drawerName;

    private String company;

    private Long provId;

    private Long cityId;

    private Long countyId;

    private Long townId;

    private String county;

    private String town;

    private Integer redMarkRefund;

    private String postCode;

    private String oldInvoiceStatus;

    private Date accountingDate;

    private String accountingPersonName;

    private String logisticsOrderNo;

    private List<String> orderIds;

    private Date fromApplyDate;

    private Date toApplyDate;

    private Integer rowIndex;

    private String purchaseOrderCodeLike;

    private String purchaseOrderNameLike;

    /**
     * orderBy is free text, and this class does not restrict its values.
     */
    private String orderBy;

    private List<String> invoiceNoInList;
}
