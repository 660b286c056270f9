/*
 * Request for verifying purchase-employee orders: it wraps a QueryPayPurchaseOrderInfoAwaitReqBO
 * query, a select-all flag, a list of document ids, the origin of the verification and a
 * webRequest string. Accessors read and write the fields directly. Hand-written equals, hashCode
 * and toString cover the same five fields in the same order, so a field added later must be added
 * to all three.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class VerifyPurchaseEmployeeOrderReqBO extends PfscExtReqBaseBO {
    /**
     * Changing this id stops instances serialized under the current value from being read back.
     */
    private static final long serialVersionUID = -1853868005230776070L;
    /**
     * Nested query request; the equality and hash of this object depend on its own equals and
     * hashCode.
     */
    private QueryPayPurchaseOrderInfoAwaitReqBO queryPayPurchaseOrderInfoAwaitReqBO;
    //是否全选标识0全选1或者bill选
    private String isSelectOrder;
    //单据ID集合
    private List<String> inspectionIdList;
    //新建订单（0）添加订单（1）
    private String verifyFrom;
    private String webRequest;

    public QueryPayPurchaseOrderInfoAwaitReqBO getQueryPayPurchaseOrderInfoAwaitReqBO() {
        return this.queryPayPurchaseOrderInfoAwaitReqBO;
    }

    public String getIsSelectOrder() {
        return this.isSelectOrder;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * request.
     */
    public List<String> getInspectionIdList() {
        return this.inspectionIdList;
    }

    public String getVerifyFrom() {
        return this.verifyFrom;
    }

    public String getWebRequest() {
        return this.webRequest;
    }

    public void setQueryPayPurchaseOrderInfoAwaitReqBO(QueryPayPurchaseOrderInfoAwaitReqBO queryPayPurchaseOrderInfoAwaitReqBO) {
        this.queryPayPurchaseOrderInfoAwaitReqBO = queryPayPurchaseOrderInfoAwaitReqBO;
    }

    public void setIsSelectOrder(String isSelectOrder) {
        this.isSelectOrder = isSelectOrder;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list change this request,
     * including its hashCode.
     */
    public void setInspectionIdList(List<String> inspectionIdList) {
        this.inspectionIdList = inspectionIdList;
    }

    public void setVerifyFrom(String verifyFrom) {
        this.verifyFrom = verifyFrom;
    }

    public void setWebRequest(String webRequest) {
        this.webRequest = webRequest;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VerifyPurchaseEmployeeOrderReqBO)) return false;
        VerifyPurchaseEmployeeOrderReqBO other = (VerifyPurchaseEmployeeOrderReqBO) o;
        // The other side's canEqual is consulted so that a subclass refusing plain instances keeps
        // equality symmetric; inherited PfscExtReqBaseBO fields take no part in the comparison.
        if (!other.canEqual((Object) this)) return false;
        final Object this$queryPayPurchaseOrderInfoAwaitReqBO = this.getQueryPayPurchaseOrderInfoAwaitReqBO();
        final Object other$queryPayPurchaseOrderInfoAwaitReqBO = other.getQueryPayPurchaseOrderInfoAwaitReqBO();
        if (this$queryPayPurchaseOrderInfoAwaitReqBO == null ? other$queryPayPurchaseOrderInfoAwaitReqBO != null : !this$queryPayPurchaseOrderInfoAwaitReqBO.equals(other$queryPayPurchaseOrderInfoAwaitReqBO))
            return false;
        final Object this$isSelectOrder = this.getIsSelectOrder();
        final Object other$isSelectOrder = other.getIsSelectOrder();
        if (this$isSelectOrder == null ? other$isSelectOrder != null : !this$isSelectOrder.equals(other$isSelectOrder))
            return false;
        final Object this$inspectionIdList = this.getInspectionIdList();
        final Object other$inspectionIdList = other.getInspectionIdList();
        // List equality compares elements in order, so the same ids in a different order make two
        // requests unequal.
        if (this$inspectionIdList == null ? other$inspectionIdList != null : !this$inspectionIdList.equals(other$inspectionIdList))
            return false;
        final Object this$verifyFrom = this.getVerifyFrom();
        final Object other$verifyFrom = other.getVerifyFrom();
        if (this$verifyFrom == null ? other$verifyFrom != null : !this$verifyFrom.equals(other$verifyFrom))
            return false;
        final Object this$webRequest = this.getWebRequest();
        final Object other$webRequest = other.getWebRequest();
        if (this$webRequest == null ? other$webRequest != null : !this$webRequest.equals(other$webRequest))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof VerifyPurchaseEmployeeOrderReqBO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 for null; with all five fields
        // null the result runs 102, 6061, 357642, 21100921, 1244954382, which stays inside int
        // range.
        final int PRIME = 59;
        int result = 1;
        final Object $queryPayPurchaseOrderInfoAwaitReqBO = this.getQueryPayPurchaseOrderInfoAwaitReqBO();
        result = result * PRIME + ($queryPayPurchaseOrderInfoAwaitReqBO == null ? 43 : $queryPayPurchaseOrderInfoAwaitReqBO.hashCode());
        final Object $isSelectOrder = this.getIsSelectOrder();
        result = result * PRIME + ($isSelectOrder == null ? 43 : $isSelectOrder.hashCode());
        final Object $inspectionIdList = this.getInspectionIdList();
        result = result * PRIME + ($inspectionIdList == null ? 43 : $inspectionIdList.hashCode());
        final Object $verifyFrom = this.getVerifyFrom();
        result = result * PRIME + ($verifyFrom == null ? 43 : $verifyFrom.hashCode());
        final Object $webRequest = this.getWebRequest();
        result = result * PRIME + ($webRequest == null ? 43 : $webRequest.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The nested request and the id list print through their own toString, so the output grows
        // with the size of the list.
        return "VerifyPurchaseEmployeeOrderReqBO(queryPayPurchaseOrderInfoAwaitReqBO=" + this.getQueryPayPurchaseOrderInfoAwaitReqBO() + ", isSelectOrder=" + this.getIsSelectOrder() + ", inspectionIdList=" + this.getInspectionIdList() + ", verifyFrom=" + this.getVerifyFrom() + ", webRequest=" + this.getWebRequest() + ")";
    }

}
