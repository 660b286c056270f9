/*
 * Declares a Feign client that asks cnnc-fsc-ext-service for a list of settlement-mode records.
 * The request object is posted as the body. The reply is read into RspPage parameterized with
 * SettlementModeFscQryListRspBo, not into the row type itself, so callers get the wrapper and not
 * a bare list.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here are the same strings that open the request path. The full endpoint is
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSettlementModeQryListService/settlementModeQryList.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSettlementModeQryListService")
public interface BusiSettlementModeQryListService {
    /**
     * 账期配置查询列表
     *
     * @param: [reqBo]
     * @return: com.ohaotian.plugin.base.bo.RspPage<com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryListRspBo>
     */
    @PostMapping("settlementModeQryList")
    RspPage<SettlementModeFscQryListRspBo> settlementModeQryList(@RequestBody SettlementModeFscQryListReqBo reqBo);
}
