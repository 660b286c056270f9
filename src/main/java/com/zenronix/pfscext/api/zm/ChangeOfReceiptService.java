package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.ChangeReceiptServiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description:变更回单信息泳道变更操作
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.ChangeOfReceiptService")
public interface ChangeOfReceiptService {


    /**
     *@description 变更回单信息操作
     */
    @PostMapping("changeOfReceipt")
    PfscExtRspBaseBO changeOfReceipt(@RequestBody ChangeReceiptServiceReqBO reqBO);
}
