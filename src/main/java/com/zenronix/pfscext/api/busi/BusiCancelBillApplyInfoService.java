/*
 * Feign client for a single POST operation that sends a BusiCancelBillApplyInfoReqBO in the
 * request body and reads the remote reply into a PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelBillApplyInfoService")
public interface BusiCancelBillApplyInfoService {

    /**
     * The resulting path ends in BusiCancelBillApplyInfoService/update, distinct from the Dlzq
     * variant, whose prefix carries a different interface name.
     */
    @PostMapping("update")
    PfscExtRspBaseBO update(@RequestBody BusiCancelBillApplyInfoReqBO reqBO);

}
