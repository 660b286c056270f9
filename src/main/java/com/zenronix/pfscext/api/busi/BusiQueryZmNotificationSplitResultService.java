package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationExReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationSplitGroupRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 采购发票查询
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.Dubbo})
public interface BusiQueryZmNotificationSplitResultService {

    /**
     * 拆分发票查询处理
     * @param busiNotificationExReqBO
     * @return
     */
    BusiNotificationSplitGroupRspBO querySplitResult(BusiNotificationExReqBO busiNotificationExReqBO);

}
