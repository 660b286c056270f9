/*
 * Declares a Feign client for creating on-account registration detail records on
 * cnnc-fsc-ext-service. The interface holds no logic: calls go as HTTP POSTs under a prefix built
 * from the group, the version and the interface name, and the remote service does all the work.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：创建挂账登记明细
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCreateEntryInfoService")
public interface BusiCreateEntryInfoService {

    /**
     * Sends reqBO as the request body to addEntryInfo, and maps the service reply onto the
     * response BO for the caller.
     */
    @PostMapping("addEntryInfo")
    BusiCreateEntryInfoRspBO addEntryInfo(@RequestBody BusiCreateEntryInfoReqBO reqBO);

}
