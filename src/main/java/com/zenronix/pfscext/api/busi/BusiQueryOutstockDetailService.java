/*
 * Declares a Spring Cloud Feign client for the cnnc-fsc-ext-service application. A caller injects
 * the interface, and each call becomes an HTTP POST to the class-level path plus the method's own
 * path. The FSC_GROUP_DEV/1.0.0 prefix repeats the group and version given in @TempServiceInfo.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockDetaiReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockDetaiRspBO;
import com.zenronix.pfscext.api.busi.vo.OutstockDetailVO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 已出库明细查询
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryOutstockDetailService")
public interface BusiQueryOutstockDetailService {

    /**
     * Serializes params as the JSON body of the POST to queryOutstockDetail. The OutstockDetailVO
     * type argument tells the decoder what to build for the generic content of the response, so it
     * has to match the payload the server sends back.
     */
    @PostMapping(value = "queryOutstockDetail")
    BusiQueryOutstockDetaiRspBO<OutstockDetailVO> queryOutstockDetail(@RequestBody BusiQueryOutstockDetaiReqBO params);

}
