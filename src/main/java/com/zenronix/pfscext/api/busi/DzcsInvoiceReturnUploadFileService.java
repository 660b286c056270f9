/*
 * Declares one process operation mapping DzcsInvoiceReturnUploadFileReqBO to
 * DzcsInvoiceReturnUploadFileRspBO, with no service annotation on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnUploadFileReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnUploadFileRspBO;

public interface DzcsInvoiceReturnUploadFileService {

    DzcsInvoiceReturnUploadFileRspBO process(DzcsInvoiceReturnUploadFileReqBO reqBO);

}
