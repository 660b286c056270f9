/*
 * Declares a Feign client with five POST routes on cnnc-fsc-ext-service that share one class-level
 * prefix. Register and cancel each come in a plain and a JD form, where each form takes the same
 * request type as its counterpart. Cancel calls return ReconcilitionHisListRspBO; register calls
 * and the reconcilition route return BusiReconcilitionRspBO.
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
 *对账：包含注册，取消，勾兑,对账的包不同
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiReconcilitionService")
public interface BusiReconcilitionService {
    /**
     * Posts a BusiReconcilitionRepBO as JSON to registerReconcilition and decodes the reply into
     * BusiReconcilitionRspBO.
     */
    @PostMapping(value = "registerReconcilition")
    BusiReconcilitionRspBO registerReconcilition(@RequestBody BusiReconcilitionRepBO params);

    /**
     * Takes a QueryPayPurchaseOrderInfoReqBO rather than the register request type. The route
     * string cancelReconclition is used exactly as written and must match the server's mapping.
     */
    @PostMapping(value = "cancelReconclition")
    ReconcilitionHisListRspBO cancelReconclition(@RequestBody QueryPayPurchaseOrderInfoReqBO params);

    /**
     * Has the same request and response types as registerReconcilition but a separate route, so
     * the server can handle the two differently.
     */
    @PostMapping(value = "registerReconcilitionJD")
    BusiReconcilitionRspBO registerReconcilitionJD(@RequestBody BusiReconcilitionRepBO params);

    /**
     * Is the JD counterpart of cancelReconclition, with the same request and return types and the
     * route cancelReconclitionJD spelled as it stands.
     */
    @PostMapping(value = "cancelReconclitionJD")
    ReconcilitionHisListRspBO cancelReconclitionJD(@RequestBody QueryPayPurchaseOrderInfoReqBO params);

    /**
     * Takes the same request type as the cancel calls but returns BusiReconcilitionRspBO, the
     * response type of the register calls.
     */
    @PostMapping(value = "reconcilition")
    BusiReconcilitionRspBO reconcilition(@RequestBody QueryPayPurchaseOrderInfoReqBO params);
}
