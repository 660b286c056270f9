/*
 * Declares a Spring Cloud OpenFeign client for the cnnc-fsc-ext-service service with two POST
 * operations that take the same request type and return the same response type. One queries a
 * settlement-mode detail and the other validates it. Each call serializes reqBo as the request
 * body and reads the response body back into SettlementModeFscQryDetailRspBo.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryDetailRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Both method paths are added to this prefix, so the validate call goes to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSettlementModeQryDetailService/settlementModeQryDetailValidate.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSettlementModeQryDetailService")
public interface BusiSettlementModeQryDetailService {
    /**
     * 账期配置查询
     *
     * @param: [reqBo]
     * @return: com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryDetailRspBo
     */
    @PostMapping("settlementModeQryDetail")
    SettlementModeFscQryDetailRspBo settlementModeQryDetail(@RequestBody SettlementModeFscQryDetailReqBo reqBo);

    /**
     * 账期配置查询校验
     *
     * @param: [reqBo]
     * @return: com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryDetailRspBo
     */
    @PostMapping("settlementModeQryDetailValidate")
    SettlementModeFscQryDetailRspBo settlementModeQryDetailValidate(@RequestBody SettlementModeFscQryDetailReqBo reqBo);
}
