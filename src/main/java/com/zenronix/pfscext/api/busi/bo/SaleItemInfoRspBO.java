/*
 * Serializable carrier for one sold item's line. It holds descriptive fields, then quantity and
 * price in the engineering unit and again in the sales-order unit, plus settlement rate, purchase
 * figures, a sales order code and an inspection id. Every accessor only reads or writes its own
 * field, so no figure here is computed from another, and callers must fill amount, quantities and
 * prices consistently themselves.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class SaleItemInfoRspBO implements Serializable{

	/**
	 * Fixed version id for Java serialization; changing it makes streams written with the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -529904580427634017L;
	
	 /** 商品名称 */
    private String skuName;

    /** 规格 */
    private String spec;

    /** 型号 */
    private String model;

    /** 单位(工程规定单位) */
    private String unitName;

    /** 数量(工程单位数) */
    private BigDecimal quantity;

    /** 单价 */
    private BigDecimal saleUnitPrice;

    /** 小计 */
    private BigDecimal amount;

    /** 结算比例 */
    private BigDecimal settleRate;
    
    /** 销售单位(申请单商品单位) */
    private String unitNameSale;
    
    /** 销售数量(申请单商品数量) */
    private BigDecimal quantitySale;
    
    /** 单价(申请单商品单价) */
    private BigDecimal saleUnitPriceSale;

	/**
	 * 采购金额
	 */
	private BigDecimal purchaseAmount;

	/**
	 * 采购单价
	 */
	private BigDecimal purchaseUnitPrice;

	/**
	 * 销售订单编号
	 */
	private String saleOrderCode;

	/**
	 * 验收单ID
	 */
	private Long inspectionId;

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	/**
	 * Quantity and saleUnitPrice are in the engineering unit named by unitName, while quantitySale
	 * and saleUnitPriceSale use unitNameSale; the two sets are independent and no conversion
	 * happens here.
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getSaleUnitPrice() {
		return saleUnitPrice;
	}

	public void setSaleUnitPrice(BigDecimal saleUnitPrice) {
		this.saleUnitPrice = saleUnitPrice;
	}

	/**
	 * Returned as stored. For example, quantity 3 at unit price 10 does not make amount 30 unless
	 * a caller sets it.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getSettleRate() {
		return settleRate;
	}

	public void setSettleRate(BigDecimal settleRate) {
		this.settleRate = settleRate;
	}

	public String getUnitNameSale() {
		return unitNameSale;
	}

	public void setUnitNameSale(String unitNameSale) {
		this.unitNameSale = unitNameSale;
	}

	public BigDecimal getQuantitySale() {
		return quantitySale;
	}

	public void setQuantitySale(BigDecimal quantitySale) {
		this.quantitySale = quantitySale;
	}

	public BigDecimal getSaleUnitPriceSale() {
		return saleUnitPriceSale;
	}

	public void setSaleUnitPriceSale(BigDecimal saleUnitPriceSale) {
		this.saleUnitPriceSale = saleUnitPriceSale;
	}

	/**
	 * Prints only the fields from skuName through saleUnitPriceSale; purchaseAmount,
	 * purchaseUnitPrice, saleOrderCode and inspectionId do not appear in the output.
	 */
	@Override
	public String toString() {
		return "SaleItemInfoRspBO [skuName=" + skuName + ", spec=" + spec
				+ ", model=" + model + ", unitName=" + unitName + ", quantity="
				+ quantity + ", saleUnitPrice=" + saleUnitPrice + ", amount="
				+ amount + ", settleRate=" + settleRate + ", unitNameSale="
				+ unitNameSale + ", quantitySale=" + quantitySale
				+ ", saleUnitPriceSale=" + saleUnitPriceSale + "]";
	}
    
    
    

	public BigDecimal getPurchaseAmount() {
		return purchaseAmount;
	}

	public void setPurchaseAmount(BigDecimal purchaseAmount) {
		this.purchaseAmount = purchaseAmount;
	}

	public BigDecimal getPurchaseUnitPrice() {
		return purchaseUnitPrice;
	}

	public void setPurchaseUnitPrice(BigDecimal purchaseUnitPrice) {
		this.purchaseUnitPrice = purchaseUnitPrice;
	}

	public String getSaleOrderCode() {
		return saleOrderCode;
	}

	public void setSaleOrderCode(String saleOrderCode) {
		this.saleOrderCode = saleOrderCode;
	}

	/**
	 * Null when no inspection id was set, since the field is a boxed Long, and unboxing it to long
	 * then throws NullPointerException.
	 */
	public Long getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}
}
