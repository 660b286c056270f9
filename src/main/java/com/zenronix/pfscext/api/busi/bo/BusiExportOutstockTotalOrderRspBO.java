/*
 * Holds an outstock total order export: untaxed, tax and overall totals as strings, plus a list of
 * OutstockTotalOrderBO rows. Totals and rows are set separately, and no code here derives one from
 * the other.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.List;

public class BusiExportOutstockTotalOrderRspBO implements Serializable {
    private static final long serialVersionUID = -438978870069618253L;

    /**
     * The three totals are text, not numbers, so they can be null or formatted in any way the
     * producer chooses.
     */
    private String notTaxAmtSum;
    
    private String taxAmtSum;
    
    private String amtSum;

    /**
     * 订单信息
     *     出账单编号	出账人	分摊金额
     */
    private List<OutstockTotalOrderBO> rows;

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

	public List<OutstockTotalOrderBO> getRows() {
		return rows;
	}

	/**
	 * Keeps the caller's list reference. Later changes to that list show up through getRows.
	 */
	public void setRows(List<OutstockTotalOrderBO> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		// Prints the three totals, then the rows list, which relies on the list's and each row's
		// own toString().
		return "BusiExportOutstockTotalOrderRspBO [notTaxAmtSum=" + notTaxAmtSum + ", taxAmtSum=" + taxAmtSum
				+ ", amtSum=" + amtSum + ", rows=" + rows + "]";
	}


}
