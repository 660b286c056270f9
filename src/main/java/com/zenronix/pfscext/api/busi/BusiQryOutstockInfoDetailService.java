package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockInfoDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockInfoDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryOutstockInfoDetailService
 * @description: 根据出库单号查询出库单详情
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryOutstockInfoDetailService")
public interface BusiQryOutstockInfoDetailService {

    /**
     * 根据出库单号查询出库单详情
     *
     * @param BusiQryOutstockInfoDetailReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryOutstockInfoDetailRspBO
     */
    @PostMapping(value = "qryOutstockInfoDetail")
    public BusiQryOutstockInfoDetailRspBO qryOutstockInfoDetail(@RequestBody BusiQryOutstockInfoDetailReqBO BusiQryOutstockInfoDetailReqBO);

}
