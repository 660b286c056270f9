/*
 * Assembles the outstock total export from three parts: a BusiExportHeadOutstockTotalRspBO header,
 * revenue rows and BusiExportCostRowOutstockTotalRspBO cost rows. It extends PfscExtRspBaseBO.
 * Each part is set on its own, and the head's totals are not recalculated from either list.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class BusiExportOutstockTotalRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = -669148802779471888L;

	private BusiExportHeadOutstockTotalRspBO head;

	/**
	 * Revenue and cost rows are kept in separate lists of different types, so the number of
	 * entries in each can differ.
	 */
	private List<BusiExportRevRowOutstockTotalRspBO> revRows;
	
    private List<BusiExportCostRowOutstockTotalRspBO> costRows;

	public BusiExportHeadOutstockTotalRspBO getHead() {
		return head;
	}

	public void setHead(BusiExportHeadOutstockTotalRspBO head) {
		this.head = head;
	}

	public List<BusiExportRevRowOutstockTotalRspBO> getRevRows() {
		return revRows;
	}

	public void setRevRows(List<BusiExportRevRowOutstockTotalRspBO> revRows) {
		this.revRows = revRows;
	}

	public List<BusiExportCostRowOutstockTotalRspBO> getCostRows() {
		return costRows;
	}

	public void setCostRows(List<BusiExportCostRowOutstockTotalRspBO> costRows) {
		this.costRows = costRows;
	}

	@Override
	public String toString() {
		// Calls the head's and each list element's toString(), so the text grows with the number
		// of rows.
		return "BusiExportOutstockTotalRspBO [head=" + head + ", revRows=" + revRows + ", costRows=" + costRows + "]";
	}

}
