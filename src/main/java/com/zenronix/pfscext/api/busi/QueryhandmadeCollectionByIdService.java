package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 手工收款-查询手工收款
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryhandmadeCollectionByIdService"})
public interface QueryhandmadeCollectionByIdService {


    /**
     * @param queryhandmadeCollectionByIdReqBO 入参
     * @return
     */
    @PostMapping(
            value = {"select"}
    )
    public QueryhandmadeCollectionByIdRspBO select(@RequestBody QueryhandmadeCollectionByIdReqBO queryhandmadeCollectionByIdReqBO);
}
