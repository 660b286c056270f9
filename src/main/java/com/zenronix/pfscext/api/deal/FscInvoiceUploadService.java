/*
 * Declares one HSF operation, dealUpload, that takes an FscInvoiceUploadReqBO and returns an
 * FscPayableOrderCreateRspBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.FscInvoiceUploadReqBO;
import com.zenronix.pfscext.api.deal.bo.FscPayableOrderCreateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 发票上传 K3、PO使用
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface FscInvoiceUploadService {
    /**
     * The response type is named for payable order creation, not for upload.
     */
    FscPayableOrderCreateRspBO dealUpload(FscInvoiceUploadReqBO req);
}
