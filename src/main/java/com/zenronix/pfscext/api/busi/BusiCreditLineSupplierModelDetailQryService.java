package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCreditLineSupplierModelDetailQryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreditLineSupplierModelDetailQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：供应商额度统计
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCreditLineSupplierModelDetailQryService")
public interface BusiCreditLineSupplierModelDetailQryService {

    /**
     * 描述：供应商额度统计
     */
    @PostMapping("qryCreditLineSupplierModel")
    BusiCreditLineSupplierModelDetailQryRspBO qryCreditLineSupplierModel(@RequestBody BusiCreditLineSupplierModelDetailQryReqBO reqBO);


}
