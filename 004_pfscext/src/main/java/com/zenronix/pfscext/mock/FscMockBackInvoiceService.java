/*
 * Declares one call that builds a mock invoice record from a voucher number.
 */
package com.zenronix.pfscext.mock;

import com.zenronix.pfscext.mock.bo.FscMockBackInvoiceBO;

/**
 * Description: 模拟上送发票信息
 * */
public interface FscMockBackInvoiceService {
	public FscMockBackInvoiceBO mockBackData(String voucher_no);
}
