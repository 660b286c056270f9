/*
 * Carries one bill notification's data as a Serializable bean whose accessors, equals, hashCode
 * and toString Lombok generates from every field below. Stored codes sit beside text fields that
 * resemble them, such as invoiceStatus with notifInvoiceStatusStr and source with sourceDescr.
 * Nothing in the class derives one from the other, so each must be set on its own. Boxed numbers
 * and dates start as null.
 */
package com.zenronix.pfscext.api.busi.vo;

import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class BillNotificationInfoVO implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes reading
     * older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6814493278472063566L;

    private String invoiceTypeDescr;

    private String notifInvoiceStatusStr;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * Lombok's getter returns this list itself, not a copy, so changes made through it alter this
     * object. Java serialization succeeds only if the list implementation and its elements are
     * Serializable.
     */
    private List<PurchaseOrderDetailInfoRspBO> purchaseOrderCodeList;

    private List<String> purchaseOrderNameList;

    /**
     * The BigDecimal totals are compared in the generated equals with BigDecimal.equals, which
     * counts scale, so 100.0 against 100.00 makes two otherwise identical objects unequal.
     */
    private BigDecimal sumInvoiceAmt;

    private BigDecimal totUntaxAmt;

    private BigDecimal totTaxAmt;

    private String purchaseSaleTypeStr;

    /**
     * Date fields are mutable and their getters hand out the stored instance, so calling setTime
     * on a returned date changes this object.
     */
    private Date signDate;

    private String operName;

    private String inoviceAttch;

    private String invoiceStatus;

    private String sourceDescr;

    private String verifyPersonName;

    private String professionalDepartDescr;

    private String serviceDepartDescr;

    private String branchCompanyName;

    private BigDecimal amtDifference;

    private Date applyDate;

    private String invoiceDate1;

    private String isPay;

    private List<ActivityInfoVO> activityList;

    private String startOrgName;

    private String bankAccNo;

    private String notifInvoiceStatus;

    /**
     * Unboxing an unset Long such as this one, for example by assigning it to a long, throws
     * NullPointerException.
     */
    private Long supplierNo;

    private String source;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private BigDecimal amt;

    private String purchaseSaleType;

    private Date invoiceDate;

    private Long operNo;

    private String startOrgId;

    private String notificationNo;

    private Integer invoceType;

    private String addr;

    private String bankName;

    private String phone;

    private String taxNo;

    private String addrDesc;

    private String name;

    private String tel;

    private String mobile;

    private List<String> notificationNos;

    private String batchNo;

    private Long verifyPersonId;

    private Integer billNotificationType;

    private Long userId;

    private String invoceName;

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

    private Long branchCompany;

    private String invoiceResult;

    private String mailDesc;

    private Date receiveDate;

    private String accessories;

    private String city;

    private String province;

    private String likeApplyDate;

    private String noAgreeOrderCategory;

    private Long purchaseNo;

    private Integer isApply;

    private Long drawerId;

    private String purchaseName;

    private String purchaseProjectId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private String invoiceRemark;

    private Integer failCount;

    private String autoSignFailReason;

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
}
