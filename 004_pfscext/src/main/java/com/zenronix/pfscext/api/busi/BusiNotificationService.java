/*
 * Declares makeNotify, which turns a notification request object into a notification response
 * object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;

public interface BusiNotificationService {
    BusiNotificationRspBO makeNotify(BusiNotificationReqBO reqBO);
}
