/*
 * Holds an incoming summary bill export: three total strings and a list of InSummaryBO rows from
 * the same package. The totals are set independently of the rows, so nothing here sums the rows or
 * checks them against the totals.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.List;

public class BusiExportInSummaryBillRspBO implements Serializable {

	private static final long serialVersionUID = -3364099874921497654L;

	/**
	 * Untaxed, tax and overall totals are text. Their format and rounding come from the code that
	 * sets them.
	 */
	private String notTaxAmtSum;
    
    private String taxAmtSum;
    
    private String amtSum;
    
    private List<InSummaryBO> rows;

	public String getNotTaxAmtSum() {
		return notTaxAmtSum;
	}

	public void setNotTaxAmtSum(String notTaxAmtSum) {
		this.notTaxAmtSum = notTaxAmtSum;
	}

	public String getTaxAmtSum() {
		return taxAmtSum;
	}

	public void setTaxAmtSum(String taxAmtSum) {
		this.taxAmtSum = taxAmtSum;
	}

	public String getAmtSum() {
		return amtSum;
	}

	public void setAmtSum(String amtSum) {
		this.amtSum = amtSum;
	}

	public List<InSummaryBO> getRows() {
		return rows;
	}

	/**
	 * Stores the caller's list reference, and getRows returns that same list, null included.
	 */
	public void setRows(List<InSummaryBO> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		return "BusiExportInSummaryBillRspBO [notTaxAmtSum=" + notTaxAmtSum + ", taxAmtSum=" + taxAmtSum + ", amtSum="
				+ amtSum + ", rows=" + rows + "]";
	}

}
