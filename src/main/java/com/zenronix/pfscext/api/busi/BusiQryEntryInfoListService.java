package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryEntryInfoListService
 * @description: 查询入库单
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryEntryInfoListService")
public interface BusiQryEntryInfoListService {

    /**
     * 查询入库
     *
     * @param busiQryEntryInfoListReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoListRspBO
     */
    @PostMapping(value = "qryEntryINfoList")
    public BusiQryEntryInfoListRspBO qryEntryINfoList(@RequestBody BusiQryEntryInfoListReqBO busiQryEntryInfoListReqBO);
}
