/*
 * Holds the filters for a paged lookup of sale order lines: a list of inspection ids, an item
 * name, a tax rate, a sale order code, and three min/max ranges over applied amount, order date
 * and order amount, with paging inherited from the request base. Each bound is a separate nullable
 * field. Nothing here checks that a min is below its max or that both ends of a range are given.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
* 根据结算单Id获取结算单详情入参
*
*/
public class BusiQuerySaleOrderInfoByItemsReqBO extends PfscExtReqPageBaseBO {


	/**
	 * Fixed serialization version; changing it breaks reading instances serialized with the old
	 * value.
	 */
	private static final long serialVersionUID = 10030394948583L;

	/** 验收单ids */
	private List<Long> inspectionIds;

	/** 品名 */
	private String skuName;
	
	/** 税率 */
	private BigDecimal taxRate;
	
	/** 销售订单号 */
	private String saleOrderCode;
	
	/** 申请开始金额 */
	private BigDecimal applyAmountMin;
	
	/** 申请结束金额 */
	private BigDecimal applyAmountMax;
	
	/** 开始下单时间 */
	private Date orderDateBegin;
	
	/** 结束下单时间 */
	private Date orderDateEnd;
	
	/** 结算单金额-开始 */
	private BigDecimal orderAmtMin;
	
	/** 结算单金额-结束 */
	private BigDecimal orderAmtMax;

	
	public String getSkuName() {
		return skuName;
	}

	
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	
	public BigDecimal getTaxRate() {
		return taxRate;
	}

	
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	
	public String getSaleOrderCode() {
		return saleOrderCode;
	}

	
	public void setSaleOrderCode(String saleOrderCode) {
		this.saleOrderCode = saleOrderCode;
	}

	
	/**
	 * The BigDecimal bounds keep the caller's scale, so a min of 10 and one of 10.00 are equal by
	 * compareTo but not by equals.
	 */
	public BigDecimal getApplyAmountMin() {
		return applyAmountMin;
	}

	
	public void setApplyAmountMin(BigDecimal applyAmountMin) {
		this.applyAmountMin = applyAmountMin;
	}

	
	public BigDecimal getApplyAmountMax() {
		return applyAmountMax;
	}

	
	public void setApplyAmountMax(BigDecimal applyAmountMax) {
		this.applyAmountMax = applyAmountMax;
	}

	
	public Date getOrderDateBegin() {
		return orderDateBegin;
	}

	
	public void setOrderDateBegin(Date orderDateBegin) {
		this.orderDateBegin = orderDateBegin;
	}

	
	public Date getOrderDateEnd() {
		return orderDateEnd;
	}

	
	public void setOrderDateEnd(Date orderDateEnd) {
		this.orderDateEnd = orderDateEnd;
	}

	
	public List<Long> getInspectionIds() {
		return inspectionIds;
	}

	
	/**
	 * Stores the given list itself, not a copy, so later changes by the caller show up in this
	 * request.
	 */
	public void setInspectionIds(List<Long> inspectionIds) {
		this.inspectionIds = inspectionIds;
	}


	public BigDecimal getOrderAmtMin() {
		return orderAmtMin;
	}


	public void setOrderAmtMin(BigDecimal orderAmtMin) {
		this.orderAmtMin = orderAmtMin;
	}


	public BigDecimal getOrderAmtMax() {
		return orderAmtMax;
	}


	public void setOrderAmtMax(BigDecimal orderAmtMax) {
		this.orderAmtMax = orderAmtMax;
	}


	/**
	 * Prints the filters in a different order from the fields, with inspectionIds after the dates;
	 * a null list shows as the word null.
	 */
	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("BusiQuerySaleOrderInfoByItemsReqBO[skuName=");
		builder.append(skuName);
		builder.append(", taxRate=");
		builder.append(taxRate);
		builder.append(", saleOrderCode=");
		builder.append(saleOrderCode);
		builder.append(", applyAmountMin=");
		builder.append(applyAmountMin);
		builder.append(", applyAmountMax=");
		builder.append(applyAmountMax);
		builder.append(", orderDateBegin=");
		builder.append(orderDateBegin);
		builder.append(", orderDateEnd=");
		builder.append(orderDateEnd);
		builder.append(", inspectionIds=");
		builder.append(inspectionIds);
		builder.append(", orderAmtMin=");
		builder.append(orderAmtMin);
		builder.append(", orderAmtMax=");
		builder.append(orderAmtMax);
		builder.append("]");
		
		return builder.toString();
	}

}
