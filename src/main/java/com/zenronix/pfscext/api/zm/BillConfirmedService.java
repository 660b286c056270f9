/*
 * Feign client that posts a QueryBillDetailReqBO to the billConfirmed endpoint of
 * cnnc-fsc-ext-service and gets back only the base response; QueryBillDetailService sends the same
 * request type.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The request path is the group, the version and this interface's fully qualified name, and the
 * method appends billConfirmed.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.BillConfirmedService")
public interface BillConfirmedService {


    /**
     *@description 账单确认
     */
    @PostMapping("billConfirmed")
    PfscExtRspBaseBO billConfirmed(@RequestBody QueryBillDetailReqBO reqBO);

}
