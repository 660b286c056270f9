/*
 * Declares a Feign client with one POST call that sends the stocks detail request BO as JSON and
 * returns the decoded stocks detail response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryStocksDetailListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryStocksDetailListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Spring Cloud resolves the name cnnc-fsc-ext-service through service discovery to choose a host,
 * and this prefix plus qryStocksDetailList forms the path on that host.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryStocksDetailListService")
public interface BusiQryStocksDetailListService {

    /**
     * 报库明细服务接口
     *
     * @param reqBO
     * @return
     */
    @PostMapping("qryStocksDetailList")
    BusiQryStocksDetailListRspBO qryStocksDetailList(@RequestBody BusiQryStocksDetailListReqBO reqBO);
}
