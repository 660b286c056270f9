/*
 * Declares a Feign client whose one call sends a BusiNotificationExReqBO and decodes a
 * BusiNotificationSplitGroupRspBO, so neither type follows the interface's naming.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationExReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationSplitGroupRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The URL is this prefix plus querySplitResult, and the server must expose that exact path under
 * the interface's full name.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryNotificationSplitResultService")
public interface BusiQueryNotificationSplitResultService {

    /**
     * 拆分结果汇总列表
     * @param reqBO 请求参数
     * @return 返回参数
     */
    @PostMapping("querySplitResult")
   BusiNotificationSplitGroupRspBO querySplitResult(@RequestBody BusiNotificationExReqBO reqBO);
}
