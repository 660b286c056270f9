/*
 * Declares a Feign client that updates a bill application record by its ID on
 * cnnc-fsc-ext-service. The reply is read into the shared base type PfscExtRspBaseBO rather than
 * into a response class of its own.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateBillApplyInfoByIdReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * With this prefix the call posts to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateBillApplyInfoByIdService/updateBillApplyInfoById.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateBillApplyInfoByIdService")
public interface BusiUpdateBillApplyInfoByIdService {


    /**
     * 按ID修改对账单信息
     */
    @PostMapping(value = "updateBillApplyInfoById")
    PfscExtRspBaseBO updateBillApplyInfoById(@RequestBody BusiUpdateBillApplyInfoByIdReqBO reqBO);

}
