/*
 * Declares the bulk electronic invoice query as one method, with no TempServiceInfo annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryElectronicInvoiceMoreTicketReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryElectronicInvoiceMoreTicketRspBO;

/**
 * 信单调用-发票批量提取查询接口
 *
 *
 */
public interface BusiQueryElectronicInvoiceMoreTicket {
    /**
     * The whole query arrives in one request BO, and the parameter is named after its type.
     */
    BusiQueryElectronicInvoiceMoreTicketRspBO processQueryMoreTicket(BusiQueryElectronicInvoiceMoreTicketReqBO busiQueryElectronicInvoiceMoreTicketReqBO);
}
