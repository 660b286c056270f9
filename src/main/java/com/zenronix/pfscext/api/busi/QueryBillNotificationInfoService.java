/*
 * Declares one lookup contract with no service annotation, unlike the HSF-exposed interfaces.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryBillNotificationInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillNotificationInfoRspBO;

/**
 * 发票代开通知单详情查询
 *
 */
public interface QueryBillNotificationInfoService {
    QueryBillNotificationInfoRspBO deleteAndqueryBillNotifiInfo(QueryBillNotificationInfoReqBO reqBO);

}
