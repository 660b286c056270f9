/*
 * Declares a Feign client with four calls that share one signature. Each takes the base request
 * and returns the base response. Each POSTs to a different segment under this interface's prefix
 * on cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: (单勾兑失败后消息推送)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.FscApplyAdviceService")
public interface FscApplyAdviceService {

    // Since all four methods accept the same base request, the path segment is the only thing that
    // separates one kind of notice from another.
    @PostMapping("matchUpNoApplyAdvice")
    PfscExtRspBaseBO matchUpNoApplyAdvice(@RequestBody PfscExtReqBaseBO level2Req);

    // Same types as the others; routed to tradeDownNoApplyAdvice.
    @PostMapping("tradeDownNoApplyAdvice")
    PfscExtRspBaseBO tradeDownNoApplyAdvice(@RequestBody PfscExtReqBaseBO level2Req);

    // Same types as the others; routed to tradeUpNoApplyAdvice.
    @PostMapping("tradeUpNoApplyAdvice")
    PfscExtRspBaseBO tradeUpNoApplyAdvice(@RequestBody PfscExtReqBaseBO level2Req);

    // Same types as the others; routed to redundancyNoApplyAdvice.
    @PostMapping("redundancyNoApplyAdvice")
    PfscExtRspBaseBO redundancyNoApplyAdvice(@RequestBody PfscExtReqBaseBO level2Req);
}
