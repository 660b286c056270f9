/*
 * Declares the split result query as a single method. It is annotated for HSF with version 1.0.0
 * in group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationExReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationSplitGroupRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 信单调用-根据申请单号查询拆票结果
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryNotificationSplitResultService {

    // The input and output types do not follow the method's ReqBO/RspBO naming, so use
    // BusiNotificationExReqBO and BusiNotificationSplitGroupRspBO exactly as declared.
    BusiNotificationSplitGroupRspBO querySplitResult(BusiNotificationExReqBO reqBO);
}
