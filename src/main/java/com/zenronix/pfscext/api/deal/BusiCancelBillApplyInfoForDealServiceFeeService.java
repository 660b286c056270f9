/*
 * Feign client for the service-fee call that deletes billing application information, which its
 * doc comment marks as abolished; its single call posts the request to the update path and returns
 * the base response.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoForDealServiceFeeReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 1.0 删除申请信息表【服务费】(废除)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiCancelBillApplyInfoForDealServiceFeeService")
public interface BusiCancelBillApplyInfoForDealServiceFeeService {

    /**
     * The path is named update even though the service removes application records.
     */
    @PostMapping("update")
    PfscExtRspBaseBO update(@RequestBody BusiCancelBillApplyInfoForDealServiceFeeReqBO busiReqBO);

}
