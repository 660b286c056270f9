/*
 * Holds the filter criteria for a list query request as plain mutable fields: identifiers, text
 * codes, a pair of application dates, tab and status markers, and lists of tab and activity ids.
 * Callers fill the fields through setters, and the consuming code reads them back through getters.
 * Nothing in the class validates a field, supplies a default or links two fields together.
 * Equality, hash code and text form are each built field by field from these getters alone, so the
 * state inherited from the base request plays no part in them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;
import java.util.List;

/**
 * Every field starts out null. A null criterion counts as a value of its own in equals and
 * hashCode, so a request with a field left unset never equals one that has the same field set.
 */
public class BusiQryEmployeeNotificationInfoListReqBO extends PfscExtReqPageBaseBO {

    /**
     * Fixed serialization version id. If the class is serializable through its base, changing this
     * value makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = -603159758053236875L;
    /**
     * 运营单元编号
     */
    private Long operUnitNo;
    /**
     * 采购方编号
     */
    private Long purchaseNo;
    /**
     * 采购立项编号
     */
    private Long purchaseProjectId;
    /**
     * 客户编号
     */
    private Long supplierNo;
    /**
     * 入账通知单号
     */
    private String notificationNo;
    /**
     * 采购发票编号
     */
    private String invoiceNo;
    /**
     * 采购单编号
     */
    private String purchaseOrderCode;
    /**
     * 申请时间
     */
    private Date applyDateStart;
    /**
     * 申请时间
     */
    private Date applyDateEnd;
    /**
     * 供方名称
     */
    private String invoiceName;
    /**
     * Held as a free string. No set of allowed values is enforced here.
     */
    private String invoiceType;
    /**
     * 入账通知单的外部订单编号
     */
    private String extOrderId;
    /**
     * 采购验收编号
     */
    private Long inspectionId;
    /**
     * 生成活动的编号
     */
    private Long activityId;

    /**
     * 来源 0：账单管理 1：合同管理
     */
    private String source;

    /**
     * tab页标志
     */
    private String tabId;

    /**
     * tab页标志集合
     */
    private List<String> tabIdList;
    /**
     * 提票活动类型
     */
    private String billNotificationType;

    /**
     * 状态过滤
     */
    private String statusFilter;

    private Long ticketUserId;

    private String qryFlag ;

    /**
     * Stored separately from statusFilter, and nothing in this class keeps the two in step. Each
     * one is compared on its own in equals.
     */
    private String status;

    /**
     * Separate from the single activityId above. Both can be set at the same time, and equals
     * checks each one independently.
     */
    private List<Long> activityIds;

    /**
     * Getters hand back exactly what was stored, including null, with no copying or defaulting.
     */
    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public Long getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public Date getApplyDateStart() {
        return applyDateStart;
    }

