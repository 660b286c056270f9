/*
 * Declares a Feign client whose single method posts an upload request to cnnc-fsc-ext-service
 * under the BusiReceiptUploadService path. The reply is decoded into BusiReceiptUploadRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 *
 * 影像信息上传
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiReceiptUploadService")
public interface BusiReceiptUploadService {

    /**
     * Serializes params to JSON for the POST to the process route. Anything the upload carries
     * travels inside that JSON body, since the method declares no multipart parts.
     */
    @PostMapping(value = "process")
    BusiReceiptUploadRspBO process(@RequestBody BusiReceiptUploadReqBO params);

}
