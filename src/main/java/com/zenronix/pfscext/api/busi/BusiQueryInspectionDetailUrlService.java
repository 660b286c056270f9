/*
 * Declares a Feign client with one call, query, that POSTs the inspection request BO and decodes
 * the reply into the inspection response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryInspectionDetailUrlReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInspectionDetailUrlRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Other clients in this package also map their method to query. This prefix, built from the
 * interface name, is what routes the call to the right handler.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryInspectionDetailUrlService")
public interface BusiQueryInspectionDetailUrlService {

    /**
     * 验货单列表查询服务
     * @param busiQueryInspectionDetailUrlReqBO 入参
     * @return 返回参数
     */
    @PostMapping("query")
    BusiQueryInspectionDetailUrlRspBO query(@RequestBody BusiQueryInspectionDetailUrlReqBO busiQueryInspectionDetailUrlReqBO);
}
