package com.zenronix.pfscext.api.dealForPur;

import com.zenronix.pfsc.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfsc.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The path includes the version and this interface's full name, so renaming or moving the
 * interface changes the URL. The request and response types come from com.zenronix.pfsc.api.busi.bo,
 * not this module's bo package.
 */
@TempServiceInfo(version = "1.0.0", group = "fscExtService", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "fscExtService")
@RequestMapping(value = "fscExtService/1.0.0/com.zenronix.pfscext.api.dealForPur.QueryPayPurchaseOrderInfoListService")
public interface QueryPayPurchaseOrderInfoListService {

    /**
     * 【大宗协议入账】付款单查询申请单的采购单信息
     * 查询付款单对应的合同附带物资相关信息
     * @param queryPayPurchaseOrderInfoReqBO
     */
    @PostMapping("queryPayPurchaseOrderInfoList")
    QueryPayPurchaseOrderInfoRspBO queryPayPurchaseOrderInfoList(@RequestBody QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO);

}
