/*
 * Declares a Feign client whose query operation posts a BusiAddBillApplyInfoReqBO, not a request
 * type of its own. It reads a BusiSumUpSaleOrderInfoRspBO sale-order summary back from
 * cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The prefix makes query resolve to .../BusiSumUpSaleOrderInfoService/query. That is separate from
 * the query path of BusiSumUpSaleOrderInfoDlzqService even though the method names match.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSumUpSaleOrderInfoService")
public interface BusiSumUpSaleOrderInfoService {
    /**
     * 账单申请销售订单汇总信息查询
     *
     * @param: [reqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoRspBO
     */
    @PostMapping(value = "query")
    BusiSumUpSaleOrderInfoRspBO query(@RequestBody BusiAddBillApplyInfoReqBO reqBO);
}
