/*
 * Remote client that adds payment-type configuration on cnnc-fsc-ext-service, either singly or in
 * batch.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddPayTypeConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayTypeConfigFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * addPayTypeConfig and batchAddPayTypeConfig both send AddPayTypeConfigFscReqBo and return
 * AddPayTypeConfigFscRspBo. Only their path segments under this prefix tell the two calls apart,
 * so mixing up the segment strings would route a request to the other endpoint.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddPayTypeConfigService")
public interface BusiAddPayTypeConfigService {

    /**
     * 付款方式设置新增
     */
    @PostMapping("addPayTypeConfig")
    AddPayTypeConfigFscRspBo addPayTypeConfig(@RequestBody AddPayTypeConfigFscReqBo addPayTypeConfigFscReqBo);

    /**
     * 批量添加付款方式设置明细
     * @param payTypeConfigDetailBo
     * @return    AddPayTypeConfigFscRspBo
     */
    @PostMapping("batchAddPayTypeConfig")
    AddPayTypeConfigFscRspBo batchAddPayTypeConfig (@RequestBody AddPayTypeConfigFscReqBo payTypeConfigDetailBo);
}
