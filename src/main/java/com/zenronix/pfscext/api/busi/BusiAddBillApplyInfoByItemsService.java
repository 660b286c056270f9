/*
 * Remote client that adds bill-apply information built from line items. It posts the request body
 * to cnnc-fsc-ext-service and returns the service's response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Several services here post to a segment named add, and this interface-specific prefix is what
 * keeps the resulting URLs distinct.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByItemsService")
public interface BusiAddBillApplyInfoByItemsService {
    /**
     * 新增开票申请明目
     *
     * @param reqBO
     * @return
     */
    @PostMapping("add")
    BusiAddBillApplyInfoByItemsRspBO add(@RequestBody BusiAddBillApplyInfoByItemsReqBO reqBO);

}
