package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryNotificationDetailService
 * @description: 结算单明细查询
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryNotificationDetailService")
public interface BusiQryNotificationDetailService {

    /**
     * 结算单信息及明细列表查询
     *
     * @param busiQryNotificationDetailReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailRspBO
     */
    @PostMapping(value = "qryNotifyDetailWithItemListPart")
    public BusiQryNtfDetailRspBO qryNotifyDetailWithItemListPart(@RequestBody BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);

    /**
     * 结算单第一页信息查询
     *
     * @param busiQryNotificationDetailReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO
     */
    @PostMapping(value = "qryNotifyDetailPart1")
    public BusiQryNtfDetailPart1RspBO qryNotifyDetailPart1(@RequestBody BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);

    /**
     * 结算单第二页信息查询
     *
     * @param busiQryNotificationDetailReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2RspBO
     */
    @PostMapping(value = "qryNotifyDetailPart2")
    public BusiQryNtfDetailPart2RspBO qryNotifyDetailPart2(@RequestBody BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);
}
