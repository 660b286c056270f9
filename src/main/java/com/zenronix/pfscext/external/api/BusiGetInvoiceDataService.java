package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceItemListRspBO;

/**
 * jd票t+接口
 */
public interface BusiGetInvoiceDataService {


    /**
     *BusiGetInvoiceDataVO {@link com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO}
     * jd票t+接口
     * @return  rspBO {@link com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceRspBO}
     */
    public BusiGetInvoiceDataServiceRspBO getInvoiceData(BusiGetInvoiceDataServiceReqBO busiGetInvoiceDataVO);

	/**
	 * 功能描述：查询发票列表
	 * @param busiGetInvoiceDataServiceReqBO
	 *
	 * @return
	 */
	BusiGetInvoiceItemListRspBO getInvoiceItems(BusiGetInvoiceDataServiceReqBO busiGetInvoiceDataServiceReqBO);
}
