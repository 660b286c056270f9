/*
 * Feign client with one POST call that sends a BusiApplyBillApplyInfoReqBO as the request body and
 * reads the reply into the shared PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyBillApplyInfoService")
public interface BusiApplyBillApplyInfoService {

    /**
     * The segment "update" also appears on other clients in this package; only the differing
     * type-level prefixes keep the resulting URLs apart.
     */
    @PostMapping("update")
    PfscExtRspBaseBO update(@RequestBody BusiApplyBillApplyInfoReqBO reqBO);

}
