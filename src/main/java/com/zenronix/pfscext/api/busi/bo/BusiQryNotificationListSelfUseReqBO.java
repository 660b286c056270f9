/*
 * Holds filter values for a paged settlement-notification list query, using a subset of the fields
 * in BusiQryNotificationListReqBO: it has no notification number list, department ids, invoice or
 * sign dates, or branch company. Setters store what they are given and getters return it, with no
 * checks, copies or defaults. Its toString uses the same BusiQryNotificationListReqBO label as
 * that class and omits purchaseSaleType, so the two request types cannot be told apart in printed
 * text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;
import java.util.List;

public class BusiQryNotificationListSelfUseReqBO extends PfscExtReqPageBaseBO {

    /**
     * Explicit serial id; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = -2281871019698532144L;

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
     * Stored and returned unchanged; it is the one field here that toString does not print.
     */
    private String purchaseSaleType;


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
     * Returns the stored list itself, so changes made by the caller reach this request; it is
     * independent of the single source value.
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


    public void setStatus(String status) {
        this.status = status;
    }


    public Date getApplyDateStart() {
        return applyDateStart;
    }


    /**
     * Nothing checks that the start precedes the end, and the Date instance is kept by reference,
     * so later changes by the caller show through.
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


    /**
     * statusFilter and status are separate strings; this class does not combine or compare them.
     */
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


    @Override
    public String toString() {
        // Null fields print as null and lists print through their own toString; base class fields
        // are not included.
        return "BusiQryNotificationListReqBO [supplierNo=" + supplierNo + ", applyDateStart=" + applyDateStart
                + ", applyDateEnd=" + applyDateEnd + ", status=" + status + ", source=" + source + ", sources=" + sources
                + ", operUnitNo=" + operUnitNo + ", statusFilter=" + statusFilter + ", notificationNo=" + notificationNo
                + ", batchNo=" + batchNo + ", purchaseOrderCodeLike=" + purchaseOrderCodeLike
                + ", purchaseOrderNameLike=" + purchaseOrderNameLike + ", verifyPersonId=" + verifyPersonId + "]";
    }


}
