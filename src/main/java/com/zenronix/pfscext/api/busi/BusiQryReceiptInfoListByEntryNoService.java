/*
 * Declares a Feign client that sends one POST to the service registered as cnnc-fsc-ext-service
 * and decodes the JSON reply into a response BO, so callers use it like a local method.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryReceiptInfoListByEntryNoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryReceiptInfoListByEntryNoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Requests go to this prefix plus the method mapping. The prefix embeds the interface's full name,
 * so renaming or moving the interface changes the URL the server must serve.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryReceiptInfoListByEntryNoService")
public interface BusiQryReceiptInfoListByEntryNoService {

    /**
     * 根据订单号查询同订单号所有
     * @param busiQryReceiptInfoListByEntryNoReqBO
     * @return
     */
    @PostMapping("qryReceiptInfoListByEntryNo")
    BusiQryReceiptInfoListByEntryNoRspBO qryReceiptInfoListByEntryNo(@RequestBody BusiQryReceiptInfoListByEntryNoReqBO busiQryReceiptInfoListByEntryNoReqBO);
}
