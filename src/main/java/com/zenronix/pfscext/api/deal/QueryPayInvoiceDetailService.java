/*
 * Feign client with three remote operations that all take the same request type and return the
 * same response type, so one request class must carry the fields for all three; which fields each
 * endpoint reads is decided by the remote service.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.QueryPayInvoiceDetailReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayInvoiceDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryPayInvoiceDetailService")
public interface QueryPayInvoiceDetailService {

    @PostMapping("selectBySomeConditions")
    QueryPayInvoiceDetailRspBO selectBySomeConditions(@RequestBody QueryPayInvoiceDetailReqBO req);

    @PostMapping("deleteByInvoiceNo")
    QueryPayInvoiceDetailRspBO deleteByInvoiceNo(@RequestBody QueryPayInvoiceDetailReqBO req);

    /**
     * The batch content travels inside the shared request type rather than as a list parameter.
     */
    @PostMapping("insertByBatch")
    QueryPayInvoiceDetailRspBO insertByBatch(@RequestBody QueryPayInvoiceDetailReqBO req);
}
