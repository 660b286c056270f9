/*
 * Declares a Feign client with one POST call whose response type is generic, parameterized with
 * EntryInfoBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryEntryDetailsServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryEntryDetailsServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryInfoBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Feign decodes using the method's full generic return type. The EntryInfoBO argument in the
 * signature is what lets the JSON decoder build values of the response's type parameter as
 * EntryInfoBO, and without it they would not come back as that type.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryEntryDetailsService")
public interface BusiQueryEntryDetailsService {

    /**
     * 入库明细
     * @param busiQueryEntryDetailsServiceReqBO
     * @return
     */
    @PostMapping("queryEntryDetails")
    BusiQueryEntryDetailsServiceRspBO<EntryInfoBO> queryEntryDetails(@RequestBody  BusiQueryEntryDetailsServiceReqBO busiQueryEntryDetailsServiceReqBO);
}
