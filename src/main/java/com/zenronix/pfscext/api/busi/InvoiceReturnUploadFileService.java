/*
 * Declares image upload for an invoice return. Unlike image deletion, it returns a dedicated
 * response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnUploadFileReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnUploadFileRspBO;

/**
 * 发票退单影像上传接口
 */
public interface InvoiceReturnUploadFileService {

    InvoiceReturnUploadFileRspBO process(InvoiceReturnUploadFileReqBO invoiceReturnUploadFileReqBO);
}
