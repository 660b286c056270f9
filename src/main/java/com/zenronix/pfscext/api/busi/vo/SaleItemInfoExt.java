/*
 * Carries one line item's identifiers, product text, price, quantity, tax split, order, inspection
 * and application references, and status as a mutable bean whose setters store values without
 * checks. Each field is a nullable wrapper or reference type, so an unset value stays null.
 * Nothing here derives one amount from another, so any relation among saleUnitPrice, quantity,
 * taxAmt, untaxAmt and amount holds only if the code that fills the object keeps it. The class is
 * Serializable and gives a one-line text dump through toString.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Without equals or hashCode overrides, two instances with identical field values are still
 * unequal, so sets and maps compare them by identity.
 */
public class SaleItemInfoExt implements Serializable{
	/**
	 * Fixed stream version: Java serialization rejects previously written instances with
	 * InvalidClassException if this value differs from the one they were written with.
	 */
	private static final long serialVersionUID = -6260936963883962055L;
	private Long seq;
	private Long itemNo;
	private String skuName;
	private String spec;
	private String model;
	/**
	 * BigDecimal values keep the scale the caller gives them, so 2.0 and 2.00 are both accepted
	 * here and print differently in toString.
	 */
	private BigDecimal saleUnitPrice;
	private BigDecimal quantity;
	private Long unitId;
	private String unitName;
	private BigDecimal taxRate;
	private BigDecimal taxAmt;
	private BigDecimal untaxAmt;
	private BigDecimal amount;
	private Long orderId;
	private String saleOrderCode;
	private Long inspectionId;
	private String applyNo;
	private String itemStatus;
	
	private BigDecimal quantityApplied; //累计申请数量
	private BigDecimal amountApplied;	//累计申请金额
	
	
	/**
	 * Set separately from itemStatus; changing one never updates the other, and toString prints
	 * only itemStatus.
	 */
	private String itemStatusDescr;
	/**
	 * amountApply and quantityApply are separate from the amountApplied and quantityApplied fields
	 * above. No code here links or sums the two pairs, so setting one pair leaves the other
	 * unchanged.
	 */
	private BigDecimal amountApply;
	private BigDecimal quantityApply;
	private BigDecimal orderAmt;
	/**
	 * The Date setters keep the caller's mutable java.util.Date object as given, so later changes
	 * to that object also show through the getters and toString.
	 */
	private Date orderDate;
	private Date recvDate;
	
	public Long getSeq() {
		return seq;
	}
	public void setSeq(Long seq) {
		this.seq = seq;
	}
	public Long getItemNo() {
		return itemNo;
	}
	public void setItemNo(Long itemNo) {
		this.itemNo = itemNo;
	}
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
	public BigDecimal getSaleUnitPrice() {
		return saleUnitPrice;
	}
	public void setSaleUnitPrice(BigDecimal saleUnitPrice) {
		this.saleUnitPrice = saleUnitPrice;
	}
	public BigDecimal getQuantity() {
		return quantity;
	}
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
	public Long getUnitId() {
		return unitId;
	}
	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public BigDecimal getTaxRate() {
		return taxRate;
	}
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}
	public BigDecimal getTaxAmt() {
		return taxAmt;
	}
	public void setTaxAmt(BigDecimal taxAmt) {
		this.taxAmt = taxAmt;
	}
	public BigDecimal getUntaxAmt() {
		return untaxAmt;
	}
	public void setUntaxAmt(BigDecimal untaxAmt) {
		this.untaxAmt = untaxAmt;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public String getSaleOrderCode() {
		return saleOrderCode;
	}
	public void setSaleOrderCode(String saleOrderCode) {
		this.saleOrderCode = saleOrderCode;
	}
	public String getApplyNo() {
		return applyNo;
	}
	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}
	public Long getInspectionId() {
		return inspectionId;
	}
	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}
	
	public String getItemStatus() {
		return itemStatus;
	}
	public void setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
	}
	public BigDecimal getQuantityApplied() {
		return quantityApplied;
	}
	public void setQuantityApplied(BigDecimal quantityApplied) {
		this.quantityApplied = quantityApplied;
	}
	public BigDecimal getAmountApplied() {
		return amountApplied;
	}
	public void setAmountApplied(BigDecimal amountApplied) {
		this.amountApplied = amountApplied;
	}
	public String getItemStatusDescr() {
		return itemStatusDescr;
	}
	public void setItemStatusDescr(String itemStatusDescr) {
		this.itemStatusDescr = itemStatusDescr;
	}
	public BigDecimal getAmountApply() {
		return amountApply;
	}
	public void setAmountApply(BigDecimal amountApply) {
		this.amountApply = amountApply;
	}
	public BigDecimal getQuantityApply() {
		return quantityApply;
	}
	public void setQuantityApply(BigDecimal quantityApply) {
		this.quantityApply = quantityApply;
	}
	public BigDecimal getOrderAmt() {
		return orderAmt;
	}
	public void setOrderAmt(BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}
	public Date getOrderDate() {
		return orderDate;
	}
	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}
	public Date getRecvDate() {
		return recvDate;
	}
	public void setRecvDate(Date recvDate) {
		this.recvDate = recvDate;
	}
	@Override
	public String toString() {
		// Appends label and value pairs, and StringBuilder writes any null field as the text null.
		// recvDate is printed right after itemNo and orderDate right after inspectionId,
		// itemStatusDescr is not printed, and the last two labels have no space after the comma.
		// Anything that parses this output must follow this exact layout.
		return new StringBuilder("SaleItemInfo [seq=")
				.append(seq)
				.append(", itemNo=")
				.append(itemNo)
				.append(", recvDate=")
				.append(recvDate)
				.append(", skuName=")
				.append(skuName)
				.append(", spec=")
				.append(spec)
				.append(", model=")
				.append(model)
				.append(", saleUnitPrice=")
				.append(saleUnitPrice)
				.append(", quantity=")
				.append(quantity)
				.append(", unitId=")
				.append(unitId)
				.append(", unitName=")
				.append(unitName)
				.append(", taxRate=")
				.append(taxRate)
				.append(", taxAmt=")
				.append(taxAmt)
				.append(", untaxAmt=")
				.append(untaxAmt)
				.append(", amount=")
				.append(amount)
				.append(", orderId=")
				.append(orderId)
				.append(", saleOrderCode=")
				.append(saleOrderCode)
				.append(", inspectionId=")
				.append(inspectionId)
				.append(", orderDate=")
				.append(orderDate)
				.append(", applyNo=")
				.append(applyNo)
				.append(", itemStatus=")
				.append(itemStatus)
				.append(", amountApply=")
				.append(amountApply)
				.append(", quantityApply=")
				.append(quantityApply)
				.append(", orderAmt=")
				.append(orderAmt)
				.append(",quantityApplied=")
				.append(quantityApplied)
				.append(",amountApplied=").append(amountApplied)
				.append("]").toString();
	}

	
	
}
