/*
 * Declares a Feign client with one call that batch-imports the organizations linked to an external
 * payment configuration. The request object is posted as a JSON body and the reply is decoded into
 * the response BO.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigExtOrgBatchImportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExtOrgBatchImportAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The path prefix joins the group, the version and the interface name, so the import is posted to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigExtOrgBatchImportAbilityService/dealPayConfigExtOrgBatchImport
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
    invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
    + "com.zenronix.pfscext.api.ability.FscPayConfigExtOrgBatchImportAbilityService")
public interface FscPayConfigExtOrgBatchImportAbilityService {

    /**
     * 资金付款配置外部配置关联单位批量导入
     *
     * @param reqVO 必填
     * @return
     */
    @PostMapping("dealPayConfigExtOrgBatchImport")
    FscPayConfigExtOrgBatchImportAbilityRspBO dealPayConfigExtOrgBatchImport(@RequestBody FscPayConfigExtOrgBatchImportAbilityReqBO reqVO);

}
