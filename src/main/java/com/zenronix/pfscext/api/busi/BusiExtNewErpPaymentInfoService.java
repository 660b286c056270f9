/*
 * Spring Cloud OpenFeign client that forwards ERP payment-information requests to the service
 * registered as cnnc-fsc-ext-service. Each call becomes an HTTP POST whose path joins the
 * class-level prefix (group, version and full interface name) with the method path.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExtNewErpPaymentInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExtNewErpPaymentInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description: 生成外部的付款信息服务接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiExtNewErpPaymentInfoService")
public interface BusiExtNewErpPaymentInfoService {

    // Sends the request object as the POST body to the addErpPaymentInfo path under that prefix
    // and decodes the reply into the response object.
    @PostMapping("addErpPaymentInfo")
    BusiExtNewErpPaymentInfoRspBO addErpPaymentInfo(@RequestBody BusiExtNewErpPaymentInfoReqBO busiExtNewErpPaymentInfoReqBO);
}
