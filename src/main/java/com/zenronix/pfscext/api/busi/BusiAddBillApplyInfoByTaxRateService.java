/*
 * Remote client that adds bill-apply information merged by order and tax rate, posting the request
 * to cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByTaxRateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByTaxRateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The full path ends in BusiAddBillApplyInfoByTaxRateService/add. Only this prefix separates it
 * from the other add endpoints that use the same segment name.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByTaxRateService")
public interface BusiAddBillApplyInfoByTaxRateService {

    /**
     * 新增开票申请(按照订单+税率合并)
     *
     * @param busiAddBillApplyInfoByTaxRateReqBO
     */
    @PostMapping("add")
    BusiAddBillApplyInfoByTaxRateRspBO add(@RequestBody BusiAddBillApplyInfoByTaxRateReqBO busiAddBillApplyInfoByTaxRateReqBO);
}
