package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 修改收付款结果的能力
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayResultModifyAbilityService")
public interface FscPayResultModifyAbilityService {

    /**
     * 修改收付款结果的能力
     *
     * @param busiPayResultModifyReqBO
     * @return
     */
    @PostMapping("modifyResult")
    BusiPayResultModifyRspBO modifyResult(@RequestBody BusiPayResultModifyReqBO busiPayResultModifyReqBO);


}
