/*
 * Declares a remote read contract exposed for HSF calls in group FSC_GROUP_DEV at version 1.0.0.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 汇总开票退货退款单信息
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface SumUpSaleOrderInfoService {

    /**
     * Reuses BusiAddBillApplyInfoReqBO as its query input and returns a
     * BusiSumUpSaleOrderInfoRspBO, not a paged wrapper.
     */
    BusiSumUpSaleOrderInfoRspBO query(BusiAddBillApplyInfoReqBO reqBO);
}
