package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 描述：查验接口能力服务
 */
@TempServiceInfo(version = "1.0.0",group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscGetInvoiceAbilityService")
public interface FscGetInvoiceAbilityService {
    /**
     * 描述：处理发票查验结果
     *
     * @param busiGetInvoiceServiceReqBO 请求参数
     * @return com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO
     */
    @PostMapping("dealInvoice")
    BusiGetInvoiceServiceRspBO dealInvoice(@RequestBody BusiGetInvoiceServiceReqBO busiGetInvoiceServiceReqBO);

    /**
     * 描述：是否繁忙
     *
     * @return boolean
     */
    @PostMapping("isBusy")
    boolean isBusy();

}
