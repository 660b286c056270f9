package com.zenronix.pfscext.mock;

import com.zenronix.pfscext.mock.bo.FscMockGetInvoiceBO;

/**
 * Description: 模拟获取发票信息
 * */
public interface FscMockGetInvoiceService {
	/**
	 * 模拟获取发票信息
	 */
	FscMockGetInvoiceBO getInvoiceData(String invoice_correct_flag);
}
