package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 结算单查询服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQryNotificationDetailService {

    /**
     * 查询详单说明
     * @param busiQryNotificationDetailReqBO
     * @return
     */
    BusiQryNtfDetailPart1RspBO qryNotifyDetailPart1(BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);

    /**
     * 查询日通用、集团、基地加增值成员项
     * @param busiQryNotificationDetailReqBO
     * @return
     */
    BusiQryNtfDetailPart2RspBO qryNotifyDetailPart2(BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);

    /**
     * 查询物流所有类型成员项 包括详单说明
     * @param busiQryNotificationDetailReqBO
     * @return
     */
    BusiQryNtfDetailRspBO qryNotifyDetailWithItemListPart(BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);
}
