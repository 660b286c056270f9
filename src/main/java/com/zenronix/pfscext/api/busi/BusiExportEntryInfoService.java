/*
 * Declares a Feign client for exporting on-account registration details on cnnc-fsc-ext-service.
 * Feign generates the proxy, and the annotations give the target service and a path prefix of
 * group, version and interface name that the server must mirror.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ExportEntryInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ExportEntryInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：挂账登记明细导出
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiExportEntryInfoService")
public interface BusiExportEntryInfoService {


    /**
     * Sends the export request as the JSON body to exportEntryInfo, and maps the reply onto
     * ExportEntryInfoRspBO.
     */
    @PostMapping("exportEntryInfo")
    ExportEntryInfoRspBO exportEntryInfo(@RequestBody ExportEntryInfoReqBO reqBO);
}
