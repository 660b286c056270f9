/*
 * Holds the outcome of an invoice verification as a paged response over InvoiceVeriySamp rows. It
 * carries a result code and description, invoice and order counts, MatchingResult summaries, and
 * order and invoice totals split into amount, tax and untaxed parts. It also holds the verifier's
 * id and name and the contract and notification numbers. Every member is a field with a plain
 * getter and setter, and nothing here computes or cross-checks values, so whoever fills the object
 * must keep the amounts consistent. toString prints every field declared in this class on one
 * bracketed line.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceVeriySamp;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.math.BigDecimal;
import java.util.List;
import java.util.StringJoiner;

/**
 * The base is parameterized with InvoiceVeriySamp, the same element type as the details list
 * declared below.
 */
public class BusiInvoiceVerifyRspBO extends PfscExtRspPageBaseBO<InvoiceVeriySamp> {
    private static final long serialVersionUID = 1L;
    private String notificationNo;//入库单号
    private Integer signMode;// 加签拒签模式
    private Integer verifyResult;// 审核结果
    private String verifyResultDescr;// 审批描述
    private Integer invoiceCount;    // 发票数量
    private Integer orderCount;// 订单数量
    private List<MatchingResult> summaries;// 汇总信息
    private BigDecimal orderAmount;  // 订单总额
    private BigDecimal orderTaxAmt;// 订单税额
    /**
     * No code here enforces the rule in the comment: with orderAmount 113.00 and orderTaxAmt
     * 13.00, the caller must set 100.00 itself. The invoice amount, tax and untaxed fields are
     * likewise set independently of one another.
     */
    private BigDecimal orderUntaxAmt; //订单不含税金额 = 总额 - 税额
    private List<InvoiceVeriySamp> details;// 校验明细
    private BigDecimal invoiceAmount; // 发票总额
    private BigDecimal invoiceTaxAmt;//发票税额
    private BigDecimal invoiceUntaxAmt;//发票不含税金额
    private Long verifyPersonId;//校验人id
    private String verifyPersonName;//校验人名称
    private String purchContractNo;//采购合同号

    /**
     * Static, so it belongs to the class rather than to any instance, and it simply returns the
     * constant 1L.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getPurchContractNo() {
        return purchContractNo;
    }

    public void setPurchContractNo(String purchContractNo) {
        this.purchContractNo = purchContractNo;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public String getVerifyResultDescr() {
        return verifyResultDescr;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public void setVerifyResultDescr(String verifyResultDescr) {
        this.verifyResultDescr = verifyResultDescr;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public Integer getSignMode() {
        return signMode;
    }

    public void setSignMode(Integer signMode) {
        this.signMode = signMode;
    }

    public BigDecimal getOrderTaxAmt() {
        return orderTaxAmt;
    }

    public BigDecimal getInvoiceTaxAmt() {
        return invoiceTaxAmt;
    }

    public void setOrderTaxAmt(BigDecimal orderTaxAmt) {
        this.orderTaxAmt = orderTaxAmt;
    }

    public void setInvoiceTaxAmt(BigDecimal invoiceTaxAmt) {
        this.invoiceTaxAmt = invoiceTaxAmt;
    }

    public Integer getInvoiceCount() {
        return invoiceCount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setInvoiceCount(Integer invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public BigDecimal getOrderUntaxAmt() {
        return orderUntaxAmt;
    }

    public BigDecimal getInvoiceUntaxAmt() {
        return invoiceUntaxAmt;
    }

    public void setOrderUntaxAmt(BigDecimal orderUntaxAmt) {
        this.orderUntaxAmt = orderUntaxAmt;
    }

    public void setInvoiceUntaxAmt(BigDecimal invoiceUntaxAmt) {
        this.invoiceUntaxAmt = invoiceUntaxAmt;
    }

    public List<InvoiceVeriySamp> getDetails() {
        return details;
    }

    /**
     * Keeps the given list itself rather than a copy, and getDetails hands back that same
     * reference, so changes made through either side alter this object's details; summaries
     * behaves the same way.
     */
    public void setDetails(List<InvoiceVeriySamp> details) {
        this.details = details;
    }

    /**
     * Returns null until setVerifyResult is called, since the field is a boxed Integer with no
     * default value.
     */
    public Integer getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(Integer verifyResult) {
        this.verifyResult = verifyResult;
    }

    public List<MatchingResult> getSummaries() {
        return summaries;
    }

    public void setSummaries(List<MatchingResult> summaries) {
        this.summaries = summaries;
    }

    public Long getVerifyPersonId() {
        return verifyPersonId;
    }

    public void setVerifyPersonId(Long verifyPersonId) {
        this.verifyPersonId = verifyPersonId;
    }

    public String getVerifyPersonName() {
        return verifyPersonName;
    }

    public void setVerifyPersonName(String verifyPersonName) {
        this.verifyPersonName = verifyPersonName;
    }

    /**
     * Joins the fields with ", " between the prefix BusiInvoiceVerifyRspBO[ and the suffix ]. A
     * null string field prints inside quotes, as in notificationNo='null', and non-null lists
     * print through their own toString. It does not call super.toString(), so anything held in
     * PfscExtRspPageBaseBO is left out.
     */
    @Override
    public String toString() {
        return new StringJoiner(", ", BusiInvoiceVerifyRspBO.class.getSimpleName() + "[", "]")
                .add("notificationNo='" + notificationNo + "'")
                .add("signMode=" + signMode)
                .add("verifyResult=" + verifyResult)
                .add("verifyResultDescr='" + verifyResultDescr + "'")
                .add("invoiceCount=" + invoiceCount)
                .add("orderCount=" + orderCount)
                .add("summaries=" + summaries)
                .add("orderAmount=" + orderAmount)
                .add("orderTaxAmt=" + orderTaxAmt)
                .add("orderUntaxAmt=" + orderUntaxAmt)
                .add("details=" + details)
                .add("invoiceAmount=" + invoiceAmount)
                .add("invoiceTaxAmt=" + invoiceTaxAmt)
                .add("invoiceUntaxAmt=" + invoiceUntaxAmt)
                .add("verifyPersonId=" + verifyPersonId)
                .add("verifyPersonName='" + verifyPersonName + "'")
                .add("purchContractNo='" + purchContractNo + "'")
                .toString();
    }
}
