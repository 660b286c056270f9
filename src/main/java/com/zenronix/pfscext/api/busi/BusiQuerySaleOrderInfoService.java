/*
 * Declares a Feign client that posts sale-order queries to cnnc-fsc-ext-service under the
 * BusiQuerySaleOrderInfoService path. Its group and version prefix match the @TempServiceInfo
 * values.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoService")
public interface BusiQuerySaleOrderInfoService {

    /**
     * Serializes params to JSON for the POST to query and decodes the reply into
     * BusiQuerySaleOrderInfoRspBO. The Dlzq client uses the same route name under a different
     * prefix.
     */
    @PostMapping(value = "query")
    BusiQuerySaleOrderInfoRspBO query(@RequestBody BusiQuerySaleOrderInfoReqBO params);

}
