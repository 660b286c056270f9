package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 功能描述: 查询结算单管理
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface BusiQryZmNotificationDetailService {
    /**
     * 功能：查询结算单管理详情第1部分（不带流程审批信息，不带结算单明细项）
     * @param reqBO
     * @return
     */
    BusiQryNtfDetailPart1RspBO qryNotifyDetailPart1(BusiQryNotificationDetailReqBO reqBO);

    /**
     * 功能：查询结算单管理详情第2部分（不带流程审批信息，不带结算单明细项）
     * @param qryNotificationDetailReqBO
     * @return
     */
    BusiQryNtfDetailPart2RspBO qryNotifyDetailPart2(BusiQryNotificationDetailReqBO qryNotificationDetailReqBO);

    /**
     * 功能：查询结算单管理详情 结算详情部分
     * @param qryNotificationDetailReqBO
     * @return
     */
    BusiQryNtfDetailRspBO qryNotifyDetailWithItemListPart(BusiQryNotificationDetailReqBO qryNotificationDetailReqBO);

}
