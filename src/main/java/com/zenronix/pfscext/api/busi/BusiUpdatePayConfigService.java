package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 修改付款配置规则
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdatePayConfigService")
public interface BusiUpdatePayConfigService {
    /**
     * 修改付款配置规则
     *
     * @param: [reqBo]
     * @return: com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscRspBo
     */
    @PostMapping(value = "updatePayConfig")
    UpdatePayConfigFscRspBo updatePayConfig(@RequestBody UpdatePayConfigFscReqBo reqBo);
}
