/*
 * Declares a Feign client whose one call POSTs the RecAmtConfirm detail request BO and decodes the
 * reply into the matching response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailRecAmtConfirmRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The URL is this prefix plus queryDetailRecAmtConfirm, sent to an instance chosen for
 * cnnc-fsc-ext-service.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryDetailRecAmtConfirmService")
public interface BusiQueryDetailRecAmtConfirmService {

    /**
     * 回款确认明细
     * @param reqBO 参数
     * @return 返回参数
     */
    @PostMapping("queryDetailRecAmtConfirm")
    BusiQueryDetailRecAmtConfirmRspBO queryDetailRecAmtConfirm(@RequestBody BusiQueryDetailRecAmtConfirmReqBO reqBO);
}
