package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 功能描述: 撤消结算单
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface BusiZmCancelNotificationService {
    /**
     * 功能：撤消结算单
     * @param reqBO
     * @return
     */
    BusiCancelNotificationRspBO cancelNotification(BusiCancelNotificationReqBO reqBO);

}
