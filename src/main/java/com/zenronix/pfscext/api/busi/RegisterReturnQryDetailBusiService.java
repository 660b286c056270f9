package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryDetailBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 退票单详情业务接口
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.RegisterReturnQryDetailBusiService"})
public interface RegisterReturnQryDetailBusiService {

    /**
     * 退票单详情逻辑
     * @param registerReturnQryDetailBusiReqBO
     * @return
     */
    @PostMapping(
            value = {"qryInvoiceReturnDetail"}
    )
    public RegisterReturnQryDetailBusiRspBO qryInvoiceReturnDetail(@RequestBody RegisterReturnQryDetailBusiReqBO registerReturnQryDetailBusiReqBO);

}
