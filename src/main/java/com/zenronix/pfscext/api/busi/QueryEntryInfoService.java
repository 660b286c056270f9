/*
 * Feign client with one list call on cnnc-fsc-ext-service whose response type is generic. Feign
 * reads the full generic return type from the method signature, so the EntryInfoBO type argument
 * tells the decoder which element class to build.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiEntryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryEntryInfoService")
public interface QueryEntryInfoService {

    /**
     * Shares the queryListPage segment with other clients, but sits under this interface's own
     * class path.
     */
    @PostMapping("queryListPage")
    BusiEntryInfoRspBO<EntryInfoBO> queryListPage(@RequestBody QueryEntryInfoReqBO reqBO);

}
