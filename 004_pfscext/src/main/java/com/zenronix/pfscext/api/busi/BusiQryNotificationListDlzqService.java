/*
 * Notification list query that takes a list request and returns a paged base response of
 * BillNotificationInfoVO items.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 通知书查询接口
 */
public interface BusiQryNotificationListDlzqService {

    PfscExtRspPageBaseBO<BillNotificationInfoVO> qryNotifyList(BusiQryNotificationListReqBO reqBO);
}
