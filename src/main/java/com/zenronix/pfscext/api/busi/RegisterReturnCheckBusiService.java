package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnCheckBusiServiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 退票登记校验业务接口
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.RegisterReturnCheckBusiService"})
public interface RegisterReturnCheckBusiService {

    /**
     * 退票登记校验逻辑
     * @param registerReturnCheckBusiServiceReqBO
     * @return
     */
    @PostMapping(
            value = {"checkRegReturn"}
    )
    public PfscExtRspBaseBO checkRegReturn(@RequestBody RegisterReturnCheckBusiServiceReqBO registerReturnCheckBusiServiceReqBO);
}
