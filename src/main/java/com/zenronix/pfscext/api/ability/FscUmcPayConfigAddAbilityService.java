package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigAddAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigAddAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigCompanyStopAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigCompanyStopAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigOutPersonAddAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigOutPersonAddAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 账期数据新增
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUmcPayConfigAddAbilityService")
public interface FscUmcPayConfigAddAbilityService {

    /**
     * 账期数据新增
     *
     * @param fscUmcPayConfigAddAbilityReqBO
     * @return
     */
    @PostMapping("dealAddPayConfig")
    FscUmcPayConfigAddAbilityRspBO dealAddPayConfig(@RequestBody FscUmcPayConfigAddAbilityReqBO fscUmcPayConfigAddAbilityReqBO);

    /**
     * 账期数据新增新平台人员数据新增
     *
     * @param fscUmcPayConfigOutPersonAddAbilityReqBO
     * @return
     */
    @PostMapping("dealAddPayConfigOutPerson")
    FscUmcPayConfigOutPersonAddAbilityRspBO dealAddPayConfigOutPerson(@RequestBody FscUmcPayConfigOutPersonAddAbilityReqBO fscUmcPayConfigOutPersonAddAbilityReqBO);


    /**
     * 账期公司停用
     *
     * @param fscUmcPayConfigCompanyStopAbilityReqBO
     * @return
     */
    @PostMapping("dealPayConfigCompanyStop")
    FscUmcPayConfigCompanyStopAbilityRspBO dealPayConfigCompanyStop(@RequestBody FscUmcPayConfigCompanyStopAbilityReqBO fscUmcPayConfigCompanyStopAbilityReqBO);
}
