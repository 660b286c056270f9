package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockInfoListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryOutstockInfoListService
 * @description: 查询出库单
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryOutstockInfoListService")
public interface BusiQryOutstockInfoListService {

    /**
     * 查询出库单
     * 
     * @param BusiQryOutstockInfoListReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryOutstockInfoListRspBO
     */
    @PostMapping(value = "qryOutstockInfoList")
    public BusiQryOutstockInfoListRspBO qryOutstockInfoList(@RequestBody BusiQryOutstockInfoListReqBO BusiQryOutstockInfoListReqBO);
}
