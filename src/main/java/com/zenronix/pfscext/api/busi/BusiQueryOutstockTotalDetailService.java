/*
 * Declares a Feign client for the second level of the outstock listing, where the first level is
 * BusiQueryOutstockTotalService. Both clients use the route queryListPage but sit under different
 * class paths, so each call reaches a different handler on cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 已出库 到货列表第二层（根据关联单号查询）
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryOutstockTotalDetailService")
public interface BusiQueryOutstockTotalDetailService {
    /**
     * Posts reqBO as JSON and decodes the reply into BusiQueryOutstockTotalDetailRspBO. The full
     * path is this interface's prefix followed by queryListPage, which is what keeps it apart from
     * the first-level call.
     */
    @PostMapping(value = "queryListPage")
    BusiQueryOutstockTotalDetailRspBO queryListPage(@RequestBody BusiQueryOutstockTotalDetailReqBO reqBO);
}
