package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigSecondaryCompanyCheckImportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigSecondaryCompanyCheckImportAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigSecondaryCompanySaveImportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigSecondaryCompanySaveImportAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 总账期-二级客商批量导入保存(事务)
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigSecondaryCompanySaveImportAbilityService")
public interface FscPayConfigSecondaryCompanySaveImportAbilityService {

    /**
     * 总账期-二级客商批量导入校验
     *
     * @param fscPayConfigSecondaryCompanyCheckImportAbilityReqBO
     * @return
     */
    @PostMapping("dealPayConfigSecondaryCompanyCheckImport")
    FscPayConfigSecondaryCompanyCheckImportAbilityRspBO dealPayConfigSecondaryCompanyCheckImport(@RequestBody FscPayConfigSecondaryCompanyCheckImportAbilityReqBO fscPayConfigSecondaryCompanyCheckImportAbilityReqBO);

    /**
     * 总账期-二级客商批量导入保存(事务)
     *
     * @param fscPayConfigSecondaryCompanySaveImportAbilityReqBO
     * @return
     */
    @PostMapping("dealPayConfigSecondaryCompanySaveImport")
    FscPayConfigSecondaryCompanySaveImportAbilityRspBO dealPayConfigSecondaryCompanySaveImport(@RequestBody FscPayConfigSecondaryCompanySaveImportAbilityReqBO fscPayConfigSecondaryCompanySaveImportAbilityReqBO);
}
