/*
 * Declares a Feign client for the fscExtService service with one POST call that sends a
 * CreatePayOrderInfoReqBO as the JSON body and returns a CreatePayOrderInfoRspBO.
 */
package com.zenronix.pfscext.api.dealForPur;

import com.zenronix.pfscext.api.dealForPur.bo.CreatePayOrderInfoReqBO;
import com.zenronix.pfscext.api.dealForPur.bo.CreatePayOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here match the service name and the version segment of the request path;
 * that path also holds this interface's full name, so moving or renaming it changes the URL.
 */
@TempServiceInfo(version = "1.0.0", group = "fscExtService", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "fscExtService")
@RequestMapping(value = "fscExtService/1.0.0/com.zenronix.pfscext.api.dealForPur.CreatePayOrderInfoService")
public interface CreatePayOrderInfoService {

    /**
     * 【大宗协议入账】大宗一次性付款新增付款单
     *
     * @param  createPayOrderInfoForMonthReqBO
     */
    @PostMapping("add")
    CreatePayOrderInfoRspBO add(@RequestBody CreatePayOrderInfoReqBO createPayOrderInfoForMonthReqBO);
}
