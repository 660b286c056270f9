/*
 * OpenFeign client for cnnc-fsc-ext-service with one POST operation that sends a
 * BusiQryBackMoneyByNotificationNoReqBO body and decodes the reply into the matching response
 * type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryBackMoneyByNotificationNoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryBackMoneyByNotificationNoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryBackMoneyByNotificationNoService")
public interface BusiQryBackMoneyByNotificationNoService {

   // The path is qryBackMoneyByNotificationNo under the prefix ending in this interface's
   // qualified name. The request's fields travel in the POST body, not as URL parameters, so
   // callers set them on the request object.
   @PostMapping("qryBackMoneyByNotificationNo")
   BusiQryBackMoneyByNotificationNoRspBO qryBackMoneyByNotificationNo(@RequestBody BusiQryBackMoneyByNotificationNoReqBO busiQryBackMoneyByNotificationNoReqBO);

}
