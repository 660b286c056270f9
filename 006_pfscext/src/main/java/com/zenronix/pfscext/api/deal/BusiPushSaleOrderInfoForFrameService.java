/*
 * Declares one HSF operation, add, that accepts a BusiPushSaleOrderInfoReqBO and replies with the
 * base PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 框架专用推送销售单结算信息
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface BusiPushSaleOrderInfoForFrameService {
    /**
     * The request type lives in busi.bo, while the response is the shared base type.
     */
    PfscExtRspBaseBO add(BusiPushSaleOrderInfoReqBO req);
}
