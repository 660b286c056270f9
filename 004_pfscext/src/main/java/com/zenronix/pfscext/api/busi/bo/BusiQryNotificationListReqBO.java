/*
 * Holds the filter values for a paged query of settlement notifications. It is sent as one request
 * object that extends PfscExtReqPageBaseBO, so it also carries that base type's fields. Each
 * setter stores its argument as given and each getter returns the stored reference, with no
 * validation, defaults or copying, so any field left unset stays null. Filters come as single
 * values, lists, text fragments and start/end date pairs, and how they combine is decided by
 * whatever reads the request, not here. toString prints all twenty-two fields declared in this
 * class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;
import java.util.List;

/**
 * <p>Title: BusiQryNotificationListReqBO</p>
 */


public class BusiQryNotificationListReqBO extends PfscExtReqPageBaseBO {

    /**
     * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商编号
     */
    private Long supplierNo;

    /**
     * 申请时间开始
     */
    private Date applyDateStart;
    /**
     * 申请时间结束
     */
    private Date applyDateEnd;
    /**
     * 结算单状态
     */
    private String status;
    /**
     * 结算单来源
     */
    private String source;
    /**
     * 结算单来源过滤条件
     */
    private List<String> sources;
    /**
     * 业务单元编号
     */
    private Long operUnitNo;
    /**
     * 结算单状态过滤条件
     */
    private String statusFilter;
    /**
     * 结算单编号
     */
    private String notificationNo;

    /**
     * 结算单编号列表
     */
    private List<String> notificationNoList;

    /**
     * 销售合同批量标识
     */
    private String batchNo;

    /**
     * 销售合同编号
     */
    private String purchaseOrderCodeLike;
    /**
     * 销售合同名称
     */
    private String purchaseOrderNameLike;
    /**
     * 核单人员
     */
    private Long verifyPersonId;

    /**
     * Has no description of its own, and no allowed values are checked here; it is a plain string
     * stored and returned unchanged.
     */
    private String purchaseSaleType;

    /**
     * 专业类型
     */
    private Long professionalDepartId;

    /**
     * 业务板块
     */
    private Long serviceDepartId;

    /**
     *  发票时间开始
     */
    private Date invoiceDateStart;

    /**
     *  发票时间结束
     */
    private Date invoiceDateEnd;


    /**
     *  签收时间开始
     */
    private Date signStartDate;

    /**
     *  签收时间结束
     */
    private Date signEndDate;


    /**
     *  所属分公司
     */
    private Long branchCompany;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this request; the result is null when the list was never set.
     */
    public List<String> getNotificationNoList() {
        return notificationNoList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * in this request; null and empty lists are both accepted unchanged.
     */
    public void setNotificationNoList(List<String> notificationNoList) {
        this.notificationNoList = notificationNoList;
    }

    public String getPurchaseSaleType() {
        return purchaseSaleType;
    }

    public void setPurchaseSaleType(String purchaseSaleType) {
        this.purchaseSaleType = purchaseSaleType;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }


    public void setSupplierNo(Long supplierNo) {
        this.supplierNo = supplierNo;
    }


    public String getSource() {
        return source;
    }


    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Kept separately from the single source field; both may be set at once, and this class does
     * not choose between them or check that one agrees with the other.
     */
    public List<String> getSources() {
        return sources;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    public String getStatus() {
        return status;
    }


    /**
     * status and statusFilter are independent strings; setting one never changes the other.
     */
    public void setStatus(String status) {
        this.status = status;
    }


    public Date getApplyDateStart() {
        return applyDateStart;
    }


    /**
     * Nothing checks that applyDateStart is before applyDateEnd, so a start later than the end is
     * stored as is. Date is mutable and the instance is shared with the caller, so changing it
     * after this call changes this request too.
     */
    public void setApplyDateStart(Date applyDateStart) {
        this.applyDateStart = applyDateStart;
    }


    public Date getApplyDateEnd() {
        return applyDateEnd;
    }


    public void setApplyDateEnd(Date applyDateEnd) {
        this.applyDateEnd = applyDateEnd;
    }


    public Long getOperUnitNo() {
        return operUnitNo;
    }


    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }


    public String getStatusFilter() {
        return statusFilter;
    }


    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }


    public String getNotificationNo() {
        return notificationNo;
    }


    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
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

    public Long getVerifyPersonId() {
        return verifyPersonId;
    }


    public void setVerifyPersonId(Long verifyPersonId) {
        this.verifyPersonId = verifyPersonId;
    }

    public Long getProfessionalDepartId() {
        return professionalDepartId;
    }

    public void setProfessionalDepartId(Long professionalDepartId) {
        this.professionalDepartId = professionalDepartId;
    }

    public Long getServiceDepartId() {
        return serviceDepartId;
    }

    public void setServiceDepartId(Long serviceDepartId) {
        this.serviceDepartId = serviceDepartId;
    }

    public Date getInvoiceDateStart() {
        return invoiceDateStart;
    }

    /**
     * Same rules as the apply dates: there is no ordering check, and the Date instance is kept by
     * reference.
     */
    public void setInvoiceDateStart(Date invoiceDateStart) {
        this.invoiceDateStart = invoiceDateStart;
    }

    public Date getInvoiceDateEnd() {
        return invoiceDateEnd;
    }

    public void setInvoiceDateEnd(Date invoiceDateEnd) {
        this.invoiceDateEnd = invoiceDateEnd;
    }

    public Date getSignStartDate() {
        return signStartDate;
    }

    /**
     * In this pair Start and End come before Date (signStartDate, signEndDate), unlike
     * applyDateStart and invoiceDateStart, so property names must be matched exactly when mapping.
     */
    public void setSignStartDate(Date signStartDate) {
        this.signStartDate = signStartDate;
    }

    public Date getSignEndDate() {
        return signEndDate;
    }

    public void setSignEndDate(Date signEndDate) {
        this.signEndDate = signEndDate;
    }

    public Long getBranchCompany() {
        return branchCompany;
    }

    public void setBranchCompany(Long branchCompany) {
        this.branchCompany = branchCompany;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation: null fields print as null, dates use
        // Date.toString, and lists print through their own toString, so an ArrayList holding A and
        // B prints as [A, B]. Fields of the base class are not included.
        return "BusiQryNotificationListReqBO [supplierNo=" + supplierNo + ", applyDateStart=" + applyDateStart
                + ", applyDateEnd=" + applyDateEnd + ", status=" + status + ", source=" + source + ", sources="
                + sources + ", operUnitNo=" + operUnitNo + ", statusFilter=" + statusFilter + ", notificationNo="
                + notificationNo + ", notificationNoList=" + notificationNoList + ", batchNo=" + batchNo
                + ", purchaseOrderCodeLike=" + purchaseOrderCodeLike + ", purchaseOrderNameLike="
                + purchaseOrderNameLike + ", verifyPersonId=" + verifyPersonId + ", purchaseSaleType="
                + purchaseSaleType + ", professionalDepartId=" + professionalDepartId + ", serviceDepartId="
                + serviceDepartId + ", invoiceDateStart=" + invoiceDateStart + ", invoiceDateEnd=" + invoiceDateEnd
                + ", signStartDate=" + signStartDate + ", signEndDate=" + signEndDate + ", branchCompany="
                + branchCompany + "]";
    }



}
