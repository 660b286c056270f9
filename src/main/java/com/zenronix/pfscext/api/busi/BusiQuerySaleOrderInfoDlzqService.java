/*
 * Declares a Feign client whose single query method posts to cnnc-fsc-ext-service. It shares the
 * route name query with BusiQuerySaleOrderInfoService but sits under its own class path and uses
 * its own Dlzq request and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * description: <br>
 * 债权专用
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoDlzqService")
public interface BusiQuerySaleOrderInfoDlzqService {

    /**
     * Sends params as the JSON body to this interface's query route and decodes the reply into
     * BusiQuerySaleOrderInfoDlzqRspBO. The class prefix is what separates this call from the other
     * query route.
     */
    @PostMapping(value = "query")
    BusiQuerySaleOrderInfoDlzqRspBO query(@RequestBody BusiQuerySaleOrderInfoDlzqReqBO params);

}
