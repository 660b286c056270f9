package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 查询发票抬头信息
 *
 */
public interface BusiQueryOutInvoiceService {
	/**
	 * 功能描述：查询发票抬头信息
	 */
	public PfscExtRspPageBaseBO<OutInvoiceInfoRspBO> queryPageOutInvoice(OutInvoiceInfoRepBO outInvoiceInfoRepBO);

}
