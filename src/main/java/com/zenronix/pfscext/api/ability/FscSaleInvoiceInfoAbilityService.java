package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscSaleInvoiceInfoAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscSaleInvoiceInfoAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscSaleInvoiceInfoNewAbilityReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 收票查询能力
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscSaleInvoiceInfoAbilityService")
public interface FscSaleInvoiceInfoAbilityService {

    /**
     * 人工收票--录入
     *
     * @param fscSaleInvoiceInfoAbilityReqBO
     * @return
     */
    @Deprecated
    @PostMapping("dealManualInvoice")
    FscSaleInvoiceInfoAbilityRspBO dealManualInvoice(@RequestBody FscSaleInvoiceInfoAbilityReqBO fscSaleInvoiceInfoAbilityReqBO);

    /**
     * 人工收票--录入
     *
     * @param fscSaleInvoiceInfoNewAbilityReqBO
     * @return
     */
    @PostMapping("dealManualInvoiceNew")
    FscSaleInvoiceInfoAbilityRspBO dealManualInvoiceNew(@RequestBody FscSaleInvoiceInfoNewAbilityReqBO fscSaleInvoiceInfoNewAbilityReqBO);
}
