/*
 * Declares a Feign client that posts to cnnc-fsc-ext-service under its own class-level path. Its
 * request and response types and its method route are the same as those of
 * BusiQueryOutstockInfo4PurchaserService.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.OutstockInfoVO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 根据采购单编号查询已出库信息
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryOutstockInfoService")
public interface BusiQueryOutstockInfoService {

    /**
     * Sends params as the JSON request body. The generic OutstockInfoVO argument drives how the
     * decoder fills the response content, and the route name queryOutstockInfo has to match the
     * server's mapping exactly.
     */
    @PostMapping(value = "queryOutstockInfo")
    BusiQueryOutstockInfoRspBO<OutstockInfoVO> queryOutstockInfo(@RequestBody BusiQueryOutstockInfoReqBO params);

}
