package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailRspBO;

/**
 * <p>title:对账登记详情查询服务</p>
 *
 */
public interface BusiQryZmNotificationDetailService {

    /**
     * 查询对账单详情第一部分
     *
     * @param busiQryNotificationDetailReqBO
     * @return
     */
    public BusiQryNtfDetailPart1RspBO qryNotifyDetailPart1(BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);

    /**
     * 查询对账单详情第二部分
     *
     * @param busiQryNotificationDetailReqBO
     * @return
     */
    public BusiQryNtfDetailPart2RspBO qryNotifyDetailPart2(BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);

    /**
     * 查询对账单明细
     *
     * @param busiQryNotificationDetailReqBO
     * @return
     */
    public BusiQryNtfDetailRspBO qryNotifyDetailWithItemListPart(BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);
}
