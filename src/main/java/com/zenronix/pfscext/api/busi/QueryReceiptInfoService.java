package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReceiptInfoBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 查询收款信息
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryReceiptInfoService"})
public interface QueryReceiptInfoService {

    /**
     * 收款信息列表查询
     *
     * @param queryReceiptInfoReqBO 入参
     * @return
     */
    @PostMapping(
            value = {"queryListPage"}
    )
    public BusiReceiptInfoRspBO<ReceiptInfoBO> queryListPage(@RequestBody QueryReceiptInfoReqBO queryReceiptInfoReqBO);

}
