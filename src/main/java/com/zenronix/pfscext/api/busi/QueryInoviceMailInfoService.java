/*
 * Feign client with a single query call that posts a request object to cnnc-fsc-ext-service and
 * decodes the reply. Its request and response types both carry the Dlzq suffix.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryInoviceMailInfoService")
public interface QueryInoviceMailInfoService {

    /**
     * The endpoint segment is just query, so only the class path makes the URL unique.
     */
    @PostMapping("query")
    BusiQueryBillApplyInfoDlzqRspBO query(@RequestBody BusiQueryBillApplyInfoDlzqReqBO reqBO);
}
