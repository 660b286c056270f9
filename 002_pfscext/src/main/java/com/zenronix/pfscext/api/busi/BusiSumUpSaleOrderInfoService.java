/*
 * Declares one query operation, annotated with version 1.0.0, group FSC_GROUP_DEV and the HSF
 * invoke type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSumUpSaleOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询汇总后的账单信息
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiSumUpSaleOrderInfoService {

    /**
     * The parameter type is BusiAddBillApplyInfoReqBO even though the parameter is named
     * busiSumUpSaleOrderInfoReqBO; the result is a BusiSumUpSaleOrderInfoRspBO.
     */
    BusiSumUpSaleOrderInfoRspBO query(BusiAddBillApplyInfoReqBO busiSumUpSaleOrderInfoReqBO);

}
