/*
 * Holds one cost row of an outstock total export, with every value kept as a String exactly as the
 * caller sets it. The class does no parsing, arithmetic or checking, so null or malformed amounts
 * pass through unchanged. BusiExportOutstockTotalRspBO collects these rows in its costRows list.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class BusiExportCostRowOutstockTotalRspBO implements Serializable {

	/**
	 * A fixed serial version keeps the serialized form stable across rebuilds, provided that later
	 * field changes stay compatible.
	 */
	private static final long serialVersionUID = 7811134490326795789L;

    /**
     * 成本合计
     */
    private String content;

	//子表部分
    /**
	 * 产品类别
	 */
	private String productCategories;

	/**
	 * 仓储服务
	 */
	private String storehouse;

	private String businessMatters;

	private String unit;

	/**
	 * Quantity is text, not a number. Nothing here checks that quantity times perunitCost equals
	 * productCost, so the producer of the row must keep them consistent.
	 */
	private String quantity;

    /**
	 * 详见成本合计单价
	 */
	private String perunitCost;

    /**
	 * 详见成本合计金额
	 */
	private String productCost;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProductCategories() {
        return productCategories;
    }

    public void setProductCategories(String productCategories) {
        this.productCategories = productCategories;
    }

    public String getStorehouse() {
        return storehouse;
    }

    public void setStorehouse(String storehouse) {
        this.storehouse = storehouse;
    }

    public String getBusinessMatters() {
        return businessMatters;
    }

    public void setBusinessMatters(String businessMatters) {
        this.businessMatters = businessMatters;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPerunitCost() {
        return perunitCost;
    }

    public void setPerunitCost(String perunitCost) {
        this.perunitCost = perunitCost;
    }

    public String getProductCost() {
        return productCost;
    }

    public void setProductCost(String productCost) {
        this.productCost = productCost;
    }

    @Override
    public String toString() {
        // The text lists all eight fields in declaration order and prints "null" for any field
        // that was never set.
        return "BusiExportCostRowOutstockTotalRspBO [content=" + content + ", productCategories=" + productCategories
                + ", storehouse=" + storehouse + ", businessMatters=" + businessMatters + ", unit=" + unit
                + ", quantity=" + quantity + ", perunitCost=" + perunitCost + ", productCost=" + productCost + "]";
    }

}
