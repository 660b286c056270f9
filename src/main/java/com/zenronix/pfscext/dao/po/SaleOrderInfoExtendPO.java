/*
 * Extends the sale order record with extra query criteria: paired start and end dates for several
 * date ranges, a single apply date, a list of ids, a welfare type, a contract name and an ordering
 * string. equals and hashCode first defer to the superclass and then fold in every added field in
 * declaration order, treating two nulls as equal. The canEqual hook keeps equality symmetric when
 * subclasses are involved. toString prints only the fields declared here.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;
import java.util.List;

/**
 * Fields are held as plain references with no checks. Every one of them takes part in equals and
 * hashCode, so two criteria objects match only when the superclass state and all twenty-two added
 * fields match.
 */
public class SaleOrderInfoExtendPO extends SaleOrderInfo {
    /**
     * When instances go through Java serialization this value is the stream's version id. Changing
     * it makes data written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -4519141188073650575L;
    private String queryResultIdentification;
    /**
     * The setter stores the caller's list itself and the getter hands that same list back. Adding
     * or removing ids through either reference changes this object's equality and hash.
     */
    private List<Long> inspectionIdList;
    /**
     * Each Start/End pair below is stored independently. Nothing here checks that a start precedes
     * its end or that both ends are set, so either side may be null on its own.
     */
    private Date recvDateStart; // 实际收货日期查询范围
    private Date recvDateEnd;
    private Date orderDateStart; // 成单日期查询范围
    private Date orderDateEnd;
    private Date createTimeStart; // 创建时间查询范围
    private Date createTimeEnd;
    private Date activityStartTimeStart; // 活动周期开始时间
    private Date activityStartTimeEnd;
    private Date activityEndTimeStart; // 活动周期结束时间
    private Date activityEndTimeEnd;
    private Date reconciliationDateStart; // 客户对账开始时间
    private Date reconciliationDateEnd;
    private Date hangDateStart; // 客户挂账开始时间
    private Date hangDateEnd;
    /**
     * The single apply date sits beside its own start/end pair. equals and hashCode treat all
     * three as separate values.
     */
    private Date applyDate; // 申请日期
    private Date applyDateStart; // 申请日期-开始时间
    private Date applyDateEnd; // 申请日期-结束时间
    /**
     * The accessors keep the same spelling as the field, getWelfareTyep and setWelfareTyep, and
     * toString prints the label welfareTyep.
     */
    private String welfareTyep; // 福利类型
    private String settleInContractName; // 协议名称
    /**
     * A free-form string with no validation here. It counts toward equality, so two otherwise
     * identical criteria that differ only in ordering are unequal.
     */
    private String orderBy;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SaleOrderInfoExtendPO)) {
            return false;
        }
        final SaleOrderInfoExtendPO other = (SaleOrderInfoExtendPO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric. If a
        // subclass overrides canEqual to reject plain instances of this class, both a.equals(b)
        // and b.equals(a) return false.
        if (!other.canEqual(this)) {
            return false;
        }
        // Superclass state must match before any added field is compared. This passes o itself,
        // not the cast reference, which is the same object.
        if (!super.equals(o)) {
            return false;
        }
        final Object thisQueryResultIdentification = getQueryResultIdentification();
        final Object otherQueryResultIdentification = other.getQueryResultIdentification();
        // This null-safe test repeats for every field. Two nulls count as equal, and a null
        // against a non-null counts as unequal. For example, null against "A" returns false, while
        // "A" against "A" goes on to the next field.
        if (thisQueryResultIdentification == null
                ? otherQueryResultIdentification != null
                : !thisQueryResultIdentification.equals(otherQueryResultIdentification)) {
            return false;
        }
        // List equality compares elements pairwise in order. [1, 2] and [2, 1] differ, and an
        // empty list differs from null.
        final Object thisInspectionIdList = getInspectionIdList();
        final Object otherInspectionIdList = other.getInspectionIdList();
        if (thisInspectionIdList == null
                ? otherInspectionIdList != null
                : !thisInspectionIdList.equals(otherInspectionIdList)) {
            return false;
        }
        // Date.equals compares the millisecond values from getTime. Two distinct Date objects for
        // the same instant are therefore equal, while dates one millisecond apart are not.
        final Object thisRecvDateStart = getRecvDateStart();
        final Object otherRecvDateStart = other.getRecvDateStart();
        if (thisRecvDateStart == null
                ? otherRecvDateStart != null
                : !thisRecvDateStart.equals(otherRecvDateStart)) {
            return false;
        }
        final Object thisRecvDateEnd = getRecvDateEnd();
        final Object otherRecvDateEnd = other.getRecvDateEnd();
        if (thisRecvDateEnd == null
                ? otherRecvDateEnd != null
                : !thisRecvDateEnd.equals(otherRecvDateEnd)) {
            return false;
        }
        final Object thisOrderDateStart = getOrderDateStart();
        final Object otherOrderDateStart = other.getOrderDateStart();
        if (thisOrderDateStart == null
                ? otherOrderDateStart != null
                : !thisOrderDateStart.equals(otherOrderDateStart)) {
            return false;
        }
        final Object thisOrderDateEnd = getOrderDateEnd();
        final Object otherOrderDateEnd = other.getOrderDateEnd();
        if (thisOrderDateEnd == null
                ? otherOrderDateEnd != null
                : !thisOrderDateEnd.equals(otherOrderDateEnd)) {
            return false;
        }
        final Object thisCreateTimeStart = getCreateTimeStart();
        final Object otherCreateTimeStart = other.getCreateTimeStart();
        if (thisCreateTimeStart == null
                ? otherCreateTimeStart != null
                : !thisCreateTimeStart.equals(otherCreateTimeStart)) {
            return false;
        }
        final Object thisCreateTimeEnd = getCreateTimeEnd();
        final Object otherCreateTimeEnd = other.getCreateTimeEnd();
        if (thisCreateTimeEnd == null
                ? otherCreateTimeEnd != null
                : !thisCreateTimeEnd.equals(otherCreateTimeEnd)) {
            return false;
        }
        final Object thisActivityStartTimeStart = getActivityStartTimeStart();
        final Object otherActivityStartTimeStart = other.getActivityStartTimeStart();
        if (thisActivityStartTimeStart == null
                ? otherActivityStartTimeStart != null
                : !thisActivityStartTimeStart.equals(otherActivityStartTimeStart)) {
            return false;
        }
        final Object thisActivityStartTimeEnd = getActivityStartTimeEnd();
        final Object otherActivityStartTimeEnd = other.getActivityStartTimeEnd();
        if (thisActivityStartTimeEnd == null
                ? otherActivityStartTimeEnd != null
                : !thisActivityStartTimeEnd.equals(otherActivityStartTimeEnd)) {
            return false;
        }
        final Object thisActivityEndTimeStart = getActivityEndTimeStart();
        final Object otherActivityEndTimeStart = other.getActivityEndTimeStart();
        if (thisActivityEndTimeStart == null
                ? otherActivityEndTimeStart != null
                : !thisActivityEndTimeStart.equals(otherActivityEndTimeStart)) {
            return false;
        }
        final Object thisActivityEndTimeEnd = getActivityEndTimeEnd();
        final Object otherActivityEndTimeEnd = other.getActivityEndTimeEnd();
        if (thisActivityEndTimeEnd == null
                ? otherActivityEndTimeEnd != null
                : !thisActivityEndTimeEnd.equals(otherActivityEndTimeEnd)) {
            return false;
        }
        final Object thisReconciliationDateStart = getReconciliationDateStart();
        final Object otherReconciliationDateStart = other.getReconciliationDateStart();
        if (thisReconciliationDateStart == null
                ? otherReconciliationDateStart != null
                : !thisReconciliationDateStart.equals(otherReconciliationDateStart)) {
            return false;
        }
        final Object thisReconciliationDateEnd = getReconciliationDateEnd();
        final Object otherReconciliationDateEnd = other.getReconciliationDateEnd();
        if (thisReconciliationDateEnd == null
                ? otherReconciliationDateEnd != null
                : !thisReconciliationDateEnd.equals(otherReconciliationDateEnd)) {
            return false;
        }
        final Object thisHangDateStart = getHangDateStart();
        final Object otherHangDateStart = other.getHangDateStart();
        if (thisHangDateStart == null
                ? otherHangDateStart != null
                : !thisHangDateStart.equals(otherHangDateStart)) {
            return false;
        }
        final Object thisHangDateEnd = getHangDateEnd();
        final Object otherHangDateEnd = other.getHangDateEnd();
        if (thisHangDateEnd == null
                ? otherHangDateEnd != null
                : !thisHangDateEnd.equals(otherHangDateEnd)) {
            return false;
        }
        final Object thisApplyDate = getApplyDate();
        final Object otherApplyDate = other.getApplyDate();
        if (thisApplyDate == null
                ? otherApplyDate != null
                : !thisApplyDate.equals(otherApplyDate)) {
            return false;
        }
        final Object thisApplyDateStart = getApplyDateStart();
        final Object otherApplyDateStart = other.getApplyDateStart();
        if (thisApplyDateStart == null
                ? otherApplyDateStart != null
                : !thisApplyDateStart.equals(otherApplyDateStart)) {
            return false;
        }
        final Object thisApplyDateEnd = getApplyDateEnd();
        final Object otherApplyDateEnd = other.getApplyDateEnd();
        if (thisApplyDateEnd == null
                ? otherApplyDateEnd != null
                : !thisApplyDateEnd.equals(otherApplyDateEnd)) {
            return false;
        }
        final Object thisWelfareTyep = getWelfareTyep();
        final Object otherWelfareTyep = other.getWelfareTyep();
        if (thisWelfareTyep == null
                ? otherWelfareTyep != null
                : !thisWelfareTyep.equals(otherWelfareTyep)) {
            return false;
        }
        final Object thisSettleInContractName = getSettleInContractName();
        final Object otherSettleInContractName = other.getSettleInContractName();
        if (thisSettleInContractName == null
                ? otherSettleInContractName != null
                : !thisSettleInContractName.equals(otherSettleInContractName)) {
            return false;
        }
        final Object thisOrderBy = getOrderBy();
        final Object otherOrderBy = other.getOrderBy();
        // orderBy is the last field checked. The method reaches the final true only after every
        // added field has matched.
        if (thisOrderBy == null ? otherOrderBy != null : !thisOrderBy.equals(otherOrderBy)) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof SaleOrderInfoExtendPO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeding from the superclass hash keeps hashCode consistent with equals, which also
        // requires the superclass state to match.
        int result = super.hashCode();
        final Object $queryResultIdentification = getQueryResultIdentification();
        // Each field is folded in as result = result * 59 + fieldHash, with 43 standing in for
        // null. Overflow wraps silently under int arithmetic. Traced with a superclass hash of 0
        // and the first two fields null, the value goes 0 * 59 + 43 = 43, then 43 * 59 + 43 =
        // 2580.
        result = result * 59
                + ($queryResultIdentification == null ? 43 : $queryResultIdentification.hashCode());
        final Object $inspectionIdList = getInspectionIdList();
        // List.hashCode depends on element order, matching the order-sensitive list comparison in
        // equals.
        result = result * 59 + ($inspectionIdList == null ? 43 : $inspectionIdList.hashCode());
        final Object $recvDateStart = getRecvDateStart();
        // Date.hashCode is derived from getTime, so equal instants give equal contributions, as
        // equals requires.
        result = result * 59 + ($recvDateStart == null ? 43 : $recvDateStart.hashCode());
        final Object $recvDateEnd = getRecvDateEnd();
        result = result * 59 + ($recvDateEnd == null ? 43 : $recvDateEnd.hashCode());
        final Object $orderDateStart = getOrderDateStart();
        result = result * 59 + ($orderDateStart == null ? 43 : $orderDateStart.hashCode());
        final Object $orderDateEnd = getOrderDateEnd();
        result = result * 59 + ($orderDateEnd == null ? 43 : $orderDateEnd.hashCode());
        final Object $createTimeStart = getCreateTimeStart();
        result = result * 59 + ($createTimeStart == null ? 43 : $createTimeStart.hashCode());
        final Object $createTimeEnd = getCreateTimeEnd();
        result = result * 59 + ($createTimeEnd == null ? 43 : $createTimeEnd.hashCode());
        final Object $activityStartTimeStart = getActivityStartTimeStart();
        result = result * 59
                + ($activityStartTimeStart == null ? 43 : $activityStartTimeStart.hashCode());
        final Object $activityStartTimeEnd = getActivityStartTimeEnd();
        result = result * 59
                + ($activityStartTimeEnd == null ? 43 : $activityStartTimeEnd.hashCode());
        final Object $activityEndTimeStart = getActivityEndTimeStart();
        result = result * 59
                + ($activityEndTimeStart == null ? 43 : $activityEndTimeStart.hashCode());
        final Object $activityEndTimeEnd = getActivityEndTimeEnd();
        result = result * 59 + ($activityEndTimeEnd == null ? 43 : $activityEndTimeEnd.hashCode());
        final Object $reconciliationDateStart = getReconciliationDateStart();
        result = result * 59
                + ($reconciliationDateStart == null ? 43 : $reconciliationDateStart.hashCode());
        final Object $reconciliationDateEnd = getReconciliationDateEnd();
        result = result * 59
                + ($reconciliationDateEnd == null ? 43 : $reconciliationDateEnd.hashCode());
        final Object $hangDateStart = getHangDateStart();
        result = result * 59 + ($hangDateStart == null ? 43 : $hangDateStart.hashCode());
        final Object $hangDateEnd = getHangDateEnd();
        result = result * 59 + ($hangDateEnd == null ? 43 : $hangDateEnd.hashCode());
        final Object $applyDate = getApplyDate();
        result = result * 59 + ($applyDate == null ? 43 : $applyDate.hashCode());
        final Object $applyDateStart = getApplyDateStart();
        result = result * 59 + ($applyDateStart == null ? 43 : $applyDateStart.hashCode());
        final Object $applyDateEnd = getApplyDateEnd();
        result = result * 59 + ($applyDateEnd == null ? 43 : $applyDateEnd.hashCode());
        final Object $welfareTyep = getWelfareTyep();
        result = result * 59 + ($welfareTyep == null ? 43 : $welfareTyep.hashCode());
        final Object $settleInContractName = getSettleInContractName();
        result = result * 59
                + ($settleInContractName == null ? 43 : $settleInContractName.hashCode());
        final Object $orderBy = getOrderBy();
        result = result * 59 + ($orderBy == null ? 43 : $orderBy.hashCode());
        // The result depends on the order in which fields are folded in. Reordering the steps
        // changes the values produced, but equal objects still hash alike.
        return result;
    }

    public String getQueryResultIdentification() {
        return queryResultIdentification;
    }

    /**
     * This returns the stored list itself, not a copy, so callers can change this object's
     * contents through it.
     */
    public List<Long> getInspectionIdList() {
        return inspectionIdList;
    }

    /**
     * Date is mutable and is returned as stored. A caller that calls setTime on the result changes
     * this object's equality and hash.
     */
    public Date getRecvDateStart() {
        return recvDateStart;
    }

    public Date getRecvDateEnd() {
        return recvDateEnd;
    }

    public Date getOrderDateStart() {
        return orderDateStart;
    }

    public Date getOrderDateEnd() {
        return orderDateEnd;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public Date getActivityStartTimeStart() {
        return activityStartTimeStart;
    }

    public Date getActivityStartTimeEnd() {
        return activityStartTimeEnd;
    }

    public Date getActivityEndTimeStart() {
        return activityEndTimeStart;
    }

    public Date getActivityEndTimeEnd() {
        return activityEndTimeEnd;
    }

    public Date getReconciliationDateStart() {
        return reconciliationDateStart;
    }

    public Date getReconciliationDateEnd() {
        return reconciliationDateEnd;
    }

    public Date getHangDateStart() {
        return hangDateStart;
    }

    public Date getHangDateEnd() {
        return hangDateEnd;
    }

    public Date getApplyDate() {
        return applyDate;
    }

    public Date getApplyDateStart() {
        return applyDateStart;
    }

    public Date getApplyDateEnd() {
        return applyDateEnd;
    }

    public String getWelfareTyep() {
        return welfareTyep;
    }

    public String getSettleInContractName() {
        return settleInContractName;
    }

    public String getOrderBy() {
        return orderBy;
    }

    /**
     * Stores the value as given, null included, with no trimming or format check.
     */
    public void setQueryResultIdentification(final String queryResultIdentification) {
        this.queryResultIdentification = queryResultIdentification;
    }

    /**
     * Keeps a reference to the caller's list. If this object is a key in a HashMap or HashSet,
     * later edits to that list change its hash and make it unreachable there.
     */
    public void setInspectionIdList(final List<Long> inspectionIdList) {
        this.inspectionIdList = inspectionIdList;
    }

    /**
     * The caller's Date is kept by reference. Mutating it afterwards silently changes this
     * criteria object, and a null clears the start bound.
     */
    public void setRecvDateStart(final Date recvDateStart) {
        this.recvDateStart = recvDateStart;
    }

    /**
     * As with the start bound, a null here clears this end, and the other end of the pair is left
     * unchanged.
     */
    public void setRecvDateEnd(final Date recvDateEnd) {
        this.recvDateEnd = recvDateEnd;
    }

    public void setOrderDateStart(final Date orderDateStart) {
        this.orderDateStart = orderDateStart;
    }

    public void setOrderDateEnd(final Date orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public void setCreateTimeStart(final Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setCreateTimeEnd(final Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setActivityStartTimeStart(final Date activityStartTimeStart) {
        this.activityStartTimeStart = activityStartTimeStart;
    }

    public void setActivityStartTimeEnd(final Date activityStartTimeEnd) {
        this.activityStartTimeEnd = activityStartTimeEnd;
    }

    public void setActivityEndTimeStart(final Date activityEndTimeStart) {
        this.activityEndTimeStart = activityEndTimeStart;
    }

    public void setActivityEndTimeEnd(final Date activityEndTimeEnd) {
        this.activityEndTimeEnd = activityEndTimeEnd;
    }

    public void setReconciliationDateStart(final Date reconciliationDateStart) {
        this.reconciliationDateStart = reconciliationDateStart;
    }

    public void setReconciliationDateEnd(final Date reconciliationDateEnd) {
        this.reconciliationDateEnd = reconciliationDateEnd;
    }

    public void setHangDateStart(final Date hangDateStart) {
        this.hangDateStart = hangDateStart;
    }

    public void setHangDateEnd(final Date hangDateEnd) {
        this.hangDateEnd = hangDateEnd;
    }

    /**
     * Setting applyDate does not touch applyDateStart or applyDateEnd; each of the three is
     * maintained on its own.
     */
    public void setApplyDate(final Date applyDate) {
        this.applyDate = applyDate;
    }

    public void setApplyDateStart(final Date applyDateStart) {
        this.applyDateStart = applyDateStart;
    }

    public void setApplyDateEnd(final Date applyDateEnd) {
        this.applyDateEnd = applyDateEnd;
    }

    /**
     * Stores the welfare type as given, with no check against a fixed set of values.
     */
    public void setWelfareTyep(final String welfareTyep) {
        this.welfareTyep = welfareTyep;
    }

    public void setSettleInContractName(final String settleInContractName) {
        this.settleInContractName = settleInContractName;
    }

    /**
     * Stores the ordering string verbatim. Nothing here restricts which values it may hold.
     */
    public void setOrderBy(final String orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public String toString() {
        // Prints only the fields declared in this class and leaves out the superclass state. Null
        // fields appear as the text null, and each Date appears through Date.toString in the JVM's
        // default time zone.
        return "SaleOrderInfoExtendPO(queryResultIdentification=" + this
                .getQueryResultIdentification() + ", inspectionIdList=" + this
                .getInspectionIdList() + ", recvDateStart=" + this.getRecvDateStart()
                + ", recvDateEnd=" + this.getRecvDateEnd() + ", orderDateStart=" + this
                .getOrderDateStart() + ", orderDateEnd=" + this.getOrderDateEnd()
                + ", createTimeStart=" + this.getCreateTimeStart() + ", createTimeEnd=" + this
                .getCreateTimeEnd() + ", activityStartTimeStart=" + this.getActivityStartTimeStart()
                + ", activityStartTimeEnd=" + this.getActivityStartTimeEnd()
                + ", activityEndTimeStart=" + this.getActivityEndTimeStart()
                + ", activityEndTimeEnd=" + this.getActivityEndTimeEnd()
                + ", reconciliationDateStart=" + this.getReconciliationDateStart()
                + ", reconciliationDateEnd=" + this.getReconciliationDateEnd()
                + ", hangDateStart=" + this.getHangDateStart() + ", hangDateEnd=" + this
                .getHangDateEnd() + ", applyDate=" + this.getApplyDate() + ", applyDateStart=" + this
                .getApplyDateStart() + ", applyDateEnd=" + this.getApplyDateEnd() + ", welfareTyep="
                + this.getWelfareTyep() + ", settleInContractName=" + this.getSettleInContractName()
                + ", orderBy=" + this.getOrderBy() + ")";
    }
}
