/*
 * Remote client for one write operation on cnnc-fsc-ext-service. The caller's request object is
 * posted as the body and the reply is decoded into the response type, so this interface needs no
 * local implementation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InsertPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.InsertPayInvoiceInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 发票新增
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.InsertPayInvoiceInfoBusiService")
public interface InsertPayInvoiceInfoBusiService {

    /**
     * Posted to the class-level path followed by insert. Feign takes the URL from this annotation,
     * not from the method name.
     */
    @PostMapping("insert")
    InsertPayInvoiceInfoRspBO insert(@RequestBody InsertPayInvoiceInfoReqBO reqBO);
}
