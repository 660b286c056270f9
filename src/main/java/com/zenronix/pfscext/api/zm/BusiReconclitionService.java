/*
 * Declares an OpenFeign client for the pfscext-service service, so callers can cancel a
 * reconciliation by posting a request object and getting back a reconciliation history list
 * response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiGetReconciliationServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version given here repeat the first two segments of the request path below, so
 * changing one means changing the other.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_TEST", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "pfscext-service")
@RequestMapping("FSC_GROUP_TEST/1.0.0/com.zenronix.pfscext.api.zm.BusiReconclitionService")
public interface BusiReconclitionService {

    /**
     * Sends a POST to the class-level path plus cancelReconclition, with reqBO serialized as the
     * request body.
     */
    @PostMapping("cancelReconclition")
    public ReconcilitionHisListRspBO cancelReconclition(@RequestBody BusiGetReconciliationServiceReqBO reqBO);
}
