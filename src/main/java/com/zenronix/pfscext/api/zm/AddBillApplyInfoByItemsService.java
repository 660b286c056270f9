/*
 * Feign client that posts an AddBillApplyInfoReqBO as the request body to the cnnc-fsc-ext-service
 * service and returns only the base response.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.AddBillApplyInfoByItemsService")
public interface AddBillApplyInfoByItemsService {


    // Resolves to
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.AddBillApplyInfoByItemsService/add, which is
    // the class-level prefix followed by this segment.
    @PostMapping("add")
    PfscExtRspBaseBO add(@RequestBody AddBillApplyInfoReqBO reqBO);
}
