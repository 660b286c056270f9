package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryEmployeeNotificationInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryEmployeeNotificationInfoListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryEmployeeNotificationInfoListService
 * @description: 员工查询结算单信息
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryEmployeeNotificationInfoListService")
public interface BusiQryEmployeeNotificationInfoListService {

    /**
     * 员工查询结算单信息
     *
     * @param busiQryEmployeeNotificationInfoListReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryEmployeeNotificationInfoListRspBO
     */
    @PostMapping(value = "qryEmployeeTabNotificationList")
    public BusiQryEmployeeNotificationInfoListRspBO qryEmployeeTabNotificationList(@RequestBody BusiQryEmployeeNotificationInfoListReqBO busiQryEmployeeNotificationInfoListReqBO);
}
