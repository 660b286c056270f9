/*
 * Paged response whose page entries are SaleInvoiceInfoRspBO; it declares no fields of its own.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.Data;

@Data
public class SaleInvoiceInfoServiceRspBO extends PfscExtRspPageBaseBO<SaleInvoiceInfoRspBO> {
	private static final long serialVersionUID = 3558839341208664499L;
}
