package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryOperApplyInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOperApplyInfoListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryOperApplyInfoListService
 * @description: 申请审核查询
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryOperApplyInfoListService")
public interface BusiQryOperApplyInfoListService {

    /**
     * 申请审核查询
     *
     * @param BusiQryOperApplyInfoListReqBO
     * @return BusiQryOperApplyInfoListRspBO
     */
    @PostMapping(value = "queryApplyList")
    public BusiQryOperApplyInfoListRspBO queryApplyList(@RequestBody BusiQryOperApplyInfoListReqBO BusiQryOperApplyInfoListReqBO);
}
