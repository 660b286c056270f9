package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscCreditCompanyQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditCompanyQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditSecondaryCompanyQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditSecondaryCompanyQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 授信维护一级二级公司查询
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditCompanyQryAbilityService")
public interface FscCreditCompanyQryAbilityService {

    /**
     * 功能描述 一级公司列表查询
     */
    @PostMapping("listPageCreditCompany")
    FscCreditCompanyQryAbilityRspBO listPageCreditCompany(@RequestBody FscCreditCompanyQryAbilityReqBO reqBO);

    /**
     * 功能描述 二级公司列表查询
     */
    @PostMapping("listPageCreditSecondaryCompany")
    FscCreditSecondaryCompanyQryAbilityRspBO listPageCreditSecondaryCompany(@RequestBody FscCreditSecondaryCompanyQryAbilityReqBO reqBO);

}
