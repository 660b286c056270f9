/*
 * Feign client for the remote call that creates an invoicing application; the request mapping
 * joins the group and version from the service annotation with the interface's qualified name, and
 * these values match each other.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.CreateBillApplyReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 新增开票申请单
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.AddBillApplyService")
public interface AddBillApplyService {

    /**
     * Posts the application as the request body to the add path and returns only the base
     * response, with no application-specific result.
     */
    @PostMapping("add")
    PfscExtRspBaseBO add(@RequestBody CreateBillApplyReqBO bo);
}
