package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscSaleInvoiceInfoExportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscSaleInvoiceInfoExportAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 收票导出能力
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscSaleInvoiceInfoExportAbilityService")
public interface FscSaleInvoiceInfoExportAbilityService {

    /**
     * 人工收票--导出
     *
     * @param fscSaleInvoiceInfoExportAbilityReqBO
     * @return
     */
    @PostMapping("dealManualInvoiceExport")
    FscSaleInvoiceInfoExportAbilityRspBO dealManualInvoiceExport(@RequestBody FscSaleInvoiceInfoExportAbilityReqBO fscSaleInvoiceInfoExportAbilityReqBO);

}
