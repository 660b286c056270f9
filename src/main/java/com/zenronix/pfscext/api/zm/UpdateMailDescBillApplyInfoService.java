/*
 * Feign client for cnnc-fsc-ext-service whose single POST operation sends a
 * BusiUpdateMailDescBillApplyInfoReqBO and receives the base response, under the group, version
 * and interface name path.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateMailDescBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 邮寄单 修改邮寄单和申请单关联 服务接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.UpdateMailDescBillApplyInfoService")
public interface UpdateMailDescBillApplyInfoService {

    /**
     * Resolves to the class prefix plus update, so renaming or moving this interface changes the
     * URL, because its fully qualified name is part of the RequestMapping path.
     */
    @PostMapping("update")
    PfscExtRspBaseBO update(@RequestBody BusiUpdateMailDescBillApplyInfoReqBO reqBO);
}
