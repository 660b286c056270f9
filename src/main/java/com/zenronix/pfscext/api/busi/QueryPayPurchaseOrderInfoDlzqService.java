/*
 * Feign client with one list call on cnnc-fsc-ext-service. Its request and response types are its
 * own Dlzq variants, not the types shared by the Await and Employee clients.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Version 1.0.0 and group FSC_GROUP_DEV are repeated inside the path below, so changing either one
 * here needs the same change there.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoDlzqService")
public interface QueryPayPurchaseOrderInfoDlzqService {

    @PostMapping("queryListPage")
    QueryPayPurchaseOrderInfoDlzqRspBO queryListPage(@RequestBody QueryPayPurchaseOrderInfoDlzqReqBO reqBO);

}
