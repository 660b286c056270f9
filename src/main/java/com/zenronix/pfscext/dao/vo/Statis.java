/*
 * Holds one row of totals: a notification number, a group count and three BigDecimal amounts, each
 * set and read through plain accessors. toString lists all five values.
 */
package com.zenronix.pfscext.dao.vo;

import java.math.BigDecimal;

public class Statis {
	private String notificationNo;
	/**
	 * A boxed Integer, so an unset count is null rather than 0, and toString prints it as null.
	 */
	private Integer grpCount;
	/**
	 * The three totals are set independently. Nothing here keeps totAmt equal to totUntaxAmt plus
	 * totTaxAmt, or fills one total from the other two.
	 */
	private BigDecimal totAmt; 
	private BigDecimal totUntaxAmt;
	private BigDecimal totTaxAmt;
	
	public BigDecimal getTotAmt() {
		return totAmt;
	}

	public BigDecimal getTotUntaxAmt() {
		return totUntaxAmt;
	}

	public BigDecimal getTotTaxAmt() {
		return totTaxAmt;
	}

	public void setTotAmt(BigDecimal totAmt) {
		this.totAmt = totAmt;
	}

	public void setTotUntaxAmt(BigDecimal totUntaxAmt) {
		this.totUntaxAmt = totUntaxAmt;
	}

	public void setTotTaxAmt(BigDecimal totTaxAmt) {
		this.totTaxAmt = totTaxAmt;
	}

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public Integer getGrpCount() {
		return grpCount;
	}

	public void setGrpCount(Integer grpCount) {
		this.grpCount = grpCount;
	}
	
	/**
	 * Lists all five fields in declaration order, and StringBuilder writes each unset one as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Statis [notificationNo=");
		builder.append(notificationNo);
		builder.append(", grpCount=");
		builder.append(grpCount);
		builder.append(", totAmt=");
		builder.append(totAmt);
		builder.append(", totUntaxAmt=");
		builder.append(totUntaxAmt);
		builder.append(", totTaxAmt=");
		builder.append(totTaxAmt);
		builder.append("]");
		return builder.toString();
	}

}
