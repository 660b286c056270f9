/*
 * Feign client for cnnc-fsc-ext-service with one POST operation that sends an
 * UpdateGatherStatusInfoReqBO and returns the base response, under the group, version and
 * interface name path.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.UpdateGatherStatusInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 修改成功或失败状态信息 服务接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.UpdateGatherStatusInfoService")
public interface UpdateGatherStatusInfoService {

    /**
     * Shares the update path segment with UpdateMailDescBillApplyInfoService; the differing
     * interface name in the class prefix keeps the two URLs apart.
     */
    @PostMapping("update")
    PfscExtRspBaseBO update(@RequestBody UpdateGatherStatusInfoReqBO reqBO);
}
