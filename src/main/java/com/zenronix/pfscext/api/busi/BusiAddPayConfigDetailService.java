/*
 * Remote client for adding payment-config detail records, either singly or in batch, on
 * cnnc-fsc-ext-service. All three calls share AddPayConfigDetailFscReqBo and
 * AddPayConfigDetailFscRspBo, so the same request object can be sent to any of them.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AddPayConfigDetailFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigDetailFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Because the request and response types are identical, only the path segment selects the server
 * operation: addPayConfigDetail, batchAddPayConfigDetail or addPayConfigDetailMember. Swapping a
 * segment changes the operation without any compile error.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddPayConfigDetailService")
public interface BusiAddPayConfigDetailService {
    /**
     * 付款设置明细 新增
     */
    @PostMapping("addPayConfigDetail")
    AddPayConfigDetailFscRspBo addPayConfigDetail(@RequestBody AddPayConfigDetailFscReqBo req);

    /**
     *  批量添加付款设置明细
     * @param req
     * @return    AddPayConfigDetailFscRspBo
     */
    @PostMapping("batchAddPayConfigDetail")
    AddPayConfigDetailFscRspBo batchAddPayConfigDetail(@RequestBody AddPayConfigDetailFscReqBo req);

    /**
     *  新增付款设置明细
     *
     * @param req
     * @return    AddPayConfigDetailFscRspBo
     */
    @PostMapping("addPayConfigDetailMember")
    AddPayConfigDetailFscRspBo addPayConfigDetailMember(@RequestBody AddPayConfigDetailFscReqBo req);
}
