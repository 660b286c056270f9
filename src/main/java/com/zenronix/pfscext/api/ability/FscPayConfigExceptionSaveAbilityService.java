package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionSaveAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionSaveAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 新增明细
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
    invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
    + "com.zenronix.pfscext.api.ability.FscPayConfigExceptionSaveAbilityService")
public interface FscPayConfigExceptionSaveAbilityService {

    /**
     * 付款配置单异常配置新增
     *
     * 功能描述：此接口是付款配置单异常配置新增处理
     *
     * @param reqBO 必填
     * @return
     */
    @PostMapping("dealPayConfigExceptionSave")
    FscPayConfigExceptionSaveAbilityRspBO dealPayConfigExceptionSave(@RequestBody FscPayConfigExceptionSaveAbilityReqBO reqBO);
}
