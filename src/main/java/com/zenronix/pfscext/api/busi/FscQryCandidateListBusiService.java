/*
 * Feign client for the cnnc-fsc-ext-service service that fetches a candidate list through one POST
 * call.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Group and version here repeat the FSC_GROUP_DEV/1.0.0 prefix of the mapped path, so keep them in
 * step.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscQryCandidateListBusiService")
public interface FscQryCandidateListBusiService {
    /**
     * Posts reqBO as the body to qryCandidateList.
     */
    @PostMapping("qryCandidateList")
    FscQryCandidateListBusiRspBO qryCandidateList(@RequestBody FscQryCandidateListBusiReqBO reqBO);
}
