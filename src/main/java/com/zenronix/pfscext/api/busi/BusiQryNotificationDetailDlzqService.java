package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2DlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryNotificationDetailDlzqService
 * @description: D链直属-结算单明细查询
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryNotificationDetailDlzqService")
public interface BusiQryNotificationDetailDlzqService {

    /**
     * D链直属-结算单明细信息查询
     *
     * @param busiQryNotificationDetailReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO
     */
    @PostMapping(value = "qryNotifyDetailPart1Dlzq")
    public BusiQryNtfDetailPart1RspBO qryNotifyDetailPart1Dlzq(@RequestBody BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);

    /**
     * D链直属-结算单明细信息查询
     *
     * @param busiQryNotificationDetailReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2DlzqRspBO
     */
    @PostMapping(value = "qryNotifyDetailPart2Dlzq")
    public BusiQryNtfDetailPart2DlzqRspBO qryNotifyDetailPart2Dlzq(@RequestBody BusiQryNotificationDetailReqBO busiQryNotificationDetailReqBO);
}
