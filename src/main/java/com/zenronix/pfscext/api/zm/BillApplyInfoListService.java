/*
 * Feign client that posts a BillInfoAndOrderInfoReqBO to cnnc-fsc-ext-service and receives a paged
 * list of BillInfoAndOrderInfoRspBO entries.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Group and version here match the first two segments of the request path, which ends with this
 * interface's fully qualified name.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.BillApplyInfoListService")
public interface BillApplyInfoListService {


    // Called as the class-level path followed by queryZmBillInfo.
    @PostMapping("queryZmBillInfo")
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(@RequestBody BillInfoAndOrderInfoReqBO reqBO);
}
