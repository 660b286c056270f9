/*
 * Declares removal of an uploaded image from an invoice return, reporting the outcome through the
 * shared base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnDeleteFileReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 发票退单删除影像接口
 */
public interface InvoiceReturnDeleteFileService {

    PfscExtRspBaseBO process(InvoiceReturnDeleteFileReqBO invoiceReturnDeleteFileReqBO);
}
