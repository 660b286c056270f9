/*
 * Returns a paged response typed with SaleOrderInfoBO rows for a payable application, together
 * with summary figures: two BigDecimal amounts, three reconciliation counts and a list of
 * per-status tab totals. Each summary field is set on its own through a setter, and nothing here
 * derives one figure from another. equals, hashCode and toString each walk the six summary fields
 * in the same declared order.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 应付申请/返回参数对象
 */
public class QuerySaleOrderInfoAwaitRspBO extends PfscExtRspPageBaseBO<SaleOrderInfoBO> {

    private static final long serialVersionUID = 8359870869588986945L;
    /**
     * 申请总金额
     */
    private BigDecimal totalAmt;

    /**
     * 当前可用金额
     */
    private BigDecimal extAvailableAmt;

    /**
     * 订单对账成功数量
     */
    private Integer reconOkCount;
    /**
     * 订单对账不一致数量
     */
    private Integer reconDiffCount;
    /**
     * 超出申请亭台期未完成对账数量
     */
    private Integer reconFailCount;
    /**
     * 各状态汇总信息
     */
    private List<BusiTabNumbersQryBO> tabCountList;


    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public BigDecimal getExtAvailableAmt() {
        return extAvailableAmt;
    }

    public Integer getReconOkCount() {
        return reconOkCount;
    }

    public Integer getReconDiffCount() {
        return reconDiffCount;
    }

    public Integer getReconFailCount() {
        return reconFailCount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's equality and
     * hash.
     */
    public List<BusiTabNumbersQryBO> getTabCountList() {
        return tabCountList;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setExtAvailableAmt(BigDecimal extAvailableAmt) {
        this.extAvailableAmt = extAvailableAmt;
    }

    public void setReconOkCount(Integer reconOkCount) {
        this.reconOkCount = reconOkCount;
    }

    public void setReconDiffCount(Integer reconDiffCount) {
        this.reconDiffCount = reconDiffCount;
    }

    public void setReconFailCount(Integer reconFailCount) {
        this.reconFailCount = reconFailCount;
    }

    /**
     * Keeps the caller's list reference without copying; null is allowed and is treated as its own
     * value by equals and hashCode.
     */
    public void setTabCountList(List<BusiTabNumbersQryBO> tabCountList) {
        this.tabCountList = tabCountList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QuerySaleOrderInfoAwaitRspBO)) return false;
        final QuerySaleOrderInfoAwaitRspBO other = (QuerySaleOrderInfoAwaitRspBO) o;
        // canEqual is asked of the other object so that a subclass overriding it can refuse
        // equality in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$totalAmt = this.getTotalAmt();
        final Object other$totalAmt = other.getTotalAmt();
        // BigDecimal.equals also compares scale, so totals of 10.0 and 10.00 make two responses
        // unequal even though the amounts match numerically.
        if (this$totalAmt == null ? other$totalAmt != null : !this$totalAmt.equals(other$totalAmt)) return false;
        final Object this$extAvailableAmt = this.getExtAvailableAmt();
        final Object other$extAvailableAmt = other.getExtAvailableAmt();
        if (this$extAvailableAmt == null ? other$extAvailableAmt != null : !this$extAvailableAmt.equals(other$extAvailableAmt))
            return false;
        final Object this$reconOkCount = this.getReconOkCount();
        final Object other$reconOkCount = other.getReconOkCount();
        // Counts compare by Integer value; a null count equals only another null count, never
        // zero.
        if (this$reconOkCount == null ? other$reconOkCount != null : !this$reconOkCount.equals(other$reconOkCount))
            return false;
        final Object this$reconDiffCount = this.getReconDiffCount();
        final Object other$reconDiffCount = other.getReconDiffCount();
        if (this$reconDiffCount == null ? other$reconDiffCount != null : !this$reconDiffCount.equals(other$reconDiffCount))
            return false;
        final Object this$reconFailCount = this.getReconFailCount();
        final Object other$reconFailCount = other.getReconFailCount();
        if (this$reconFailCount == null ? other$reconFailCount != null : !this$reconFailCount.equals(other$reconFailCount))
            return false;
        final Object this$tabCountList = this.getTabCountList();
        final Object other$tabCountList = other.getTabCountList();
        // List equality is element by element in order, so the same tab totals listed in a
        // different order do not match.
        if (this$tabCountList == null ? other$tabCountList != null : !this$tabCountList.equals(other$tabCountList))
            return false;
        // Fields of the base class, if any, take no part in the comparison.
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QuerySaleOrderInfoAwaitRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $totalAmt = this.getTotalAmt();
        // Each field folds in as result*59 plus its hash, or 43 when null, in the same order
        // equals checks them.
        result = result * PRIME + ($totalAmt == null ? 43 : $totalAmt.hashCode());
        final Object $extAvailableAmt = this.getExtAvailableAmt();
        result = result * PRIME + ($extAvailableAmt == null ? 43 : $extAvailableAmt.hashCode());
        final Object $reconOkCount = this.getReconOkCount();
        result = result * PRIME + ($reconOkCount == null ? 43 : $reconOkCount.hashCode());
        final Object $reconDiffCount = this.getReconDiffCount();
        result = result * PRIME + ($reconDiffCount == null ? 43 : $reconDiffCount.hashCode());
        final Object $reconFailCount = this.getReconFailCount();
        result = result * PRIME + ($reconFailCount == null ? 43 : $reconFailCount.hashCode());
        final Object $tabCountList = this.getTabCountList();
        // With all six fields null the running result goes 102, 6061, 357642, 21100921,
        // 1244954382, and this last step overflows int and wraps to 437864549, which is ordinary
        // int arithmetic.
        result = result * PRIME + ($tabCountList == null ? 43 : $tabCountList.hashCode());
        return result;
    }

    public String toString() {
        // BigDecimal and list values print through their own toString, and null fields print as
        // the word null.
        return "QuerySaleOrderInfoAwaitRspBO(totalAmt=" + this.getTotalAmt() + ", extAvailableAmt=" + this.getExtAvailableAmt() + ", reconOkCount=" + this.getReconOkCount() + ", reconDiffCount=" + this.getReconDiffCount() + ", reconFailCount=" + this.getReconFailCount() + ", tabCountList=" + this.getTabCountList() + ")";
    }
}
