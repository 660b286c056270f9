package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscOssUploadFileReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOssUploadFileRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 上传文件至对象存储接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscOssUploadFileService")
public interface FscOssUploadFileService {
    /**
     * 上传文件到OSS服务器
     */
    @PostMapping("uploadFile")
    FscOssUploadFileRspBO uploadFile(@RequestBody FscOssUploadFileReqBO reqBO);
}
