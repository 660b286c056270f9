/*
 * Holds the header of one outstock result, namely its number, application number, purchaser, date
 * and amounts, together with the list of sale order detail lines behind it. Every accessor stores
 * or returns its value as given, with no checks or calculations.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 *功能描述:查询出库单和出库对应订单详细信息的总体信息
 */
public class BusiQueryOutstockTotalDetailShowRspBO implements Serializable{
	
	/**
	 * Fixed serialization version; changing it breaks reading instances written under the old
	 * value.
	 */
	private static final long serialVersionUID = 1743716847022389539L;
	/**
	 *出库单号 
	 */
	private String outstockNo;
	/**
	 *申请单号 
	 */
	private String applyNo;
	/**
	 *采购人名称 
	 */
	private String purchaseName;
	/**
	 *出库日期
	 */
	private Date outstockDate;
	/**
	 *不含税金额
	 */
	private BigDecimal untaxAmt;
	/**
	 *税额 
	 */
	private BigDecimal taxAmt;
	/**
	 *含税金额
	 */
	private BigDecimal amount;
	/**
	 * 总价格
	 */
	private BigDecimal amt;
	/**
	 * 接收销售订单明细的信息
	 */
	private List<SaleOrderDetailInfoRspBO> saleOrderDetailList;
	

	public List<SaleOrderDetailInfoRspBO> getSaleOrderDetailList() {
		return saleOrderDetailList;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list also change this header.
	 */
	public void setSaleOrderDetailList(List<SaleOrderDetailInfoRspBO> saleOrderDetailList) {
		this.saleOrderDetailList = saleOrderDetailList;
	}

	/**
	 * amt and amount are separate fields; nothing here ties amount to untaxAmt plus taxAmt or ties
	 * either field to amt.
	 */
	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public String getOutstockNo() {
		return outstockNo;
	}

	public void setOutstockNo(String outstockNo) {
		this.outstockNo = outstockNo;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	public String getPurchaseName() {
		return purchaseName;
	}

	public void setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
	}

	/**
	 * Returns the stored Date itself; since Date is mutable, changes made through the result alter
	 * this header.
	 */
	public Date getOutstockDate() {
		return outstockDate;
	}

	public void setOutstockDate(Date outstockDate) {
		this.outstockDate = outstockDate;
	}

	public BigDecimal getUntaxAmt() {
		return untaxAmt;
	}

	public void setUntaxAmt(BigDecimal untaxAmt) {
		this.untaxAmt = untaxAmt;
	}

	public BigDecimal getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(BigDecimal taxAmt) {
		this.taxAmt = taxAmt;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		// saleOrderDetailList is not part of this text, so logging an instance shows only the
		// header values.
		return "BusiQueryOutstockTotalDetailShowRspBO [outstockNo=" + outstockNo + ", applyNo=" + applyNo
				+ ", purchaseName=" + purchaseName + ", outstockDate=" + outstockDate + ", untaxAmt=" + untaxAmt
				+ ", taxAmt=" + taxAmt + ", amount=" + amount + ", amt=" + amt + "]";
	}

}
