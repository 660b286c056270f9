/*
 * Feign client that posts a QueryBillDetailReqBO, the same type BillConfirmedService sends, to
 * cnnc-fsc-ext-service and receives a paged list of BillInfoAndOrderInfoRspBO entries.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The response type matches BillApplyInfoListService.queryZmBillInfo, but this endpoint is reached
 * through a different interface name and the queryZmBillDetail segment.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version = "1.0.0",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.zm.QueryBillDetailService")
public interface QueryBillDetailService {


    /**
     * 查询账单详情
     */
    @PostMapping("queryZmBillDetail")
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillDetail(@RequestBody QueryBillDetailReqBO reqBO);
}
