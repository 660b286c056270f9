package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscCreditCompanyQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditCompanyQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 授信维护一级二级公司导入导出
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditCompanyExcelAbilityService")
public interface FscCreditCompanyExcelAbilityService {

    /**
     * 功能描述 一级二级公司excel
     */
    @PostMapping("listPageCreditCompanyExcel")
    FscCreditCompanyQryAbilityRspBO listPageCreditCompanyExcel(@RequestBody FscCreditCompanyQryAbilityReqBO reqBO);

}
