package com.zenronix.pfscext.api.pay;

import com.zenronix.pfscext.api.pay.bo.QryPayMerchantInfoReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayMerchantInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 支付渠道商户信息获取接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QryPayMerchantInfoService {

    /**
     * 支付渠道商户信息获取接口
     */
    QryPayMerchantInfoRspBO qryPayMerchantInfo(QryPayMerchantInfoReqBO qryPayMerchantInfoReqBO);
}
