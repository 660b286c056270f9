/*
 * On the master instance only, hands an empty NotificationSendRequestReqBO to
 * NotificationSendRequestService.processPushInfo; nothing is logged and the result is dropped.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.api.busi.NotificationSendRequestService;
import com.zenronix.pfscext.api.busi.bo.NotificationSendRequestReqBO;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import org.springframework.beans.factory.annotation.Autowired;

public class NotificationSendRequestJob {
    @Autowired
    private NotificationSendRequestService notificationSendRequestService;

    public void execute() {
        // Returns silently when isMasterApp is false, so there is no log showing that the tick was
        // skipped.
        if (!IAmMasterAppService.isMasterApp()) {
            return;
        }
        NotificationSendRequestReqBO notificationSendRequestReqBO  = new NotificationSendRequestReqBO();
        notificationSendRequestService.processPushInfo(notificationSendRequestReqBO);
    }
}
