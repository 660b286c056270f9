package com.zenronix.pfscext.api.reverse;

import com.zenronix.pfscext.api.reverse.bo.ChangeReceiptMatchReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 变更回执反向入账接口
 **/
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.reverse.ChangeReceiptMatchService")
@TempServiceInfo(version = "1.0.0",group = "FSC_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ChangeReceiptMatchService {

    /**
     * 变更回执反向入账接口
     */
    @PostMapping(value = "accountPay")
    PfscExtRspBaseBO accountPay(@RequestBody ChangeReceiptMatchReqBO reqBO);

}
