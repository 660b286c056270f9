/*
 * Notification list query that maps a list request to a paged base response carrying
 * BillNotificationInfoVO items.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 通知书查询接口
 */
public interface BusiQryNotificationListService {
    PfscExtRspPageBaseBO<BillNotificationInfoVO> qryNotifyList(BusiQryNotificationListReqBO reqBO);
}
