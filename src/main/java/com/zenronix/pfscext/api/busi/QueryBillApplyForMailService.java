/*
 * Feign client grouping five calls on cnnc-fsc-ext-service. Two list queries and two detail-list
 * queries all take the same request type, and one call takes its own express trace request. Each
 * call posts its argument as the body and decodes the reply into the declared return type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceMailDetailListRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryBillApplyForMailService")
public interface QueryBillApplyForMailService {

    /**
     * Shares its request and response types with queryInvoiceSent, so a change to either type
     * affects both endpoints.
     */
    @PostMapping("queryInvoiceForMail")
    QueryBillApplyForMailRspBO queryInvoiceForMail(@RequestBody QueryBillApplyForMailReqBO reqBo);

    @PostMapping("queryInvoiceSent")
    QueryBillApplyForMailRspBO queryInvoiceSent(@RequestBody QueryBillApplyForMailReqBO reqBo);

    @PostMapping("queryExpressTrace")
    QueryExpressTraceRspBO queryExpressTrace(@RequestBody QueryExpressTraceReqBO reqBO);

    /**
     * Returns a detail-list type instead of the response type of the first two calls, while still
     * taking the same request.
     */
    @PostMapping("queryInvoiceMailDetailList")
    InvoiceMailDetailListRspBO queryInvoiceMailDetailList(@RequestBody QueryBillApplyForMailReqBO reqBo);

    @PostMapping("queryNoMailDetailList")
    InvoiceMailDetailListRspBO queryNoMailDetailList(@RequestBody QueryBillApplyForMailReqBO reqBo);
}
