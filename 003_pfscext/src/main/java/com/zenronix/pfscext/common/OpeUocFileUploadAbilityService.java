package com.zenronix.pfscext.common;

import com.zenronix.pfscext.api.deal.bo.OpeUocFileUploadAppReqBO;
import com.zenronix.pfscext.api.deal.bo.OpeUocFileUploadAppRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 附件上传 服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface OpeUocFileUploadAbilityService {


    /**
     * 上传文件服务
     */
    OpeUocFileUploadAppRspBO upload(OpeUocFileUploadAppReqBO req);
}
