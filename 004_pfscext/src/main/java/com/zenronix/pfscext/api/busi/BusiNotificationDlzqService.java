/*
 * Declares makeNotify, which takes a Dlzq notification request object and returns a Dlzq
 * notification response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqRspBO;

/**
 * api 去资质化通知书的制作接口
 */
public interface BusiNotificationDlzqService {
    BusiNotificationDlzqRspBO makeNotify(BusiNotificationDlzqReqBO reqBO);
}
