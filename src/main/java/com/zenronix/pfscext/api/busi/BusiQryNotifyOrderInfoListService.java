package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotifyOrderInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotifyOrderInfoListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryNotifyOrderInfoListService
 * @description: 结算单关联应收单列表查询
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryNotifyOrderInfoListService")
public interface BusiQryNotifyOrderInfoListService {

    /**
     * 结算单关联应收单列表查询
     *
     * @param busiQryNotifyOrderInfoListReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryNotifyOrderInfoListRspBO
     */
    @PostMapping(value = "queryNotifyOrderList")
    public BusiQryNotifyOrderInfoListRspBO queryNotifyOrderList(@RequestBody BusiQryNotifyOrderInfoListReqBO busiQryNotifyOrderInfoListReqBO);
}
