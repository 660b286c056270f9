/*
 * Declares a Feign client that posts a BusiTranDetailReqBO to cnnc-fsc-ext-service and reads the
 * transaction detail list as a BusiTranDetailListRspBO. The method returns the response object
 * directly, so the caller waits until the reply has been decoded.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiTranDetailListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranDetailReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * listTranDetail is appended to this prefix, giving .../BusiTranDetailListService/listTranDetail.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiTranDetailListService")
public interface BusiTranDetailListService {
    /**
     * 交易明细列表
     *
     * @param: [reqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.BusiTranDetailListRspBO
     */
    @PostMapping(value = "listTranDetail")
    BusiTranDetailListRspBO listTranDetail(@RequestBody BusiTranDetailReqBO reqBO);
}
