/*
 * Declares a Feign client with one endpoint. checkBill POSTs a PayCheckBillReqBO as the request
 * body to the PayCheckBillService prefix on cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.trade.bo.PayCheckBillReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description：申请和审核发票
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV" ,invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.PayCheckBillService")
public interface PayCheckBillService {

    /**
     * It returns only the generic PfscExtRspBaseBO, so the caller gets back nothing beyond what
     * that base type carries.
     */
    @PostMapping("checkBill")
    PfscExtRspBaseBO checkBill(@RequestBody PayCheckBillReqBO payCheckBillReqBO);
}
