package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.PayReturnInfoReqBO;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 支付返回信息存储
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface PayReturnInfoService {

    /**
     * 支付返回信息存储
     */
    PayReturnInfoRspBO payReturnInfo(PayReturnInfoReqBO payReturnInfoReqBO);
}
