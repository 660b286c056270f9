package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscBillSystemPaymentFlowInfoAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscBillSystemPaymentFlowInfoAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCnerpPaymentFlowInfoAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCnerpPaymentFlowInfoAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 支付/到账流水信息同步
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPaymentFlowSyncAbilityService")
public interface FscPaymentFlowSyncAbilityService {

    /**
     * 计费支付流水同步
     *
     * @param fscBillSystemPaymentFlowInfoAbilityReqBO
     * @return
     */
    @PostMapping("addBillSystemPaymentFlowInfo")
    FscBillSystemPaymentFlowInfoAbilityRspBO addBillSystemPaymentFlowInfo(@RequestBody FscBillSystemPaymentFlowInfoAbilityReqBO fscBillSystemPaymentFlowInfoAbilityReqBO);

    /**
     * cnerp到账流水同步
     *
     * @param fscCnerpPaymentFlowInfoAbilityReqBO
     * @return
     */
    @PostMapping("addCnerpPaymentFlowInfo")
    FscCnerpPaymentFlowInfoAbilityRspBO addCnerpPaymentFlowInfo(@RequestBody FscCnerpPaymentFlowInfoAbilityReqBO fscCnerpPaymentFlowInfoAbilityReqBO);
}
