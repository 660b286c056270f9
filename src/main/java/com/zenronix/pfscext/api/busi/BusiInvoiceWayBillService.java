/*
 * Feign client that queries invoice waybill data from cnnc-fsc-ext-service through a single HTTP
 * POST endpoint.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description: 服务接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiInvoiceWayBillService")
public interface BusiInvoiceWayBillService {
    // The query is sent as a POST, not a GET: the request object travels in the body to
    // qryInvoiceWayBill, and the reply is decoded into the response object.
    @PostMapping("qryInvoiceWayBill")
    BusiInvoiceWayBillRspBO qryInvoiceWayBill(@RequestBody BusiInvoiceWayBillReqBO reqBO);
}
