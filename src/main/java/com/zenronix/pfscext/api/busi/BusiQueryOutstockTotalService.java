/*
 * Declares a Feign client for the first level of the outstock listing. A caller drills down
 * through BusiQueryOutstockTotalDetailService, which shares the same route name under its own
 * class path.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 已出库到货列表第一层
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryOutstockTotalService")
public interface BusiQueryOutstockTotalService {

    /**
     * Sends params as the JSON body to this interface's queryListPage route and decodes the reply
     * into BusiQueryOutstockTotalRspBO. Unlike the outstock detail and outstock info clients, the
     * response type here carries no type argument.
     */
    @PostMapping(value = "queryListPage")
    BusiQueryOutstockTotalRspBO queryListPage(@RequestBody BusiQueryOutstockTotalReqBO params);
}
