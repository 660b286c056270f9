/*
 * Feign client with one list call that returns a generic response parameterised by
 * EntryTotalInfoBO. Feign reads the full generic return type from this signature, so the element
 * type must be given here for the reply to decode into that class.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiEntryTotalInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryTotalInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryEntryTotalInfoService")
public interface QueryEntryTotalInfoService {

    /**
     * Posted under this client's own class path followed by queryListPage.
     */
    @PostMapping("queryListPage")
    BusiEntryTotalInfoRspBO<EntryTotalInfoBO> queryListPage(@RequestBody QueryEntryTotalInfoReqBO reqBO);

}
