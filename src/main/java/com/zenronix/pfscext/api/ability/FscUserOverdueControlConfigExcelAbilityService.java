/*
 * Groups three remote Excel operations on contract-overdue user control configuration behind one
 * OpenFeign client for cnnc-fsc-ext-service: template, import and export. Each call is an
 * independent POST that shares the class-level path prefix, and the interface holds no state and
 * imposes no call order.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigExportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigExportAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigImportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigImportAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigTemplateAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigTemplateAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 合同逾期用户控制配置 Excel接口
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigExcelAbilityService")
public interface FscUserOverdueControlConfigExcelAbilityService {

    /**
     * Template call: the request object is serialized into the POST body under the
     * dealUserOverdueConfigTemplate path, and the reply is read into the template response object.
     */
    @PostMapping("dealUserOverdueConfigTemplate")
    FscUserOverdueControlConfigTemplateAbilityRspBO dealUserOverdueConfigTemplate(@RequestBody FscUserOverdueControlConfigTemplateAbilityReqBO fscUserOverdueControlConfigTemplateAbilityReqBO);

    /**
     * Import call: posted to dealUserOverdueConfigImport with the whole request object as its
     * single body, and the outcome comes back in the import response object.
     */
    @PostMapping("dealUserOverdueConfigImport")
    FscUserOverdueControlConfigImportAbilityRspBO dealUserOverdueConfigImport(@RequestBody FscUserOverdueControlConfigImportAbilityReqBO fscUserOverdueControlConfigImportAbilityReqBO);

    /**
     * Export call: posted to dealUserOverdueConfigExport. Only the path and the request and
     * response types differ from the two calls above.
     */
    @PostMapping("dealUserOverdueConfigExport")
    FscUserOverdueControlConfigExportAbilityRspBO dealUserOverdueConfigExport(@RequestBody FscUserOverdueControlConfigExportAbilityReqBO fscUserOverdueControlConfigExportAbilityReqBO);
}
