package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 功能描述: 销售单票前结算服务
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface BusiNotificationZmService {
    /**
     * 功能： 生成结算单
     * @param reqBO
     * @return
     */
    BusiNotificationRspBO makeNotify(BusiNotificationReqBO reqBO);
}
