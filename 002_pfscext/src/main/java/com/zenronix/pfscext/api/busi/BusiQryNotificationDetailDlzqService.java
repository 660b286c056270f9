/*
 * Splits the Dlzq settlement-statement detail query into two calls that take the same request
 * type; part one reuses the common Part1 response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2DlzqRspBO;

/**
 * 结算单查询服务
 */
public interface BusiQryNotificationDetailDlzqService {

    /**
     * 查询详单说明
     * @param busiQryNotificationDetailReqBO
     * @return
     */
    BusiQryNtfDetailPart1RspBO qryNotifyDetailPart1Dlzq(BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);
    /**
     * Unlike part one, returns a Dlzq-specific response, and because the request type is shared,
     * one request object can feed both calls.
     */
    BusiQryNtfDetailPart2DlzqRspBO qryNotifyDetailPart2Dlzq(BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);
}
