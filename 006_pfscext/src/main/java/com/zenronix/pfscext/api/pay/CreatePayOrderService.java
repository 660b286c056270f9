package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.CreatePayOrderReqBO;
import com.zenronix.pfscext.api.pay.bo.CreatePayOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 创建支付订单
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface CreatePayOrderService {

    /**
     * 创建支付订单
     */
    CreatePayOrderRspBO createPayOrder(CreatePayOrderReqBO createPayOrderReqBO);
}
