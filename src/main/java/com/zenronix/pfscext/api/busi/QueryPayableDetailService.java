package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailNewRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderInfoBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 查询应收带回接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayableDetailService"})
public interface QueryPayableDetailService {

    /**
     * @param queryPayableDetailReqBO 入参
     * @return
     */
    @PostMapping(
            value = {"queryListPage"}
    )
    public QueryPayableDetailNewRspBO queryListPage(@RequestBody QueryPayableDetailReqBO queryPayableDetailReqBO);


    /**
     * @param queryPayableOrderReqBO 入参
     * @return
     */
    @PostMapping(
            value = {"queryPayableOrder"}
    )
    PfscExtRspPageBaseBO<SaleOrderInfoBO> queryPayableOrder(@RequestBody QueryPayableOrderReqBO queryPayableOrderReqBO);
}
