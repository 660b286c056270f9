/*
 * Declares one processing operation, registered through the annotation with version 1.0.0, group
 * FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 对账单上传
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiReceiptUploadService {

    /**
     * Receives the upload request BO and answers with a BusiReceiptUploadRspBO.
     */
    BusiReceiptUploadRspBO process(BusiReceiptUploadReqBO busiReceiptUploadReqBO);

}
