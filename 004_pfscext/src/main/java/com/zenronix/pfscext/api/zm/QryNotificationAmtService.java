package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtReqBO;
import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtRspBO;

/**
 * Its method declares throws Exception, so every caller must catch or rethrow it.
 */
public interface QryNotificationAmtService {
    /**
     * 查询订单已登记金额
     *
     * @param reqBO 请求对象
     * @return 响应对象
     * @throws Exception
     */
    public QryNotificationAmtRspBO makeNotify(QryNotificationAmtReqBO reqBO) throws Exception;
}
