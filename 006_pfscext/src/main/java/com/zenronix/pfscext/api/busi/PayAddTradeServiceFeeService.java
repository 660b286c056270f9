/*
 * Publishes one remote operation, addTradeServiceFee, through the TempServiceInfo annotation with
 * version 1.0.0, group FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayAddTradeServiceFeeReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 添加商贸服务费
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface PayAddTradeServiceFeeService {
    /**
     * The declared result is only the shared PfscExtRspBaseBO, so this operation has no response
     * type of its own.
     */
    PfscExtRspBaseBO addTradeServiceFee(PayAddTradeServiceFeeReqBO reqBo);
}
