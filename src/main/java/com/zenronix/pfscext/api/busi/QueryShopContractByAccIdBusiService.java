package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractByAccIdRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 选中的商品信息查询
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryShopContractByAccIdBusiService"})
public interface QueryShopContractByAccIdBusiService {


    /**
     * @param queryShopContractByAccIdReqBO 入参
     * @return
     */
    @PostMapping(
            value = {"selectById"}
    )
    public QueryShopContractByAccIdRspBO selectById(@RequestBody QueryShopContractByAccIdReqBO queryShopContractByAccIdReqBO);
}
