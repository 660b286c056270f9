package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryBillApplyInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillApplyInfoListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryBillApplyInfoListService
 * @description: 台账单据信息综合查询（结算单）
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryBillApplyInfoListService")
public interface BusiQryBillApplyInfoListService {

    /**
     * 台账单据信息综合查询（结算单）
     *
     * @param busiQryBillApplyInfoListReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BusiQryBillApplyInfoListRspBO
     */
    @PostMapping(value = "qryBillApplyInfoList")
    public BusiQryBillApplyInfoListRspBO qryBillApplyInfoList(@RequestBody BusiQryBillApplyInfoListReqBO busiQryBillApplyInfoListReqBO);
}
