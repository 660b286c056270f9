package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryPayableDetailListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryPayableDetailListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryPayableDetailListService
 * @description: 查询应付明细
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryPayableDetailListService")
public interface BusiQryPayableDetailListService {

    /**
     * 查询应付明细
     *
     * @param busiQryPayableDetailListReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryPayableDetailListRspBO
     */
    @PostMapping(value = "qryPayableDetailList")
    public BusiQryPayableDetailListRspBO qryPayableDetailList(@RequestBody BusiQryPayableDetailListReqBO busiQryPayableDetailListReqBO);
}
