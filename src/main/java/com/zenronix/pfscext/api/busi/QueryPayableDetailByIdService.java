package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByApplyNoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 查询已收款详情接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayableDetailByIdService"})
public interface QueryPayableDetailByIdService {


    /**
     * @param queryPayableDetailByIdReqBO 入参
     * @return
     */
    @PostMapping(
            value = {"queryById"}
    )
    public QueryPayableDetailByIdRspBO queryById(@RequestBody QueryPayableDetailByIdReqBO queryPayableDetailByIdReqBO);


    /**
     * @param queryPayableDetailByApplyNoReqBO 入参
     * @return
     */
    @PostMapping(
            value = {"queryByApplyNo"}
    )
    public QueryPayableDetailByIdRspBO queryByApplyNo(@RequestBody QueryPayableDetailByApplyNoReqBO queryPayableDetailByApplyNoReqBO);
}
