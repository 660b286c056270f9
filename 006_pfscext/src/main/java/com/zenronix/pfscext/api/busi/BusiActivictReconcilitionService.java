package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description: 业务对账入口服务
 */

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiActivictReconcilitionService {

    /**
     * 登记对账信息入口
     * @return
     */
    BusiReconcilitionRspBO  registerReconcilition(BusiReconcilitionRepBO  reqBO);

    /**
     * 取消对账入口
     * @return
     */
    ReconcilitionHisListRspBO cancelReconclition(QueryPayPurchaseOrderInfoReqBO reqBO);

    /**
     * 京东专社--登记对账信息入口
     * @return
     */
    BusiReconcilitionRspBO  registerReconcilitionJD(BusiReconcilitionRepBO  reqBO);

    /**
     * 京东专社--取消对账入口
     * @return
     */
    ReconcilitionHisListRspBO cancelReconclitionJD(QueryPayPurchaseOrderInfoReqBO reqBO);
}
