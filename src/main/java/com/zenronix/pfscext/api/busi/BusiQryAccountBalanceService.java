/*
 * OpenFeign client for cnnc-fsc-ext-service with one POST operation, busiQryAccount. It sends a
 * BusiQryAccountBalanceReqBO body and decodes the reply into BusiQryAccountBalanceRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryAccountBalanceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryAccountBalanceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryAccountBalanceService")
public interface BusiQryAccountBalanceService {

    // The method path is busiQryAccount, not the interface's balance wording, so the URL ends in
    // BusiQryAccountBalanceService/busiQryAccount.
    @PostMapping("busiQryAccount")
    BusiQryAccountBalanceRspBO busiQryAccount(@RequestBody BusiQryAccountBalanceReqBO busiQryAccountBalanceReqBO);
}
