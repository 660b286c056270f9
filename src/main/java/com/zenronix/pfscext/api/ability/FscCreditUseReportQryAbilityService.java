/*
 * Declares a Feign client for three paged credit-usage queries: overall usage, usage filtered by
 * purchaser or supplier, and overdue usage. Each call POSTs its request BO as a JSON body and
 * reads the reply into the matching response BO. The methods share no state, so they can be called
 * in any order.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscCreditUsePurSupQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUsePurSupQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUseReportOverdueQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUseReportOverdueQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUseReportQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUseReportQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version appear twice as separate literals, once here and once at the start of the
 * request path, and neither is derived from the other. A listPageCreditUseReport call, for
 * example, resolves to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditUseReportQryAbilityService/listPageCreditUseReport
 * on the service named cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/" + "com.zenronix.pfscext.api.ability.FscCreditUseReportQryAbilityService")
public interface FscCreditUseReportQryAbilityService {

    /**
     * 额度使用情况查询
     *
     * @param reqBO 请求参数
     * @return 应答参数
     */
    @PostMapping("listPageCreditUseReport")
    FscCreditUseReportQryAbilityRspBO listPageCreditUseReport(@RequestBody FscCreditUseReportQryAbilityReqBO reqBO);

    /** 根据采购方或供应商查询额度信息
     *
     * @param reqBO 请求参数
     * @return 应答参数
     */
    @PostMapping("listPageCreditUsePurAndSup")
    FscCreditUsePurSupQryAbilityRspBO listPageCreditUsePurAndSup(@RequestBody FscCreditUsePurSupQryAbilityReqBO reqBO);

    /**
     * 额度使用逾期情况查询
     *
     * @param reqBO 请求参数
     * @return 应答参数
     */
    @PostMapping("listPageCreditUseReportOverdue")
    FscCreditUseReportOverdueQryAbilityRspBO listPageCreditUseReportOverdue(@RequestBody FscCreditUseReportOverdueQryAbilityReqBO reqBO);
}
