/*
 * Declares a Feign client that posts a BusiSubAcctTransLogReqBO to cnnc-fsc-ext-service to list
 * sub-account transaction log entries. The whole list comes back inside a single
 * BusiSubAcctTranLogListRspBO rather than a generic page type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTranLogListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTransLogReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Method paths are relative to this prefix, so list resolves to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSubAcctTransLogListService/list.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSubAcctTransLogListService")
public interface BusiSubAcctTransLogListService {
    /**
     * 查询交易明细列表
     *
     * @param: [reqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.BusiSubAcctTranLogListRspBO
     */
    @PostMapping(value = "list")
    BusiSubAcctTranLogListRspBO list(@RequestBody BusiSubAcctTransLogReqBO reqBO);
}
