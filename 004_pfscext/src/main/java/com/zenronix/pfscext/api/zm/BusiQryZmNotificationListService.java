package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * <p>title:对账登记查询服务</p>
 *
 */
public interface BusiQryZmNotificationListService {
    /**
     * 查询对账单列表
     * @param busiQryNotificationListReqBO 请求对象
     * @return 响应对象
     */
    public PfscExtRspPageBaseBO<BillNotificationInfoVO> qryNotifyList(BusiQryNotificationListReqBO busiQryNotificationListReqBO);
}