    public Date getApplyDateEnd() {
        return applyDateEnd;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public String getSource() {
        return source;
    }

    public String getTabId() {
        return tabId;
    }

    /**
     * Returns the stored list itself. Anything the caller adds or removes changes this request,
     * including its equals and hashCode results.
     */
    public List<String> getTabIdList() {
        return tabIdList;
    }

    public String getBillNotificationType() {
        return billNotificationType;
    }

    public String getStatusFilter() {
        return statusFilter;
    }

    public Long getTicketUserId() {
        return ticketUserId;
    }

    public String getQryFlag() {
        return qryFlag;
    }

    public String getStatus() {
        return status;
    }

    public List<Long> getActivityIds() {
        return activityIds;
    }

    /**
     * Setters accept any value, null included, and assign it directly with no checks or trimming.
     */
    public void setOperUnitNo(final Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public void setPurchaseNo(final Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public void setPurchaseProjectId(final Long purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    public void setSupplierNo(final Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public void setNotificationNo(final String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public void setInvoiceNo(final String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setPurchaseOrderCode(final String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public void setApplyDateStart(final Date applyDateStart) {
        this.applyDateStart = applyDateStart;
    }

    public void setApplyDateEnd(final Date applyDateEnd) {
        this.applyDateEnd = applyDateEnd;
    }

    public void setInvoiceName(final String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setInvoiceType(final String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setExtOrderId(final String extOrderId) {
        this.extOrderId = extOrderId;
    }

    public void setInspectionId(final Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    public void setActivityId(final Long activityId) {
        this.activityId = activityId;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public void setTabId(final String tabId) {
        this.tabId = tabId;
    }

    /**
     * Keeps the caller's list reference as it is. If that list changes after this object is placed
     * in a hash-based collection, its hash code changes and the entry can no longer be found.
     */
    public void setTabIdList(final List<String> tabIdList) {
        this.tabIdList = tabIdList;
    }

    public void setBillNotificationType(final String billNotificationType) {
        this.billNotificationType = billNotificationType;
    }

    public void setStatusFilter(final String statusFilter) {
        this.statusFilter = statusFilter;
    }

    public void setTicketUserId(final Long ticketUserId) {
        this.ticketUserId = ticketUserId;
    }

    public void setQryFlag(final String qryFlag) {
        this.qryFlag = qryFlag;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setActivityIds(final List<Long> activityIds) {
        this.activityIds = activityIds;
    }

    /**
     * Two requests are equal only when all 23 fields declared here match. The fields are checked
     * in declaration order, and the first mismatch returns false at once.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Also rejects null, because instanceof is false for null.
        if (!(o instanceof BusiQryEmployeeNotificationInfoListReqBO)) return false;
        final BusiQryEmployeeNotificationInfoListReqBO other = (BusiQryEmployeeNotificationInfoListReqBO) o;
        // Asks the other object whether it accepts this one. A subclass that narrows canEqual then
        // refuses equality in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$operUnitNo = this.getOperUnitNo();
        final Object other$operUnitNo = other.getOperUnitNo();
        // Null-safe comparison used for every field. Both null counts as equal and exactly one
        // null counts as unequal. For example, operUnitNo of 5 against null returns false here.
        if (this$operUnitNo == null ? other$operUnitNo != null : !this$operUnitNo.equals(other$operUnitNo))
            return false;
        final Object this$purchaseNo = this.getPurchaseNo();
        final Object other$purchaseNo = other.getPurchaseNo();
        if (this$purchaseNo == null ? other$purchaseNo != null : !this$purchaseNo.equals(other$purchaseNo))
            return false;
        final Object this$purchaseProjectId = this.getPurchaseProjectId();
        final Object other$purchaseProjectId = other.getPurchaseProjectId();
        if (this$purchaseProjectId == null ? other$purchaseProjectId != null : !this$purchaseProjectId.equals(other$purchaseProjectId))
            return false;
        final Object this$supplierNo = this.getSupplierNo();
        final Object other$supplierNo = other.getSupplierNo();
        if (this$supplierNo == null ? other$supplierNo != null : !this$supplierNo.equals(other$supplierNo))
            return false;
        final Object this$notificationNo = this.getNotificationNo();
        final Object other$notificationNo = other.getNotificationNo();
        if (this$notificationNo == null ? other$notificationNo != null : !this$notificationNo.equals(other$notificationNo))
            return false;
        final Object this$invoiceNo = this.getInvoiceNo();
        final Object other$invoiceNo = other.getInvoiceNo();
        if (this$invoiceNo == null ? other$invoiceNo != null : !this$invoiceNo.equals(other$invoiceNo)) return false;
        final Object this$purchaseOrderCode = this.getPurchaseOrderCode();
        final Object other$purchaseOrderCode = other.getPurchaseOrderCode();
        if (this$purchaseOrderCode == null ? other$purchaseOrderCode != null : !this$purchaseOrderCode.equals(other$purchaseOrderCode))
            return false;
        final Object this$applyDateStart = this.getApplyDateStart();
        final Object other$applyDateStart = other.getApplyDateStart();
        // Date.equals compares the millisecond timestamps. Two dates on the same day but with
        // different times of day are therefore unequal.
        if (this$applyDateStart == null ? other$applyDateStart != null : !this$applyDateStart.equals(other$applyDateStart))
            return false;
        final Object this$applyDateEnd = this.getApplyDateEnd();
        final Object other$applyDateEnd = other.getApplyDateEnd();
        if (this$applyDateEnd == null ? other$applyDateEnd != null : !this$applyDateEnd.equals(other$applyDateEnd))
            return false;
        final Object this$invoiceName = this.getInvoiceName();
        final Object other$invoiceName = other.getInvoiceName();
        if (this$invoiceName == null ? other$invoiceName != null : !this$invoiceName.equals(other$invoiceName))
            return false;
        final Object this$invoiceType = this.getInvoiceType();
        final Object other$invoiceType = other.getInvoiceType();
        if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
            return false;
        final Object this$extOrderId = this.getExtOrderId();
        final Object other$extOrderId = other.getExtOrderId();
        if (this$extOrderId == null ? other$extOrderId != null : !this$extOrderId.equals(other$extOrderId))
            return false;
        final Object this$inspectionId = this.getInspectionId();
        final Object other$inspectionId = other.getInspectionId();
        if (this$inspectionId == null ? other$inspectionId != null : !this$inspectionId.equals(other$inspectionId))
            return false;
        final Object this$activityId = this.getActivityId();
        final Object other$activityId = other.getActivityId();
        if (this$activityId == null ? other$activityId != null : !this$activityId.equals(other$activityId))
            return false;
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        final Object this$tabId = this.getTabId();
        final Object other$tabId = other.getTabId();
        if (this$tabId == null ? other$tabId != null : !this$tabId.equals(other$tabId)) return false;
        final Object this$tabIdList = this.getTabIdList();
        final Object other$tabIdList = other.getTabIdList();
        // List.equals checks order and length. For example, tabIdList ["a","b"] does not equal
        // ["b","a"].
        if (this$tabIdList == null ? other$tabIdList != null : !this$tabIdList.equals(other$tabIdList)) return false;
        final Object this$billNotificationType = this.getBillNotificationType();
        final Object other$billNotificationType = other.getBillNotificationType();
        if (this$billNotificationType == null ? other$billNotificationType != null : !this$billNotificationType.equals(other$billNotificationType))
            return false;
        final Object this$statusFilter = this.getStatusFilter();
        final Object other$statusFilter = other.getStatusFilter();
        if (this$statusFilter == null ? other$statusFilter != null : !this$statusFilter.equals(other$statusFilter))
            return false;
        final Object this$ticketUserId = this.getTicketUserId();
        final Object other$ticketUserId = other.getTicketUserId();
        if (this$ticketUserId == null ? other$ticketUserId != null : !this$ticketUserId.equals(other$ticketUserId))
            return false;
        final Object this$qryFlag = this.getQryFlag();
        final Object other$qryFlag = other.getQryFlag();
        if (this$qryFlag == null ? other$qryFlag != null : !this$qryFlag.equals(other$qryFlag)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$activityIds = this.getActivityIds();
        final Object other$activityIds = other.getActivityIds();
        if (this$activityIds == null ? other$activityIds != null : !this$activityIds.equals(other$activityIds))
            return false;
        // Reached only when every field has matched.
        return true;
    }

    /**
     * Overriding this in a subclass without also overriding equals would make instances of that
     * subclass unequal to copies of themselves only if it returned false for its own type. This
     * version accepts any instance of this class or its subclasses.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusiQryEmployeeNotificationInfoListReqBO;
    }

    /**
     * Uses the same 23 fields as equals, so equal requests always produce equal hash codes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $operUnitNo = this.getOperUnitNo();
        // A null field adds 43 instead of its own hash. For example, with operUnitNo and
        // purchaseNo both null, the running result goes 1*59+43 = 102, then 102*59+43 = 6061.
        result = result * PRIME + ($operUnitNo == null ? 43 : $operUnitNo.hashCode());
        final Object $purchaseNo = this.getPurchaseNo();
        result = result * PRIME + ($purchaseNo == null ? 43 : $purchaseNo.hashCode());
        final Object $purchaseProjectId = this.getPurchaseProjectId();
        result = result * PRIME + ($purchaseProjectId == null ? 43 : $purchaseProjectId.hashCode());
        final Object $supplierNo = this.getSupplierNo();
        result = result * PRIME + ($supplierNo == null ? 43 : $supplierNo.hashCode());
        final Object $notificationNo = this.getNotificationNo();
        result = result * PRIME + ($notificationNo == null ? 43 : $notificationNo.hashCode());
        final Object $invoiceNo = this.getInvoiceNo();
        result = result * PRIME + ($invoiceNo == null ? 43 : $invoiceNo.hashCode());
        final Object $purchaseOrderCode = this.getPurchaseOrderCode();
        result = result * PRIME + ($purchaseOrderCode == null ? 43 : $purchaseOrderCode.hashCode());
        final Object $applyDateStart = this.getApplyDateStart();
        result = result * PRIME + ($applyDateStart == null ? 43 : $applyDateStart.hashCode());
        final Object $applyDateEnd = this.getApplyDateEnd();
        result = result * PRIME + ($applyDateEnd == null ? 43 : $applyDateEnd.hashCode());
        final Object $invoiceName = this.getInvoiceName();
        result = result * PRIME + ($invoiceName == null ? 43 : $invoiceName.hashCode());
        final Object $invoiceType = this.getInvoiceType();
        result = result * PRIME + ($invoiceType == null ? 43 : $invoiceType.hashCode());
        final Object $extOrderId = this.getExtOrderId();
        result = result * PRIME + ($extOrderId == null ? 43 : $extOrderId.hashCode());
        final Object $inspectionId = this.getInspectionId();
        result = result * PRIME + ($inspectionId == null ? 43 : $inspectionId.hashCode());
        final Object $activityId = this.getActivityId();
        result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $tabId = this.getTabId();
        result = result * PRIME + ($tabId == null ? 43 : $tabId.hashCode());
        final Object $tabIdList = this.getTabIdList();
        result = result * PRIME + ($tabIdList == null ? 43 : $tabIdList.hashCode());
        final Object $billNotificationType = this.getBillNotificationType();
        result = result * PRIME + ($billNotificationType == null ? 43 : $billNotificationType.hashCode());
        final Object $statusFilter = this.getStatusFilter();
        result = result * PRIME + ($statusFilter == null ? 43 : $statusFilter.hashCode());
        final Object $ticketUserId = this.getTicketUserId();
        result = result * PRIME + ($ticketUserId == null ? 43 : $ticketUserId.hashCode());
        final Object $qryFlag = this.getQryFlag();
        result = result * PRIME + ($qryFlag == null ? 43 : $qryFlag.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $activityIds = this.getActivityIds();
        // Over this many fields the int arithmetic overflows and wraps silently. The result is
        // still deterministic for the same field values.
        result = result * PRIME + ($activityIds == null ? 43 : $activityIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, read through the getters. Null fields print as
        // null, dates use Date.toString, and lists use their own toString. Inherited fields are
        // left out.
        return "BusiQryEmployeeNotificationInfoListReqBO(operUnitNo=" + this.getOperUnitNo() + ", purchaseNo=" + this.getPurchaseNo() + ", purchaseProjectId=" + this.getPurchaseProjectId() + ", supplierNo=" + this.getSupplierNo() + ", notificationNo=" + this.getNotificationNo() + ", invoiceNo=" + this.getInvoiceNo() + ", purchaseOrderCode=" + this.getPurchaseOrderCode() + ", applyDateStart=" + this.getApplyDateStart() + ", applyDateEnd=" + this.getApplyDateEnd() + ", invoiceName=" + this.getInvoiceName() + ", invoiceType=" + this.getInvoiceType() + ", extOrderId=" + this.getExtOrderId() + ", inspectionId=" + this.getInspectionId() + ", activityId=" + this.getActivityId() + ", source=" + this.getSource() + ", tabId=" + this.getTabId() + ", tabIdList=" + this.getTabIdList() + ", billNotificationType=" + this.getBillNotificationType() + ", statusFilter=" + this.getStatusFilter() + ", ticketUserId=" + this.getTicketUserId() + ", qryFlag=" + this.getQryFlag() + ", status=" + this.getStatus() + ", activityIds=" + this.getActivityIds() + ")";
    }
}
