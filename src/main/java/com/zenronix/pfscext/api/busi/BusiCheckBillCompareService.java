package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCheckBillCompareReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckBillCompareRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：对账单与挂账登记明细对账
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCheckBillCompareService")
public interface BusiCheckBillCompareService {

    /**
     * 描述：对账逻辑
     */
    @PostMapping("dealCheckBillData")
    BusiCheckBillCompareRspBO dealCheckBillData(@RequestBody BusiCheckBillCompareReqBO reqBO);

}
