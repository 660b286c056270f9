package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ExportOutStockReqBO;
import com.zenronix.pfscext.api.busi.bo.ExportOutStockRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * fsc-cnnc-ext 出库信息导出 服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiExportOutStockModekService")
public interface BusiExportOutStockModekService {
    /*
     * @description 出库信息导出服务
     */
    @PostMapping("exportOutStockInfo")
    ExportOutStockRspBO exportOutStockInfo(@RequestBody ExportOutStockReqBO ExtBO);
}
