package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryListBusiReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 退票登记查询业务接口
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.RegisterReturnQryListBusiService"})
public interface RegisterReturnQryListBusiService {

    /**
     * 退票登记查询业务逻辑
     * @param registerReturnQryListBusiReqBO
     * @return
     */
    @PostMapping(
            value = {"qryInvoiceReturnList"}
    )
    public PfscExtRspPageBaseBO<RegisterReturnInfoBO> qryInvoiceReturnList(@RequestBody RegisterReturnQryListBusiReqBO registerReturnQryListBusiReqBO);
}
