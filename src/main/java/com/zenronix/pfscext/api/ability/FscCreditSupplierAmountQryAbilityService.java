package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscCreditSupplierAmountQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditSupplierAmountQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 签约主体额度查询
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditSupplierAmountQryAbilityService")
public interface FscCreditSupplierAmountQryAbilityService {

    /**
     * 功能描述 分页查询签约主体额度
     */
    @PostMapping("listPageCreditSupplierAmount")
    FscCreditSupplierAmountQryAbilityRspBO listPageCreditSupplierAmount(@RequestBody FscCreditSupplierAmountQryAbilityReqBO reqBO);

}
