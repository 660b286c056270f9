/*
 * Feign client exposing two calls on cnnc-fsc-ext-service that share one request type and one
 * response type and differ only in endpoint path. The path, not the payload type, tells the two
 * queries apart.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryBillApplyForImportInvoiceService")
public interface QueryBillApplyForImportInvoiceService {

    @PostMapping("queryToMail")
    QueryBillApplyForMailRspBO queryToMail(@RequestBody QueryBillApplyForMailReqBO reqBo);

    /**
     * Takes the same request type as queryToMail, and only the path segment differs, so a change
     * to that type affects both endpoints.
     */
    @PostMapping("queryMailed")
    QueryBillApplyForMailRspBO queryMailed(@RequestBody QueryBillApplyForMailReqBO reqBo);
}
