/*
 * Declares a Feign client with one call that POSTs a MainAcct request BO and decodes the reply
 * into the MainAcct response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryMainAcctRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The call goes to this prefix plus queryMainAcct, on an instance of cnnc-fsc-ext-service picked
 * by Spring Cloud's load balancing.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryMainAcctService")
public interface BusiQueryMainAcctService {

    /**
     * 查询主账户信息
     * @param busiQueryMainAcctReqBO 入参
     * @return 返回参数
     */
    @PostMapping("queryMainAcct")
    BusiQueryMainAcctRspBO queryMainAcct(@RequestBody BusiQueryMainAcctReqBO busiQueryMainAcctReqBO);
}
