/*
 * Response bean returning a record count and a total amount on top of the shared response fields
 * of PfscExtRspBaseBO. It holds the values only and computes nothing.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;

public class BusiSumUpSaleOrderInfoXbjRspBO extends PfscExtRspBaseBO {
private static final long serialVersionUID = 2456193987948996075L;
	
    private Integer recordsTotal;
    /**
     * Being a BigDecimal, totalAmt keeps its exact decimal scale. Null is allowed, and no link to
     * recordsTotal is checked.
     */
    private BigDecimal totalAmt;
	public Integer getRecordsTotal() {
		return recordsTotal;
	}
	public void setRecordsTotal(Integer recordsTotal) {
		this.recordsTotal = recordsTotal;
	}
	public BigDecimal getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(BigDecimal totalAmt) {
		this.totalAmt = totalAmt;
	}
	@Override
	public String toString() {
		// Appends the base class's text after a period, so the result reads like
		// "...[recordsTotal=3, totalAmt=12.50.<base text>]".
		StringBuilder builder = new StringBuilder();
		builder.append("BusiSumUpSaleOrderInfoDlzqRspBO[");
		builder.append("recordsTotal=").append(recordsTotal);
		builder.append(", totalAmt=").append(totalAmt).append(".");
		builder.append(super.toString()).append("]");
		return builder.toString();
	}
}
