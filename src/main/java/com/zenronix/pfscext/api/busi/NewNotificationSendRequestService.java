/*
 * Declares a Dubbo service contract that processes push information for a notification send
 * request, using related orders and notification details, and returns a base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.NotificationSendRequestReqBO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Callers must use this version and group to reach the service.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.Dubbo)
public interface NewNotificationSendRequestService {
    /**
     * Takes the send request, its orders and the notification request.
     */
    public PfscExtRspBaseBO processPushInfo(NotificationSendRequestReqBO reqBO, List<OrderInfoVO> orderInfoVOS,BusiNotificationReqBO busiNotificationReqBO);
}
