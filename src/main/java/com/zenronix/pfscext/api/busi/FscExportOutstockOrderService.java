package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockOrderBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 导出出库单数据接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscExportOutstockOrderService")
public interface FscExportOutstockOrderService {
    
    /**
     * 导出出库单数据接口 
     */
    @PostMapping("qryOutstockOrderData")
    PfscExtRspPageBaseBO<BusiQryOutstockOrderBO> qryOutstockOrderData(@RequestBody BusiQueryOutstockTotalReqBO reqBO);

}
