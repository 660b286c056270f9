package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnCancelBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnCancelBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 撤销业务接口
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.RegisterReturnCancelBusiService"})
public interface RegisterReturnCancelBusiService {

    /**
     * 撤销逻辑
     * @param registerReturnCancelBusiReqBO
     * @return
     */
    @PostMapping(
            value = {"cancelRegisterReturn"}
    )
    RegisterReturnCancelBusiRspBO cancelRegisterReturn(@RequestBody RegisterReturnCancelBusiReqBO registerReturnCancelBusiReqBO);
}
