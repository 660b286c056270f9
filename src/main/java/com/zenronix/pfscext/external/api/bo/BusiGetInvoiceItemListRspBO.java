/*
 * Plain holder that pairs a list of invoice item objects with one invoice data response, using
 * hand-written getters and setters rather than Lombok.
 */
package com.zenronix.pfscext.external.api.bo;

import java.util.List;

public class BusiGetInvoiceItemListRspBO {

	/**
	 * Null until set. The setter stores the caller's list reference as given, so outside changes
	 * to that list show through here.
	 */
	private List<BusiGetInvoiceItemBO> busiGetInvoiceItemBOs;

	private BusiGetInvoiceDataRspVO busiGetInvoiceDataRspVO;

	public List<BusiGetInvoiceItemBO> getBusiGetInvoiceItemBOs() {
		return busiGetInvoiceItemBOs;
	}

	public void setBusiGetInvoiceItemBOs(List<BusiGetInvoiceItemBO> busiGetInvoiceItemBOs) {
		this.busiGetInvoiceItemBOs = busiGetInvoiceItemBOs;
	}

	public BusiGetInvoiceDataRspVO getBusiGetInvoiceDataRspVO() {
		return busiGetInvoiceDataRspVO;
	}

	public void setBusiGetInvoiceDataRspVO(BusiGetInvoiceDataRspVO busiGetInvoiceDataRspVO) {
		this.busiGetInvoiceDataRspVO = busiGetInvoiceDataRspVO;
	}
}
