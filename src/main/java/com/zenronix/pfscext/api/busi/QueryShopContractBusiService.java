package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryShopContractReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 查询商品信息,用于下拉框选择
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryShopContractBusiService"})
public interface QueryShopContractBusiService {


    /**
     * @param queryShopContractReqBO 入参
     * @return
     */
    @PostMapping(
            value = {"query"}
    )
    public PfscExtRspPageBaseBO<QueryShopContractRspBO> query(@RequestBody QueryShopContractReqBO queryShopContractReqBO);
}
