package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.ContinuePayCheckReqBO;
import com.zenronix.pfscext.api.busi.bo.ContinuePayCheckRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述 支付申请
 *
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscApplyPayAbilityService")
public interface FscApplyPayAbilityService {

    /**
     * 功能描述 常规支付申请
     */
    @PostMapping("applyPay")
    BusiApplyPayServiceRspBO applyPay(@RequestBody BusiApplyPayServiceReqBO reqBO);

    /**
     * 功能描述 分账支付申请
     */
    @PostMapping("applyExpetionPay")
    BusiApplyPayServiceRspBO applyExpetionPay(@RequestBody BusiApplyPayServiceReqBO reqBO);

    /**
     * 功能描述 运营中心分账申请
     */
    @PostMapping("applyExceptionPayOperator")
    BusiApplyPayServiceRspBO applyExceptionPayOperator(@RequestBody BusiApplyPayServiceReqBO reqBO);

    /**
     * 功能描述 审批流完成后支付继续支付校验接口
     */
    @PostMapping("continuePayCheck")
    ContinuePayCheckRspBO continuePayCheck(@RequestBody ContinuePayCheckReqBO reqBO);

}
