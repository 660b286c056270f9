/*
 * Declares a Feign client with one call that saves the organizations linked to an external payment
 * configuration, described as a Sem import. The parameter is named reqVO but its type is a request
 * BO; it is posted as a JSON body.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigExtOrgSaveImportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExtOrgSaveImportAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version literals are repeated in the path, so a save is posted to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigExtOrgSaveImportAbilityService/dealPayConfigExtOrgSaveImport
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
    invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
    + "com.zenronix.pfscext.api.ability.FscPayConfigExtOrgSaveImportAbilityService")
public interface FscPayConfigExtOrgSaveImportAbilityService {

    /**
     * 资金付款配置外部配置关联单位保存（Sem导入）
     *
     * @param reqVO 必填
     * @return
     */
    @PostMapping("dealPayConfigExtOrgSaveImport")
    FscPayConfigExtOrgSaveImportAbilityRspBO dealPayConfigExtOrgSaveImport(@RequestBody FscPayConfigExtOrgSaveImportAbilityReqBO reqVO);

}
