/*
 * Bundles an apply number, the detail ids under it and a list of ERP entries into one request for
 * pushing bill-download or payment-rollback data to ERP. The lists are held by reference and
 * returned as they are, so equality and hash follow any later change made to them. Equality,
 * hashing and text cover all three fields in declaration order.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.external.api.bo.BillDownloadPushErpInfoBO;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc 推ERP参数：下载账单、申请付款回退
 */
public class BusiPushErpYsReqBO implements Serializable {

    /**
     * Serialization version; keeping it fixed lets earlier serialized instances be read back.
     */
    private static final long serialVersionUID = 2645457254450963028L;
    /**
     * 申请单编号
     */
    private String applyNo;

    /**
     * 申请单对应明细id
     */
    private List<Long> inspectionIdList;

    /**
     * ERP参数
     */
    private List<BillDownloadPushErpInfoBO> ysList;

    public String getApplyNo() {
        return applyNo;
    }

    /**
     * Hands out the stored list itself, so editing it changes this request.
     */
    public List<Long> getInspectionIdList() {
        return inspectionIdList;
    }

    public List<BillDownloadPushErpInfoBO> getYsList() {
        return ysList;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    /**
     * Keeps the caller's list reference instead of copying it.
     */
    public void setInspectionIdList(List<Long> inspectionIdList) {
        this.inspectionIdList = inspectionIdList;
    }

    public void setYsList(List<BillDownloadPushErpInfoBO> ysList) {
        this.ysList = ysList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiPushErpYsReqBO)) return false;
        final BusiPushErpYsReqBO other = (BusiPushErpYsReqBO) o;
        // The reverse canEqual check keeps equality symmetric if a subclass narrows what it
        // accepts.
        if (!other.canEqual(this)) return false;
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
        final Object this$inspectionIdList = this.getInspectionIdList();
        final Object other$inspectionIdList = other.getInspectionIdList();
        // Order matters: ids [1, 2] and [2, 1] make two requests unequal.
        if (this$inspectionIdList == null ? other$inspectionIdList != null : !this$inspectionIdList.equals(other$inspectionIdList))
            return false;
        final Object this$ysList = this.getYsList();
        final Object other$ysList = other.getYsList();
        // Entries compare one by one through their own element type's equals.
        if (this$ysList == null ? other$ysList != null : !this$ysList.equals(other$ysList)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiPushErpYsReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $applyNo = this.getApplyNo();
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        final Object $inspectionIdList = this.getInspectionIdList();
        result = result * PRIME + ($inspectionIdList == null ? 43 : $inspectionIdList.hashCode());
        final Object $ysList = this.getYsList();
        // With all fields null the result is ((1*59+43)*59+43)*59+43 = 357642.
        result = result * PRIME + ($ysList == null ? 43 : $ysList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiPushErpYsReqBO(applyNo=" + this.getApplyNo() + ", inspectionIdList=" + this.getInspectionIdList() + ", ysList=" + this.getYsList() + ")";
    }
}
