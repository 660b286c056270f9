/*
 * Declares one HSF operation, uploadOrderBill, mapping an FscOrderBillUploadReqBO to an
 * FscOrderBillUploadRspBO.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 财务手工上传重新同步采购单接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface FscOrderBillUploadCombService {
    /**
     * Both the request and response types are imported from busi.bo.
     */
    FscOrderBillUploadRspBO uploadOrderBill(FscOrderBillUploadReqBO reqBO);
}
