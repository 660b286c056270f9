/*
 * Carries three criteria for a detail query: a material id, a unit price and an item number, each
 * with a getter and a setter. Equality, hash code and text form use only these three fields,
 * through their getters, and ignore anything inherited from the base request. No value is
 * validated or defaulted, so any field may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;

public class BusiQryEntryInfoDetailReqBO extends PfscExtReqPageBaseBO {


    /**
     * 物料编号
     */
    private Long skuId;
    /**
     * 对应采购单采购通知单单价
     */
    private BigDecimal purchaseUnitPrice;
    /**
     * 对应采购单采购通知单的明细编号
     */
    private Long itemNo;


    public Long getSkuId() {
        return skuId;
    }

    public BigDecimal getPurchaseUnitPrice() {
        return purchaseUnitPrice;
    }

    public Long getItemNo() {
        return itemNo;
    }

    public void setSkuId(final Long skuId) {
        this.skuId = skuId;
    }

    public void setPurchaseUnitPrice(final BigDecimal purchaseUnitPrice) {
        this.purchaseUnitPrice = purchaseUnitPrice;
    }

    public void setItemNo(final Long itemNo) {
        this.itemNo = itemNo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiQryEntryInfoDetailReqBO)) return false;
        final BusiQryEntryInfoDetailReqBO other = (BusiQryEntryInfoDetailReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$skuId = this.getSkuId();
        final Object other$skuId = other.getSkuId();
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        final Object this$purchaseUnitPrice = this.getPurchaseUnitPrice();
        final Object other$purchaseUnitPrice = other.getPurchaseUnitPrice();
        // BigDecimal.equals also compares scale, so a price of 1.0 does not equal 1.00 even though
        // both have the same numeric value. The hash code follows the same rule.
        if (this$purchaseUnitPrice == null ? other$purchaseUnitPrice != null : !this$purchaseUnitPrice.equals(other$purchaseUnitPrice))
            return false;
        final Object this$itemNo = this.getItemNo();
        final Object other$itemNo = other.getItemNo();
        if (this$itemNo == null ? other$itemNo != null : !this$itemNo.equals(other$itemNo)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusiQryEntryInfoDetailReqBO;
    }

    @Override
    public int hashCode() {
        // If all three fields are null, the result steps from 1 to 102, then 6061, then 6061*59+43
        // = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $skuId = this.getSkuId();
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
        final Object $purchaseUnitPrice = this.getPurchaseUnitPrice();
        result = result * PRIME + ($purchaseUnitPrice == null ? 43 : $purchaseUnitPrice.hashCode());
        final Object $itemNo = this.getItemNo();
        result = result * PRIME + ($itemNo == null ? 43 : $itemNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Field order matches declaration order. Null values print as null.
        return "BusiQryEntryInfoDetailReqBO(skuId=" + this.getSkuId() + ", purchaseUnitPrice=" + this.getPurchaseUnitPrice() + ", itemNo=" + this.getItemNo() + ")";
    }
}
