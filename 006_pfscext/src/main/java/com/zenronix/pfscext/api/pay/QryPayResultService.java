package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.QryPayResultReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayResultRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 支付结果查询
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QryPayResultService {

    /**
     * 支付结果查询
     */
    QryPayResultRspBO qryPayResult(QryPayResultReqBO qryPayResultReqBO);
}
