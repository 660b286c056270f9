package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigSecondaryCompanyBatchImportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigSecondaryCompanyBatchImportAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 总账期-二级客商批量导入
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigSecondaryCompanyBatchImportAbilityService")
public interface FscPayConfigSecondaryCompanyBatchImportAbilityService {

    /**
     * 总账期-二级客商批量导入
     *
     * @param fscPayConfigSecondaryCompanyBatchImportAbilityReqBO
     * @return
     */
    @PostMapping("dealPayConfigSecondaryCompanyBatchImport")
    FscPayConfigSecondaryCompanyBatchImportAbilityRspBO dealPayConfigSecondaryCompanyBatchImport(@RequestBody FscPayConfigSecondaryCompanyBatchImportAbilityReqBO fscPayConfigSecondaryCompanyBatchImportAbilityReqBO);
}
