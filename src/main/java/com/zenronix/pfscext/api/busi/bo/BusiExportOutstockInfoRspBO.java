/*
 * Bundles one outstock document export: a BusiExportHeadOutstockInfoRspBO header and a list of
 * BusiExportRowOutstockInfoRspBO rows. It extends PfscExtRspBaseBO for the shared response fields.
 * The class does not link the header totals to the rows.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class BusiExportOutstockInfoRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 1651005964195533246L;
	
	private BusiExportHeadOutstockInfoRspBO head;

	/**
	 * The row type lives in the same package and is used without an import. The list is stored and
	 * returned as given.
	 */
	private List<BusiExportRowOutstockInfoRspBO> rows;

	public BusiExportHeadOutstockInfoRspBO getHead() {
		return head;
	}

	public void setHead(BusiExportHeadOutstockInfoRspBO head) {
		this.head = head;
	}

	public List<BusiExportRowOutstockInfoRspBO> getRows() {
		return rows;
	}

	public void setRows(List<BusiExportRowOutstockInfoRspBO> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		// Nests the head's own toString(), so the output includes every field that the header
		// prints.
		return "BusiExportOutstockInfoRspBO [head=" + head + ", rows=" + rows + "]";
	}

}
