/*
 * Remote client that creates a bill application from BusiAddBillApplyInfoForApplyReqBO. It posts
 * the request to cnnc-fsc-ext-service and returns BusiAddBillApplyInfoForApplyRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoForApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoForApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The endpoint resolves to this prefix plus addBillApplyInfoForApply. The prefix is a literal
 * string, so it does not follow a rename of the interface or its package.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoForApplyService")
public interface BusiAddBillApplyInfoForApplyService {

    /**
     * 新增开票申请
     *
     * @param busiAddBillApplyInfoForApplyReqBO
     */
    @PostMapping("addBillApplyInfoForApply")
    BusiAddBillApplyInfoForApplyRspBO addBillApplyInfoForApply(@RequestBody BusiAddBillApplyInfoForApplyReqBO busiAddBillApplyInfoForApplyReqBO);
}
