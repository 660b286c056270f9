package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.ReturnPayOrderReqBO;
import com.zenronix.pfscext.api.pay.bo.ReturnPayOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 退款订单服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface ReturnPayOrderService {
    /**
     * 退款订单服务
     */
    ReturnPayOrderRspBO returnPayOrder(ReturnPayOrderReqBO returnPayOrderReqBO);
}
