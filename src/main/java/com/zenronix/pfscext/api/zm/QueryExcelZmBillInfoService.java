package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: 查询导出账单
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.QueryExcelZmBillInfoService")
public interface QueryExcelZmBillInfoService {


    /**
     * 查询账单信息
     */
    @PostMapping("queryZmBillInfo")
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(@RequestBody BillInfoAndOrderInfoReqBO reqBO);
}
