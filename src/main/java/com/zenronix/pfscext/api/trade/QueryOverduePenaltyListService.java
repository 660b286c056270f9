/*
 * Declares a Feign client with one endpoint. queryListPage POSTs a QueryPayableDetailReqBO to the
 * QueryOverduePenaltyListService prefix and returns a page wrapper of PayableDetailBO.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.QueryOverduePenaltyListService")
public interface QueryOverduePenaltyListService {

    /**
     * It uses the same request type as QueryOverduePenaltyDetailsService.queryDetails but returns
     * a page wrapper of PayableDetailBO.
     */
    @PostMapping("queryListPage")
    PfscExtRspPageBaseBO<PayableDetailBO> queryListPage(@RequestBody QueryPayableDetailReqBO payableDetailReqBO);

}
