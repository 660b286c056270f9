/*
 * Carries one pay-order record as a plain mutable bean, with one getter and one setter for each
 * private field and no validation, defaults or derived values. Setters store whatever they are
 * given, nulls included, so any rule tying fields together, such as payMoney against
 * orderTotalMoney or taxAmt against untaxAmt, has to be kept by the caller. toString prints every
 * field in declaration order, which makes a record readable in logs.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;

public class InquiryPayOrder {

    /* 询价开票单号 */
    private String inquiryNo;

    /* 付款单号 */
    private String payOrderNo;

    /* 下单时间 */
    private Date orderTime;

    /* 订单总金额 */
    private BigDecimal orderTotalMoney;

    /* 付款金额 */
    private BigDecimal payMoney;

    /* 付款公司名称 */
    private String payOrderName;

    /* 付款公司编码 */
    private String payPass;

    /* 付款开始时间 */
    private Date payStartTime;

    /* 付款截止时间 */
    private Date payFinshTime;

    /* 付款状态 */
    private String paymentStatus;

    /** 是否为单位开的发票 */
    private Integer companyType;

    /* 供应商编号 */
    private Long supplierId;

    /* 订单状态 */
    private String orderStatus;

    /* 询价单号集合 */
    private String applyNo;

    /* 邮寄状态 */
    private String mailStatus;

    /* 邮寄明细 */
    private String mailDetails;

    /* 付款方式 */
    private String payMethod;

    /* 是否加急 */
    private String payFeeType;

    /* 回单获取标志 */
    private String payFlag;

    /* 物资分类 */
    private String materialsClass;

    /* 采购单位编号 */
    private Long operUnitNo;

    /* 备注 */
    private String mark;

    /* 电子回单单据量 */
    private Long docNum;

    /* 操作员 */
    private Long operator;

    /* 含税金额*/
    private BigDecimal taxAmt;

    /* 不含税金额 */
    private BigDecimal untaxAmt;

    /* 变更前付款状态 */
    private String paymentStatusOld;

    /**
     * Held as a free string; nothing in this class limits it to a set of states, and it is stored
     * and printed like every other field.
     */
    private String approvalStatus;

    /* 变更原因 */
    private String changeReason;

    /* 变更描述 */
    private String changeDesc;

    /* 计划员id */
    private Long planUserId;

    /**
     * The change fields sit beside paymentStatusOld, but this class never copies paymentStatus
     * into paymentStatusOld or fills a reason by itself, so a caller recording a change must set
     * each of them.
     */
    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    /**
     * Returns the stored Date object itself, not a copy, so mutating the returned value also
     * changes this record's orderTime.
     */
    public Date getOrderTime() {
        return orderTime;
    }

    /**
     * Amounts come back exactly as stored, with the scale the caller gave; nothing here rounds
     * them or checks that payMoney stays within orderTotalMoney.
     */
    public BigDecimal getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public String getPayOrderName() {
        return payOrderName;
    }

    public String getPayPass() {
        return payPass;
    }

    public Date getPayStartTime() {
        return payStartTime;
    }

    /**
     * payFinshTime closes the window opened by payStartTime, yet no check here keeps it after
     * payStartTime, so ordering must be ensured before setting.
     */
    public Date getPayFinshTime() {
        return payFinshTime;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Boxed Long, null until set; callers that unbox it into a long get a NullPointerException on
     * a record that never had it filled.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getMailStatus() {
        return mailStatus;
    }

    public String getMailDetails() {
        return mailDetails;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayFeeType() {
        return payFeeType;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public String getMaterialsClass() {
        return materialsClass;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public String getMark() {
        return mark;
    }

    /**
     * From here the setters assign the argument directly, with no trimming or null check, unlike
     * the trimming setters of the invoice return records.
     */
    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    /**
     * The Date is kept by reference, so a caller that later mutates the same Date object also
     * changes this record.
     */
    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderTotalMoney(BigDecimal orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayOrderName(String payOrderName) {
        this.payOrderName = payOrderName;
    }

    public void setPayPass(String payPass) {
        this.payPass = payPass;
    }

    public void setPayStartTime(Date payStartTime) {
        this.payStartTime = payStartTime;
    }

    public void setPayFinshTime(Date payFinshTime) {
        this.payFinshTime = payFinshTime;
    }

    /**
     * Overwrites the status in place; to keep the earlier value for a change, copy it into
     * paymentStatusOld before calling this.
     */
    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setMailStatus(String mailStatus) {
        this.mailStatus = mailStatus;
    }

    public void setMailDetails(String mailDetails) {
        this.mailDetails = mailDetails;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayFeeType(String payFeeType) {
        this.payFeeType = payFeeType;
    }

    public void setPayFlag(String payFlag) {
        this.payFlag = payFlag;
    }

    public void setMaterialsClass(String materialsClass) {
        this.materialsClass = materialsClass;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Boxed Integer rather than int, so an unset value stays null instead of defaulting to 0.
     */
    public Integer getCompanyType() {
        return companyType;
    }

    public void setCompanyType(Integer companyType) {
        this.companyType = companyType;
    }

    public Long getDocNum() {
        return docNum;
    }

    public void setDocNum(Long docNum) {
        this.docNum = docNum;
    }

    /**
     * taxAmt and untaxAmt are set independently; neither is derived from the other or from
     * orderTotalMoney.
     */
    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public BigDecimal getUntaxAmt() {
        return untaxAmt;
    }

    public void setUntaxAmt(BigDecimal untaxAmt) {
        this.untaxAmt = untaxAmt;
    }

    /**
     * Only holds what setPaymentStatusOld was given; it is not updated when setPaymentStatus runs.
     */
    public String getPaymentStatusOld() {
        return paymentStatusOld;
    }

    public void setPaymentStatusOld(String paymentStatusOld) {
        this.paymentStatusOld = paymentStatusOld;
    }

    public Long getOperator() {
        return operator;
    }

    public void setOperator(Long operator) {
        this.operator = operator;
    }

    public Long getPlanUserId() {
        return planUserId;
    }

    public void setPlanUserId(Long planUserId) {
        this.planUserId = planUserId;
    }

    /**
     * Unset fields appear as the text null, since string concatenation turns a null reference into
     * that word.
     */
    @Override
    public String toString() {
        return "InquiryPayOrder [inquiryNo=" + inquiryNo + ", payOrderNo=" + payOrderNo + ", orderTime=" + orderTime
                + ", orderTotalMoney=" + orderTotalMoney + ", payMoney=" + payMoney + ", payOrderName=" + payOrderName
                + ", payPass=" + payPass + ", payStartTime=" + payStartTime + ", payFinshTime=" + payFinshTime
                + ", paymentStatus=" + paymentStatus + ", companyType=" + companyType + ", supplierId=" + supplierId
                + ", orderStatus=" + orderStatus + ", applyNo=" + applyNo + ", mailStatus=" + mailStatus
                + ", mailDetails=" + mailDetails + ", payMethod=" + payMethod + ", payFeeType=" + payFeeType
                + ", payFlag=" + payFlag + ", materialsClass=" + materialsClass + ", operUnitNo=" + operUnitNo
                + ", mark=" + mark + ", docNum=" + docNum + ", operator=" + operator + ", taxAmt=" + taxAmt
                + ", untaxAmt=" + untaxAmt + ", paymentStatusOld=" + paymentStatusOld + ", approvalStatus="
                + approvalStatus + ", changeReason=" + changeReason + ", changeDesc=" + changeDesc + ", planUserId="
                + planUserId + "]";
    }


}
