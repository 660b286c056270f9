/*
 * Holds the search criteria for entry records as a mutable bean on top of PfscExtReqPageBaseBO. A
 * caller sets whichever date range, number, status, order, project, invoice and company filters it
 * needs, and readers get each one back through the matching getter. Every field starts as null
 * except purchaseId.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

/**
 * 查询合同应收结算数据
 *
 */
public class QueryEntryInfoReqBO extends PfscExtReqPageBaseBO {

    /**
     * Explicit version id; serialized instances only deserialize while the writing and reading
     * sides use this same value.
     */
    private static final long serialVersionUID = 3677660309647886503L;
    // 录入时间起始时间
    private Date startEntryDate;
    // 录入时间结束时间
    private Date endEntryDate;
    // 通知单号
    private String notificationNo;
    // 采购单位id
    private Long purchaseId = -1L;
    // 应收结算类型
    private String source;
    // 状态
    private String status;
    // 采购订单号
    private String purchaseOrderCodeLike;
    // 采购订单名称
    private String purchaseOrderNameLike;
    // 采购项目id
    private Long purchaseProjectId;
    // 发票号码
    private String invoiceNo;
    //分子公司id
    private Long branchCompany;

    public Date getStartEntryDate() {
        return startEntryDate;
    }

    /**
     * Stores the caller's Date reference without copying it, as setEndEntryDate does too; nothing
     * checks that the start falls before the end.
     */
    public void setStartEntryDate(Date startEntryDate) {
        this.startEntryDate = startEntryDate;
    }

    public Date getEndEntryDate() {
        return endEntryDate;
    }

    public void setEndEntryDate(Date endEntryDate) {
        this.endEntryDate = endEntryDate;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    /**
     * Returns -1 rather than null on a new instance, because the field is initialised to -1L; it
     * is null only after setPurchaseId(null).
     */
    public Long getPurchaseId() {
        return purchaseId;
    }

    /**
     * Any value is stored, null included; passing null replaces the -1 default, so from then on
     * the getter no longer returns -1.
     */
    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPurchaseOrderCodeLike() {
        return purchaseOrderCodeLike;
    }

    public void setPurchaseOrderCodeLike(String purchaseOrderCodeLike) {
        this.purchaseOrderCodeLike = purchaseOrderCodeLike;
    }

    public String getPurchaseOrderNameLike() {
        return purchaseOrderNameLike;
    }

    public void setPurchaseOrderNameLike(String purchaseOrderNameLike) {
        this.purchaseOrderNameLike = purchaseOrderNameLike;
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Long getBranchCompany() {
        return branchCompany;
    }

    public void setBranchCompany(Long branchCompany) {
        this.branchCompany = branchCompany;
    }

    @Override
    public String toString() {
        // Lists every declared field except branchCompany, and nothing from the base class, so a
        // branchCompany value set on the request does not appear in this string.
        return "QueryEntryInfoReqBO [startEntryDate=" + startEntryDate + ", endEntryDate=" + endEntryDate + ", notificationNo=" + notificationNo + ", purchaseId=" + purchaseId + ", source=" + source + ", status=" + status + ", purchaseOrderCodeLike=" + purchaseOrderCodeLike + ", purchaseOrderNameLike=" + purchaseOrderNameLike + ", purchaseProjectId=" + purchaseProjectId + ", invoiceNo=" + invoiceNo + "]";
    }

}
