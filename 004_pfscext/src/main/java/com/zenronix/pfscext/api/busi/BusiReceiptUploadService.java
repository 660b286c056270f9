/*
 * Declares one process method that turns a BusiReceiptUploadReqBO into a BusiReceiptUploadRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadRspBO;

public interface BusiReceiptUploadService {

	BusiReceiptUploadRspBO process(BusiReceiptUploadReqBO req);

}
