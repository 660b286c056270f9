package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 征信导出出库流水接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.comb.FscExportOutStockInfoCombService")
@FeignClient(value = "cnnc-fsc-ext-service")
public interface FscExportOutStockInfoCombService {
    /**
     * 征信导出出库流水接口
     *
     * @param reqBO
     * @return
     */
    @PostMapping("exportData")
    FscExportOutStockInfoCombRspBo exportData(@RequestBody FscExportOutStockInfoCombReqBo reqBO);
}
