/*
 * Declares a Feign client that asks cnnc-fsc-ext-service to add an on-account registration
 * summary. It is separate from the detail-creation client and has its own path prefix, so each one
 * can be routed and changed on its own. The prefix embeds the group and version values from the
 * annotations.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryToatalInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryToatalInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：添加挂账登记汇总
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCreateEntryTotalInfoService")
public interface BusiCreateEntryTotalInfoService {

    /**
     * Posts the summary request as the JSON body to createEntryTotalInfo, and returns the
     * service's reply as the response BO.
     */
    @PostMapping("createEntryTotalInfo")
    BusiCreateEntryToatalInfoRspBO createEntryTotalInfo(@RequestBody BusiCreateEntryToatalInfoReqBO reqBO);
}
