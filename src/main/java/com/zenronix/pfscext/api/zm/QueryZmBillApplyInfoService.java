package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: 查询账单申请单详情业务
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/" + "com.zenronix.pfscext.api.zm.QueryZmBillApplyInfoService")
public interface QueryZmBillApplyInfoService {

    /**
     * 查询账单申请单详情业务
     */
    @PostMapping("query")
    BusiQueryBillApplyInfoRspBO query(@RequestBody BusiQueryBillApplyInfoReqBO busiQueryBillApplyInfoReqBO);

}
