/*
 * Remote client that adds Dlzq bill-apply information on cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Unlike the item and tax-rate variants, add here is declared to return the plain PfscExtRspBaseBO
 * rather than a dedicated response type. Callers therefore see the reply only through the base
 * type.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoDlzqService")
public interface BusiAddBillApplyInfoDlzqService {
    /**
     * 新增开票申请
     *
     * @param busiAddBillApplyInfoDlzqReqBO
     */
    @PostMapping("add")
    PfscExtRspBaseBO add(@RequestBody BusiAddBillApplyInfoDlzqReqBO busiAddBillApplyInfoDlzqReqBO);
}
