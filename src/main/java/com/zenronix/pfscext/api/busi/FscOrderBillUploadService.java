/*
 * Declares one remotely exposed operation that uploads invoice information, exposed through the
 * group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadRspBO;

import java.util.List;
import java.util.Map;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述:发票信息上传到运营商
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscOrderBillUploadService {
    // Takes a map from string keys to raw lists instead of a request object. The keys and list
    // element types must be agreed outside this signature.
    FscOrderBillUploadRspBO uploadOrderBill(Map<String, List> map);
}
