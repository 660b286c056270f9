/*
 * Declares a Feign client with one call that POSTs the bill request BO to cnnc-fsc-ext-service and
 * decodes the reply into the bill response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Its method path query is shared with other clients in this package, so the interface name in
 * this prefix is what makes the URL unique.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoService")
public interface BusiQueryBillApplyInfoService {

    /**
     * 账单列表查询服务
     * @param busiQueryBillApplyInfoReqBO 入参
     * @return 返回参数
     */
    @PostMapping("query")
    BusiQueryBillApplyInfoRspBO query(@RequestBody BusiQueryBillApplyInfoReqBO busiQueryBillApplyInfoReqBO);
}
