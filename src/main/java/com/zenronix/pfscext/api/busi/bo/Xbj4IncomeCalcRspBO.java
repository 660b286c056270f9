/*
 * Serializable result row carrying one pay order's numbers, dates, amounts, status codes with
 * their display text, mailing details, supplier and center references, remark and order total.
 * Every field is plain data written and read through getter/setter pairs, with no checks, defaults
 * or derived values. A row therefore holds only what the caller filled in, and everything else
 * stays null. Code fields and their description fields are separate, so the class keeps no link
 * between, for example, paymentStatus and paymentStatusDesc.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 一租一还明细查询返回BO
 */
public class Xbj4IncomeCalcRspBO implements Serializable {
    /**
     * Fixed serialization identifier; changing it makes rows serialized earlier unreadable.
     */
    private static final long serialVersionUID = -4043651090586436132L;
    /**
     * 支付单号
     */
    private String payOrderNo;
    /**
     * 询价单号
     */
    private String inquiryNo;
    /**
     * 下单时间
     */
    private Date orderTime;
    /**
     * 物料分类
     */
    private String materialsClass;

    /**
     * 付款金额
     */
    private BigDecimal payMoney;

    /**
     * 付款通过结果
     */
    private String payPassDesc;

    /**
     * 付款完成时间
     */
    private Date payFinshTime;

    /**
     * 是否已回款 1-是  2-否
     */
    private String paymentStatus;

    /**
     * 是否已回款 中文
     */
    private String paymentStatusDesc;

    /**
     * 订单状态   1-正常 0-作废
     */
    private String orderStatusDesc;

    /**
     * 审批单号：
     */
    private String applyNo;

    /**
     * 寄送状态：0-未寄出；1-已寄出，中文
     */
    private String mailStatusDesc;

    /**
     * 收单地址信息：
     */
    private String mailDetails;

    /**
     * 门店信息：作废，新增公司类型
     */
    private String companyTypeDesc;

    /**
     * 供应商名字
     */
    private String supplierName;

    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 中心名字
     */
    private String operUnitName;

    /**
     * 中心id
     */
    private Long operUnitNo;

    /**
     * 订单备注
     */
    private String mark;

    /**
     * 支付单名字
     */
    private String payOrderName;

    /**
     * 订单总金额
     */
    private BigDecimal orderTotalMoney;

    public String getPayOrderNo() {
        return payOrderNo;
    }

    /**
     * No format or uniqueness check is made; an empty or null order number is stored the same as
     * any other.
     */
    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    /**
     * Stores the given Date reference itself, so later changes to that Date object show up here
     * too; the same holds for payFinshTime.
     */
    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public String getMaterialsClass() {
        return materialsClass;
    }

    public void setMaterialsClass(String materialsClass) {
        this.materialsClass = materialsClass;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    /**
     * Kept exactly as passed, with no rounding or scale change; compare amounts with compareTo,
     * since BigDecimal equals treats 5.0 and 5.00 as different.
     */
    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayPassDesc() {
        return payPassDesc;
    }

    public void setPayPassDesc(String payPassDesc) {
        this.payPassDesc = payPassDesc;
    }

    public Date getPayFinshTime() {
        return payFinshTime;
    }

    public void setPayFinshTime(Date payFinshTime) {
        this.payFinshTime = payFinshTime;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Accepts any string; the documented 1 and 2 values are not checked, and paymentStatusDesc is
     * not updated, so callers set both.
     */
    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatusDesc() {
        return paymentStatusDesc;
    }

    public void setPaymentStatusDesc(String paymentStatusDesc) {
        this.paymentStatusDesc = paymentStatusDesc;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    /**
     * Stored as given, with no check against the 1 and 0 values listed in the field comment.
     */
    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getMailStatusDesc() {
        return mailStatusDesc;
    }

    public void setMailStatusDesc(String mailStatusDesc) {
        this.mailStatusDesc = mailStatusDesc;
    }

    public String getMailDetails() {
        return mailDetails;
    }

    /**
     * Free text held as one string; no structure is imposed on the mailing details.
     */
    public void setMailDetails(String mailDetails) {
        this.mailDetails = mailDetails;
    }

    public String getCompanyTypeDesc() {
        return companyTypeDesc;
    }

    public void setCompanyTypeDesc(String companyTypeDesc) {
        this.companyTypeDesc = companyTypeDesc;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * Long, so an absent supplier is null rather than 0. Nothing here ties the id to supplierName,
     * and the same holds for operUnitNo and operUnitName.
     */
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getOperUnitName() {
        return operUnitName;
    }

    public void setOperUnitName(String operUnitName) {
        this.operUnitName = operUnitName;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getPayOrderName() {
        return payOrderName;
    }

    public void setPayOrderName(String payOrderName) {
        this.payOrderName = payOrderName;
    }

    public BigDecimal getOrderTotalMoney() {
        return orderTotalMoney;
    }

    /**
     * Independent of payMoney: the total is not computed from, or checked against, the payment
     * amount here.
     */
    public void setOrderTotalMoney(BigDecimal orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    @Override
    public String toString() {
        // Bracketed listing in field order with unquoted values. Nulls print as null, Dates go
        // through Date.toString in the default time zone, and BigDecimals keep their scale, so a
        // payMoney of 100.50 prints payMoney=100.50.
        return "Xbj4IncomeCalcRspBO [payOrderNo=" + payOrderNo + ", inquiryNo=" + inquiryNo + ", orderTime="
                + orderTime + ", materialsClass=" + materialsClass + ", payMoney=" + payMoney + ", payPassDesc="
                + payPassDesc + ", payFinshTime=" + payFinshTime + ", paymentStatus=" + paymentStatus
                + ", paymentStatusDesc=" + paymentStatusDesc + ", orderStatusDesc=" + orderStatusDesc + ", applyNo="
                + applyNo + ", mailStatusDesc=" + mailStatusDesc + ", mailDetails=" + mailDetails
                + ", companyTypeDesc=" + companyTypeDesc + ", supplierName=" + supplierName + ", supplierId="
                + supplierId + ", operUnitName=" + operUnitName + ", operUnitNo=" + operUnitNo + ", mark=" + mark
                + ", payOrderName=" + payOrderName + ", orderTotalMoney=" + orderTotalMoney + "]";
    }


}
