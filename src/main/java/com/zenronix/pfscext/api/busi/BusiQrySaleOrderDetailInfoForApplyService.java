/*
 * Declares a Feign client with one POST call that serializes the request BO as the JSON body and
 * decodes the reply into BusiSaleOrderDetailInfoRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoForApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The path is this prefix plus querySaleOrderDetailInfoForApply. Client and server meet only
 * through these strings, not through the Java method name.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQrySaleOrderDetailInfoForApplyService")
public interface BusiQrySaleOrderDetailInfoForApplyService {

    /**
     * 销售订单明细查询服务接口
     *
     * @param reqBO 入参
     * @return
     */
    @PostMapping("querySaleOrderDetailInfoForApply")
    BusiSaleOrderDetailInfoRspBO querySaleOrderDetailInfoForApply(@RequestBody BusiSaleOrderDetailInfoForApplyReqBO reqBO);
}
