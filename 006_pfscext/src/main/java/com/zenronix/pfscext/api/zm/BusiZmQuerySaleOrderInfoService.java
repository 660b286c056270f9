/*
 * Two sale-order reads take the same request type and return the same response type, so one
 * request object can drive either query.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Published for HSF calls in group FSC_GROUP_DEV at version 1.0.0.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiZmQuerySaleOrderInfoService {
    /**
     * 二次开票信息
     */
    BusiQuerySaleOrderInfoRspBO query(BusiQuerySaleOrderInfoReqBO req);
    /**
     * 已开票待换票信息
     */
    BusiQuerySaleOrderInfoRspBO queryNoBill(BusiQuerySaleOrderInfoReqBO reqBO);
}
