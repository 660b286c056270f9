package com.zenronix.pfscext.common;

import com.zenronix.pfscext.api.deal.bo.OpeUocFileUploadAppReqBO;
import com.zenronix.pfscext.api.deal.bo.OpeUocFileUploadAppRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 文件上传服务
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.common.OpeUocFileUploadAbilityService")
public interface OpeUocFileUploadAbilityService {

    /**
     * 上传文件
     *
     * @param reqBO 上传请求
     */
    @PostMapping("upload")
    OpeUocFileUploadAppRspBO upload(@RequestBody OpeUocFileUploadAppReqBO reqBO);
}
