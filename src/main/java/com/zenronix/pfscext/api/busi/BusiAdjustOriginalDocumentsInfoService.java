/*
 * Service contract, invoked over HSF, for adjusting original document information.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAdjustOriginalDocumentsInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAdjustOriginalDocumentsInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 调整原始单据信息
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiAdjustOriginalDocumentsInfoService {

    // The request adds no fields beyond the shared base request, so all input comes from inherited
    // fields.
    BusiAdjustOriginalDocumentsInfoRspBO adjustOriginalDocumentsInfo(BusiAdjustOriginalDocumentsInfoReqBO reqBO);
}
