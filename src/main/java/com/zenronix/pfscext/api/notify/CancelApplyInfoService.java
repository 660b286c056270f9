/*
 * Declares a Spring Cloud OpenFeign client for the cnnc-fsc-ext-service service that queries
 * cancel-application records and audits a cancel application. Feign sends each call as an HTTP
 * POST with the request object as the body. The path is the class-level prefix plus the method
 * value. TempServiceInfo records the same group FSC_GROUP_DEV and version 1.0.0 that open that
 * prefix. The caller receives the reply decoded into the method's response type.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.api.notify.bo.AuditCancelApplyReqBO;
import com.zenronix.pfscext.api.notify.bo.AuditCancelApplyRspBO;
import com.zenronix.pfscext.api.notify.bo.QueryCancelApplyInfoReqBO;
import com.zenronix.pfscext.api.notify.bo.QueryCancelApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能描述：查询申请单信息 <br>
 */
@TempServiceInfo(
    version = "1.0.0",
    group = "FSC_GROUP_DEV",
    invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.CancelApplyInfoService")
public interface CancelApplyInfoService {

    // The call posts to the class mapping plus this value, e.g.
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.CancelApplyInfoService/queryCancelInfoList.
    // The server must use the same group, version and name.
    @PostMapping(value = "queryCancelInfoList")
    QueryCancelApplyInfoRspBO queryCancelInfoList(@RequestBody QueryCancelApplyInfoReqBO queryCnclApplyInfoReqBo);

    // Uses the same prefix as the query call, so the audit request goes to that path ending in
    // auditCancelApply.
    @PostMapping(value = "auditCancelApply")
    AuditCancelApplyRspBO auditCancelApply(@RequestBody AuditCancelApplyReqBO auditCancelApplyReqBO);
}
