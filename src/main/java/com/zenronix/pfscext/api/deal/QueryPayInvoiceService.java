/*
 * Feign client with five remote operations keyed by notify number or by primary key, all using one
 * shared request type and one shared response type; each method is a separate POST under the same
 * prefix, and the remote service decides which request fields it reads.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryPayInvoiceService")
public interface QueryPayInvoiceService {

    @PostMapping("selectByNotifyNo")
    BusiPayInvoiceInfoRspBO selectByNotifyNo(@RequestBody BusiPayInvoiceInfoReqBO req);

    /**
     * No path variables appear in any mapping here, so every argument, a key included, travels
     * inside the request body.
     */
    @PostMapping("deleteByPrimaryKey")
    BusiPayInvoiceInfoRspBO deleteByPrimaryKey(@RequestBody BusiPayInvoiceInfoReqBO req);

    @PostMapping("selectByPrimaryKey")
    BusiPayInvoiceInfoRspBO selectByPrimaryKey(@RequestBody BusiPayInvoiceInfoReqBO req);

    @PostMapping("batchInsert")
    BusiPayInvoiceInfoRspBO batchInsert(@RequestBody BusiPayInvoiceInfoReqBO req);

    /**
     * The path segment is the literal updateByPrimaryKeySelective, so renaming the Java method
     * leaves the URL unchanged while editing this string changes it.
     */
    @PostMapping("updateByPrimaryKeySelective")
    BusiPayInvoiceInfoRspBO updateByPrimaryKeySelective(@RequestBody BusiPayInvoiceInfoReqBO req);
}
