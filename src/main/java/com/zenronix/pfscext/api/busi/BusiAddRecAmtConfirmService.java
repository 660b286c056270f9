/*
 * Spring Cloud OpenFeign client for one remote call: addRecAmtConfirm posts a
 * BusiAddRecAmtConfirmReqBO as the request body and reads the reply into the shared
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddRecAmtConfirmReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The version and group values here match the first two segments of the request path below, so any
 * change must be made in both places.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddRecAmtConfirmService")
public interface BusiAddRecAmtConfirmService {

    @PostMapping("addRecAmtConfirm")
    PfscExtRspBaseBO addRecAmtConfirm(@RequestBody BusiAddRecAmtConfirmReqBO reqBO);

}
