/*
 * Declares a Feign client for the "cnnc-fsc-ext-service" Spring Cloud service. Each call is posted
 * under a path built from the group, the version and the full interface name. All three operations
 * send the same PrepaymentRefundAmountBO as the JSON body. They differ only in what they return: a
 * base response object, an array of amounts, or a single amount.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.PrepaymentRefundAmountBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description: 预付款反算金额计算服务
 */
@TempServiceInfo(version = "1.0.0", group="FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.ReverseAmountCalculationService")
public interface ReverseAmountCalculationService {

    @PostMapping("calculatePrepaymentRefundAmountA")
    PfscExtRspBaseBO calculatePrepaymentRefundAmountA(@RequestBody PrepaymentRefundAmountBO prepaymentRefundAmountBO);

    /**
     * The amounts come back as a bare array, so callers must rely on the position of each element
     * rather than on named fields.
     */
    @PostMapping("calculatePrepaymentRefundAmountB")
    BigDecimal[] calculatePrepaymentRefundAmountB(@RequestBody PrepaymentRefundAmountBO prepaymentRefundAmountBO);

    @PostMapping("calculatePrepaymentRefundAmountC")
    BigDecimal calculatePrepaymentRefundAmountC(@RequestBody PrepaymentRefundAmountBO prepaymentRefundAmountBO);
}
