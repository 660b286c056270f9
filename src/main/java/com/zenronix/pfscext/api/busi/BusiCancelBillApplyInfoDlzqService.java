/*
 * Feign client with one POST call that sends a BusiCancelBillApplyInfoDlzqReqBO as the body and
 * returns the reply as the shared base response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelBillApplyInfoDlzqService")
public interface BusiCancelBillApplyInfoDlzqService {

    /**
     * BusiApplyBillApplyInfoService and BusiCancelBillApplyInfoService also use "update"; only the
     * interface-specific prefix makes this URL unique.
     */
    @PostMapping("update")
    PfscExtRspBaseBO update(@RequestBody BusiCancelBillApplyInfoDlzqReqBO reqBO);

}
