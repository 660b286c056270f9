package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockDetailListByOutstockNoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockDetailListByOutstockNoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryOutstockDetailListByOutstockNoService
 * @description: 根据出库单号查询出库明细
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryOutstockDetailListByOutstockNoService")
public interface BusiQryOutstockDetailListByOutstockNoService {

    /**
     * 根据出库单号查询出库明细
     *
     * @param busiQryOutstockDetailListByOutstockNoReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryOutstockDetailListByOutstockNoRspBO
     */
    @PostMapping(value = "qryOutstockDetailListByOutstockNo")
    public BusiQryOutstockDetailListByOutstockNoRspBO qryOutstockDetailListByOutstockNo(@RequestBody BusiQryOutstockDetailListByOutstockNoReqBO busiQryOutstockDetailListByOutstockNoReqBO);
}
