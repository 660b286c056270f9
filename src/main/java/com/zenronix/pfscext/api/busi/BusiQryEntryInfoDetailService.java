package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryEntryInfoDetailService
 * @description: 查询入库单
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryEntryInfoDetailService")
public interface BusiQryEntryInfoDetailService {

    /**
     * 查询入库
     *
     * @param busiQryEntryInfoDetailReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoDetailRspBO
     */
    @PostMapping(value = "qryEntryInfoDetail")
    public BusiQryEntryInfoDetailRspBO qryEntryInfoDetail(@RequestBody BusiQryEntryInfoDetailReqBO busiQryEntryInfoDetailReqBO);
}
