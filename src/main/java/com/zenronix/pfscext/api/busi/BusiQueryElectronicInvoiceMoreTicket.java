/*
 * Declares one method, processQueryMoreTicket, from BusiQueryElectronicInvoiceMoreTicketReqBO to
 * BusiQueryElectronicInvoiceMoreTicketRspBO; unlike its siblings, the interface name lacks a
 * Service suffix.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryElectronicInvoiceMoreTicketReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryElectronicInvoiceMoreTicketRspBO;

public interface BusiQueryElectronicInvoiceMoreTicket {

	BusiQueryElectronicInvoiceMoreTicketRspBO processQueryMoreTicket(
			BusiQueryElectronicInvoiceMoreTicketReqBO req);
	
}
