package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 登记对账
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiApplyeconcilitionService {
    /**
     * 登记对账
     */
    BusiReconcilitionRspBO registerReconcilition(BusiReconcilitionRepBO busiApplyeconcilitionService);

    /**
     * 取消登记对账
     */
    ReconcilitionHisListRspBO cancelReconclition(QueryPayPurchaseOrderInfoReqBO reqBO);
    
    /**
     * 登记对账 JD
     */
    BusiReconcilitionRspBO registerReconcilitionJD(BusiReconcilitionRepBO busiApplyeconcilitionService);

    /**
     * 取消登记对账 JD
     */
    ReconcilitionHisListRspBO cancelReconclitionJD(QueryPayPurchaseOrderInfoReqBO reqBO);
}
