/*
 * Declares a Feign client with one call that lists inspection bill information. It posts the
 * request BO as a JSON body and returns the decoded response BO.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscInspectionBillInfoQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscInspectionBillInfoQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The request path joins the group, the version and the fully qualified interface name, so
 * listInspectionBillInfo is posted to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscInspectionBillInfoQryAbilityService/listInspectionBillInfo
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/" + "com.zenronix.pfscext.api.ability.FscInspectionBillInfoQryAbilityService")
public interface FscInspectionBillInfoQryAbilityService {

    /**
     * 验收单信息查询
     *
     * @param reqBO 请求参数
     * @return 应答参数
     */
    @PostMapping("listInspectionBillInfo")
    FscInspectionBillInfoQryAbilityRspBO listInspectionBillInfo(@RequestBody FscInspectionBillInfoQryAbilityReqBO reqBO);
}
