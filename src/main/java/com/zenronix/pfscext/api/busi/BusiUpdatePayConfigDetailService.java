/*
 * Declares a Feign client with two POST operations on cnnc-fsc-ext-service that both take
 * UpdatePayConfigDetailFscReqBo as input. One applies a payment-configuration change and the other
 * checks it. They differ in reply type: UpdatePayConfigDetailFscRspBo for the update and
 * UpdatePayConfigCheckFscRspBo for the check. Because the input is shared, one request object can
 * be sent to both.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigCheckFscRspBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Both method paths are added to this prefix, for example
 * .../BusiUpdatePayConfigDetailService/updatePayConfigDetailCheck.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdatePayConfigDetailService")
public interface BusiUpdatePayConfigDetailService {
    /**
     * 账期配置修改
     *
     * @param: [reqBo]
     * @return: com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscRspBo
     */
    @PostMapping(value = "updatePayConfigDetail")
    UpdatePayConfigDetailFscRspBo updatePayConfigDetail(@RequestBody UpdatePayConfigDetailFscReqBo reqBo);


    /**
     * 账期配置修改校验
     *
     * @param: [reqBo]
     * @return: com.zenronix.pfscext.api.busi.bo.UpdatePayConfigCheckFscRspBo
     */
    @PostMapping(value = "updatePayConfigDetailCheck")
    UpdatePayConfigCheckFscRspBo updatePayConfigDetailCheck(@RequestBody UpdatePayConfigDetailFscReqBo reqBo);
}
