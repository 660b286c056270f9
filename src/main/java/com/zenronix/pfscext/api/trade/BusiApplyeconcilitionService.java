/*
 * Declares a Feign client with register and cancel calls. The two register endpoints take
 * BusiReconcilitionRepBO and return BusiReconcilitionRspBO. The two cancel endpoints take
 * QueryPayPurchaseOrderInfoReqBO and return ReconcilitionHisListRspBO. Each JD-suffixed method has
 * the same signature as its counterpart and differs only in its path.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.BusiApplyeconcilitionService")
public interface BusiApplyeconcilitionService {

    @PostMapping("registerReconcilition")
    BusiReconcilitionRspBO registerReconcilition(@RequestBody BusiReconcilitionRepBO reconcilitionPushRepBO);

    @PostMapping("cancelReconclition")
    ReconcilitionHisListRspBO cancelReconclition(@RequestBody QueryPayPurchaseOrderInfoReqBO reconcilitionPullReqBO);

    /**
     * The request and response types match registerReconcilition exactly, so the endpoint reached
     * depends only on which method the caller invokes.
     */
    @PostMapping("registerReconcilitionJD")
    BusiReconcilitionRspBO registerReconcilitionJD(@RequestBody BusiReconcilitionRepBO reconcilitionPushRepBO);

    @PostMapping("cancelReconclitionJD")
    ReconcilitionHisListRspBO cancelReconclitionJD(@RequestBody QueryPayPurchaseOrderInfoReqBO reconcilitionPullReqBO);
}
