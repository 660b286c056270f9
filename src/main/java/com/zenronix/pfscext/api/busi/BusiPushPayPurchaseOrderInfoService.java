/*
 * OpenFeign client for cnnc-fsc-ext-service with one POST operation that sends a
 * BusiPushPayPurchaseOrderInfoReqBO body and decodes the reply into the shared PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPushPayPurchaseOrderInfoService")
public interface BusiPushPayPurchaseOrderInfoService {

   // The path is just add, so only the type-level prefix keeps this call apart from the add
   // methods in the sale order push clients.
   @PostMapping("add")
   PfscExtRspBaseBO add(@RequestBody BusiPushPayPurchaseOrderInfoReqBO busiPushPayPurchaseOrderInfoReqBO);

}
