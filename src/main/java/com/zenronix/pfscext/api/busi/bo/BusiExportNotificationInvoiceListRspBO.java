/*
 * Adds no fields. It fixes the paged response base class PfscExtRspPageBaseBO to
 * BusiExportNotificationInvoiceInfoVO items, so paging and row storage come entirely from that
 * base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BusiExportNotificationInvoiceInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiExportNotificationInvoiceListRspBO extends PfscExtRspPageBaseBO<BusiExportNotificationInvoiceInfoVO> {

	private static final long serialVersionUID = 3683179717548320988L;

	@Override
	public String toString() {
		// Base text first, then this class's name with empty braces, because the class has no
		// fields of its own to print.
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString())
				.append("BusiExportNotificationInvoiceListRspBO{} ");
		return builder.toString();
	}

}
