/*
 * Holds one bill application with its invoice, buyer, address and push details as a Serializable
 * Lombok bean. Beside these record fields it carries lists, paired Start/End and min/max fields,
 * Like-suffixed fields and orderBy. Lombok builds equals, hashCode and toString from all of them,
 * so equality takes every one of these fields into account too. Text fields such as applyDateStr
 * and invoiceDateStr sit beside the Date fields they resemble, and nothing here keeps those pairs
 * in step.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class BusiQueryDetailBillApplyInfoInvoiceInfoVO implements Serializable {

    private static final long serialVersionUID = 2336574360304695422L;

    private String invoiceType;

    private String userName;

    private String detailAddress;

    private String billStatusStr;

    private String sourceStr;

    private String applyDateStr;

    private String invoiceDateStr;

    /**
     * 发票号码
     */
    private String invoiceNo;

    private Date invoiceDate;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private Date applyDate;

    private Long userId;

    /**
     * quantity and the amount fields are BigDecimal, and equals compares them with
     * BigDecimal.equals, so 2.0 against 2.00 counts as different.
     */
    private BigDecimal quantity;

    private String billStatus;

    private String source;

    private Long purchaseProjectId;

    /**
     * supplierNoList is a single String while supplierNos is a List<String>; the class does not
     * derive either one from the other.
     */
    private String supplierNoList;

    /**
     * 供应商名称
     */
    private String supplierName;

    private Long supplierNo;

    private Long operUnitNo;

    private BigDecimal amt;

    private String applyNo;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private Long purchaseNo;

    private String invoiceClasses;

    /**
     * 备注
     */
    private String remark;

    private String applyType;

    private Long branchCompany;

    private String bankName;

    private String bankAcctNo;

    private String taxNo;

    private String addr;

    private String payFeeType;

    private String town;

    private String purchaseName;

    private String operUnitName;

    private String invoceName;

    private String phone;

    private String name;

    private String province;

    private String city;

    private String county;

    private Long provId;

    private Long cityId;

    private Long countyId;

    private Long townId;

    private String addrDesc;

    private String mobile;

    private String tel;

    private String postCode;

    private String receiveInvoicePhone;

    private String receiveInvoiceEmail;

    private String redBlue;

    private String returnBillNo;

    private String billNo;

    private Long pushPeopleId;

    private String mailDesc;

    private String urgedInvoice;

    private String pushStatus;

    private String invoiceMethod;

    private Date signDate;

    private String subUserName;

    /**
     * isPay is an Integer here, while BillNotificationInfoVO holds isPay as a String, so copying
     * between the two needs conversion.
     */
    private Integer isPay;

    private Long verifyPersonId;

    private Date receiveDate;

    private String invoiceRemark;

    private String purchaserIdJson;

    private String verifyPersonName;

    private Integer redMarkRefund;

    private String manualInvoiceFileName;

    private String manualInvoiceFileUrl;

    private String manualInvoiceStatus;

    private String manualInvoiceFailMessage;

    private Integer orderType;

    private String titleType;

    private List<String> supplierNos;

    private String oldBillStatus;

    private String templateFileUrl;

    private String templateFileName;

    /**
     * The getters return the stored lists themselves, so adding to a returned list changes this
     * object and its equals and hashCode.
     */
    private List<String> billStatusNotIn;

    private String invoiceNos;

    private List<String> invoiceNoList;

    /**
     * Each Start/End pair and the minAmt/maxAmt pair are independent fields; the class does not
     * check that the lower bound is below the upper one.
     */
    private String invoiceNoStart;

    private String invoiceNoEnd;

    private String invoiceDates;

    private Date invoiceDateStart;

    private Date invoiceDateEnd;

    private String invoceNameLike;

    private Date applyDateStart;

    private Date applyDateEnd;

    private String applyDateLike;

    private List<String> applyNoList;

    private String orderBy;

    private String condition1;

    private String saleOrderCodeLike;

    private String saleOrderNameLike;

    private BigDecimal minAmt;

    private BigDecimal maxAmt;

    private List<String> invoiceClassesNotIn;

    private String theYear;

    private String theMonth;

    private String yesNo;

    private String returnBillNoIsNull;

    private List<String> payFeeTypeList;

    private List<Long> userIdList;

    private String totalNo;

    private String saleOrderCode;

    private String purchaserId;

    private List<Long> activityIds;

    private String combinationQuery;
}
