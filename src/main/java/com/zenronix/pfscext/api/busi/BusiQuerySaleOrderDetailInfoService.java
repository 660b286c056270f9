/*
 * Declares a Feign client whose only method reaches the cnnc-fsc-ext-service handler at the
 * BusiQuerySaleOrderDetailInfoService path. Its structure mirrors the purchase-order detail
 * client, with sale-order request and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * description: 销售单详情接口<br>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQuerySaleOrderDetailInfoService")
public interface BusiQuerySaleOrderDetailInfoService {
    /**
     * Sends params as the JSON body to querySaleOrderDetailInfo and decodes the reply into
     * BusiSaleOrderDetailInfoRspBO. The route must match the server-side mapping character for
     * character.
     */
    @PostMapping(value = "querySaleOrderDetailInfo")
    BusiSaleOrderDetailInfoRspBO querySaleOrderDetailInfo(@RequestBody BusiSaleOrderDetailInfoReqBO params);

}
