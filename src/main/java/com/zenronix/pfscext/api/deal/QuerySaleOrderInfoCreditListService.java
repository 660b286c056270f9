/*
 * Feign client with one paged remote query that uses the same request and element types as
 * QuerySaleOrderInfoListService but a different path, so the two calls reach different server
 * endpoints.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QuerySaleOrderInfoCreditListService")
public interface QuerySaleOrderInfoCreditListService {

    /**
     * The reply is decoded into a page wrapper of BusiQuerySaleOrderInfoOrderRspBO using the
     * method's generic return type.
     */
    @PostMapping("querySaleOrderInfoCreditList")
    PfscExtRspPageBaseBO<BusiQuerySaleOrderInfoOrderRspBO> querySaleOrderInfoCreditList(@RequestBody BusiQuerySaleOrderInfoReqBO req);
}
