/*
 * Feign client with one query call on cnnc-fsc-ext-service. The proxy posts the request object as
 * the body and decodes the reply into the accessory template response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here also appear inside the path string below, so the two must be changed
 * together to stay consistent.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QryAccessoryTemplateInfoService")
public interface QryAccessoryTemplateInfoService {

    @PostMapping("qryAccessoryTemplateByCode")
    QryAccessoryTemplateInfoRspBO qryAccessoryTemplateByCode(@RequestBody QryAccessoryTemplateInfoReqBO reqBO);
}
