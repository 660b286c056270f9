/*
 * Declares two invoice operations that take the same request type: one fetches electronic invoice
 * data through an external interface, and the other returns an invoice item list in its own
 * response type.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceItemListRspBO;

public interface BusiGetInvoiceDataService {

	/**
	 * 功能描述：调用电子发票接口 获取电子发票列表
	 * @param busiGetInvoiceDataServiceReqBO
	 *
	 * @return
	 */
	BusiGetInvoiceDataServiceRspBO getInvoiceData(BusiGetInvoiceDataServiceReqBO busiGetInvoiceDataServiceReqBO);

	/**
	 * 功能描述：查询发票列表
	 * @param busiGetInvoiceDataServiceReqBO
	 *
	 * @return
	 */
	BusiGetInvoiceItemListRspBO getInvoiceItems(BusiGetInvoiceDataServiceReqBO busiGetInvoiceDataServiceReqBO);

}
