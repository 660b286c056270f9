/*
 * Declares a Feign client with two POST routes on cnnc-fsc-ext-service that take the same request
 * type, SettlementModeExceptFscQryListReqBo. One route returns a page of list rows wrapped in
 * RspPage from the plugin base library. The other returns a single
 * SettlementModeExceptFscQryRspBo, so one request object can drive both the list call and the
 * single query.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryListRspBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeExceptFscQryRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 结算方式申请
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSettlementModeExceptQryListService")
public interface BusiSettlementModeExceptQryListService {

    /**
     * Posts params as JSON and decodes the reply as RspPage of
     * SettlementModeExceptFscQryListRspBo. The generic argument tells the decoder what type the
     * page's rows hold.
     */
    @PostMapping(value = "settlementModeExceptQryList")
    RspPage<SettlementModeExceptFscQryListRspBo> settlementModeExceptQryList(@RequestBody SettlementModeExceptFscQryListReqBo params);

    /**
     * Reuses the list request type, so fields set for the list query are sent here too. The reply
     * is decoded into one SettlementModeExceptFscQryRspBo rather than a page.
     */
    @PostMapping(value = "qrySettlementModeReceptOrSettlement")
    SettlementModeExceptFscQryRspBo qrySettlementModeReceptOrSettlement(
            @RequestBody SettlementModeExceptFscQryListReqBo reqBo);

}
