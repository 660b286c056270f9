/*
 * Declares a Feign client with one endpoint. addExpetionBill POSTs a BusiNotificationReqBO as the
 * request body to the ExpetionBillNoTficationService prefix on cnnc-fsc-ext-service and decodes
 * the reply into BusiNotificationRspBO.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.ExpetionBillNoTficationService")
public interface ExpetionBillNoTficationService {

    @PostMapping("addExpetionBill")
    BusiNotificationRspBO addExpetionBill(@RequestBody BusiNotificationReqBO busiNotificationReqBO);
}
