/*
 * Carries one payment application and its payable record as a serializable bean. It pairs raw
 * values such as IDs, codes and BigDecimal amounts with String fields that hold their readable
 * descriptions for responses. Every field is private and is reached only through a plain getter
 * and setter pair with no checks, conversion or defaulting, so whatever a caller sets comes back
 * unchanged, including null.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ApplyDetailVO implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable after fields are added or removed: fields
     * missing from older data deserialize as null, while changing this number makes older
     * serialized data fail to load.
     */
    private static final long serialVersionUID = 6676421540180119069L;
    //付款单号
    private String payableNo;
    //启动经办人ID
    private Long operatorId;
    //付款申请来源 1,合同；2,采购转入；3,签收转入
    private String source;
    //供应商ID
    private Long supplierId;
    //申请单状态
    private String status;
    //付款金额
    private BigDecimal amt;
    //申请单ID
    private Long applyNo;
    //公司ID
    private Long companyId;

    /**
     * These six fields start as null explicitly, which is also Java's default for object fields,
     * so a new instance reports no notification number, amounts, paid date or payable status until
     * they are set.
     */
    private String notificationNo = null;
    /**
     * payableAmt, paidAmt and pendingAmt are stored independently and nothing here derives one
     * from the others, so a caller who changes one must update the rest itself.
     */
    private BigDecimal payableAmt = null;
    private BigDecimal paidAmt = null;
    private BigDecimal pendingAmt = null;
    private Date paidDate = null;
    private String payableStatus = null;

    //应付账款状态描述
    private String payableStatusStr;

    /**
     * Returns only the stored description text; it is not derived from payableStatus, which must
     * be set separately.
     */
    public String getPayableStatusStr() {
        return payableStatusStr;
    }

    public void setPayableStatusStr(String payableStatusStr) {
        this.payableStatusStr = payableStatusStr;
    }

    public String getSupCertCode() {
        return supCertCode;
    }

    public void setSupCertCode(String supCertCode) {
        this.supCertCode = supCertCode;
    }

    private String supCertCode;

    public String getAgreePayType() {
        return agreePayType;
    }

    public void setAgreePayType(String agreePayType) {
        this.agreePayType = agreePayType;
    }

    private String agreePayType;

    /**
     * Returns the stored mutable Date object itself, as getPaidDate does, so a caller that
     * modifies the returned Date also changes this bean's value.
     */
    public Date getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
    }

    //申请日期
    private Date applyDate;

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    private String purchaseOrderCode;

    // 返回值用
    //费用用途
    private String sourceStr;
    //供应商描述
    private String supplierStr;
    //付款失败原因
    private String payResultStatusStr = null;

    //启动经办人名称
    private String operatorStr;

    //应付款
    private String toReceiveAmt;
    //已付款
    private String receivedAmt;
    //付款备注
    private String receiveRemark;
    //应付款类型描述
    private String payableTypeStr;
    public String getPayableTypeStr() {
        return payableTypeStr;
    }
    public void setPayableTypeStr(String payableTypeStr) {
        this.payableTypeStr = payableTypeStr;
    }

    /**
     * payableType is an Integer code while payableTypeStr holds its description; the two are
     * stored separately and nothing here keeps them in step.
     */
    public Integer getPayableType() {
        return payableType;
    }

    public void setPayableType(Integer payableType) {
        this.payableType = payableType;
    }

    //应付款处理类型
    private Integer payableType;

    public String getPayableNo() {
        return payableNo;
    }

    public void setPayableNo(String payableNo) {
        this.payableNo = payableNo;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getSource() {
        return source;
    }

    /**
     * Takes the source as a String code, per the field note "1", "2" or "3", not as an Integer;
     * any other text, including null, is stored without validation.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal; compare amounts with
     * compareTo, which treats them as the same value.
     */
    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public Long getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(Long applyNo) {
        this.applyNo = applyNo;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public BigDecimal getPayableAmt() {
        return payableAmt;
    }

    public void setPayableAmt(BigDecimal payableAmt) {
        this.payableAmt = payableAmt;
    }

    public BigDecimal getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    public BigDecimal getPendingAmt() {
        return pendingAmt;
    }

    public void setPendingAmt(BigDecimal pendingAmt) {
        this.pendingAmt = pendingAmt;
    }

    public Date getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(Date paidDate) {
        this.paidDate = paidDate;
    }

    public String getPayableStatus() {
        return payableStatus;
    }

    public void setPayableStatus(String payableStatus) {
        this.payableStatus = payableStatus;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    public String getSupplierStr() {
        return supplierStr;
    }

    public void setSupplierStr(String supplierStr) {
        this.supplierStr = supplierStr;
    }

    /**
     * Holds the payment failure reason as text exactly as given; null means none was set, since
     * the field starts null.
     */
    public String getPayResultStatusStr() {
        return payResultStatusStr;
    }

    public void setPayResultStatusStr(String payResultStatusStr) {
        this.payResultStatusStr = payResultStatusStr;
    }

    public String getOperatorStr() {
        return operatorStr;
    }

    public void setOperatorStr(String operatorStr) {
        this.operatorStr = operatorStr;
    }

    /**
     * Unlike the BigDecimal amounts, toReceiveAmt and receivedAmt are Strings, so they carry text
     * and must be parsed before any arithmetic.
     */
    public String getToReceiveAmt() {
        return toReceiveAmt;
    }

    public void setToReceiveAmt(String toReceiveAmt) {
        this.toReceiveAmt = toReceiveAmt;
    }

    public String getReceivedAmt() {
        return receivedAmt;
    }

    public void setReceivedAmt(String receivedAmt) {
        this.receivedAmt = receivedAmt;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }
}
