/*
 * Remote client for registering and cancelling reconciliations on cnnc-fsc-ext-service.
 * Registration calls return BusiReconcilitionRspBO. Each cancellation call takes a
 * QueryPayPurchaseOrderInfoReqBO and returns ReconcilitionHisListRspBO.
 */
package com.zenronix.pfscext.api.busi;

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

/**
 * Each method path below is appended to this prefix.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiActivictReconcilitionService")
public interface BusiActivictReconcilitionService {
    /**
     * Takes a BusiReconcilitionRepBO and posts it as the request body.
     */
    @PostMapping("registerReconcilition")
    BusiReconcilitionRspBO registerReconcilition(@RequestBody BusiReconcilitionRepBO replationAcctBo);

    /**
     * Path segments are matched literally, so cancelReconclition must keep this exact spelling to
     * reach the server endpoint.
     */
    @PostMapping("cancelReconclition")
    ReconcilitionHisListRspBO cancelReconclition(@RequestBody QueryPayPurchaseOrderInfoReqBO param);

    /**
     * Takes and returns the same types as registerReconcilition but posts to its own endpoint.
     */
    @PostMapping("registerReconcilitionJD")
    BusiReconcilitionRspBO registerReconcilitionJD(@RequestBody BusiReconcilitionRepBO replationAcctBo);

    /**
     * Mirrors cancelReconclition in types, with a separate path segment.
     */
    @PostMapping("cancelReconclitionJD")
    ReconcilitionHisListRspBO cancelReconclitionJD(@RequestBody QueryPayPurchaseOrderInfoReqBO param);

    /**
     * A third cancellation endpoint, sharing request and response types with the other two.
     */
    @PostMapping("cancelActiviceReconclition")
    ReconcilitionHisListRspBO cancelActiviceReconclition(@RequestBody QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO);
}
