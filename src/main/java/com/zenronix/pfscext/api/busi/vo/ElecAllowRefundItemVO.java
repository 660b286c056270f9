/*
 * Describes one item in a refund request, linking two product codes with the requested quantity
 * and total amount. It only stores these values and prints them.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;

public class ElecAllowRefundItemVO {

    // 易派客商品编码
    private String skuId;
    // PPERP商品编码
    private String saleItemNo;
    // 申请退货数量
    private BigDecimal refundCount;
    // 申请退货总金额
    private BigDecimal refundTotAmt;

    // 关联商城商品信息
    private Object linkSaleItem;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSaleItemNo() {
        return saleItemNo;
    }

    public void setSaleItemNo(String saleItemNo) {
        this.saleItemNo = saleItemNo;
    }

    public BigDecimal getRefundCount() {
        return refundCount;
    }

    /**
     * A BigDecimal count allows fractional quantities. Neither this setter nor setRefundTotAmt
     * checks the sign, or that the amount fits the quantity.
     */
    public void setRefundCount(BigDecimal refundCount) {
        this.refundCount = refundCount;
    }

    public BigDecimal getRefundTotAmt() {
        return refundTotAmt;
    }

    public void setRefundTotAmt(BigDecimal refundTotAmt) {
        this.refundTotAmt = refundTotAmt;
    }

    /**
     * Typed as Object, so callers must cast to whatever type they stored. A wrong cast fails with
     * ClassCastException at the caller, not here.
     */
    public Object getLinkSaleItem() {
        return linkSaleItem;
    }

    public void setLinkSaleItem(Object linkSaleItem) {
        this.linkSaleItem = linkSaleItem;
    }

    @Override
    public String toString() {
        // linkSaleItem prints through the toString of its runtime class, or as null when unset.
        StringBuilder builder = new StringBuilder();
        builder.append("ElecAllowRefundItemVO [skuId=");
        builder.append(skuId);
        builder.append(", saleItemNo=");
        builder.append(saleItemNo);
        builder.append(", refundCount=");
        builder.append(refundCount);
        builder.append(", refundTotAmt=");
        builder.append(refundTotAmt);
        builder.append(", linkSaleItem=");
        builder.append(linkSaleItem);
        builder.append("]");
        return builder.toString();
    }

}
