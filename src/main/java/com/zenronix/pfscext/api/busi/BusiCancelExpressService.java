/*
 * Feign client whose only call, cancelExpress, posts a BusiCancelExpressReqBO to the remote
 * service and turns the reply into a BusiCancelExpressRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelExpressReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelExpressRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version values here must stay in step with the first two segments of the request
 * mapping path below.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelExpressService")
public interface BusiCancelExpressService {

    @PostMapping("cancelExpress")
    BusiCancelExpressRspBO cancelExpress(@RequestBody BusiCancelExpressReqBO reqBO);

}
