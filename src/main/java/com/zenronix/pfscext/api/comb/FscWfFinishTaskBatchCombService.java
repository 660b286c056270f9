package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscWfFinishTaskBatchCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscWfFinishTaskBatchCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 付款单流程自动办结接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.comb.FscWfFinishTaskBatchCombService")
@FeignClient(value = "cnnc-fsc-ext-service")
public interface FscWfFinishTaskBatchCombService {
    /**
     * 付款单流程自动办结接口
     *
     * @param reqBO
     * @return
     */
    @PostMapping("dealFinishTaskBatch")
    FscWfFinishTaskBatchCombRspBO dealFinishTaskBatch(@RequestBody FscWfFinishTaskBatchCombReqBO reqBO);
}
