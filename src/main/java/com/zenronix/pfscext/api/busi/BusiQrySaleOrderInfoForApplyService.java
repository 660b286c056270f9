/*
 * Declares a Feign client for one list query: the request BO is POSTed as the body to
 * cnnc-fsc-ext-service and the reply is decoded into the response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQrySaleOrderInfoForApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQrySaleOrderInfoForApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version values appear both in this annotation and in the path prefix, so changing
 * one without the other leaves them disagreeing.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQrySaleOrderInfoForApplyService")
public interface BusiQrySaleOrderInfoForApplyService {

    /**
     * 销售订单列表查询服务接口
     *
     * @param reqBO 入参
     * @return
     */
    @PostMapping("queryListPage")
    BusiQrySaleOrderInfoForApplyRspBO queryListPage(@RequestBody BusiQrySaleOrderInfoForApplyReqBO reqBO);
}
