/*
 * Declares two HSF operations, offPay and payConfirm, that take PayOrderInfoReqBO and return
 * PayOrderInfoRspBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.PayOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Same HSF group and version as the other services here.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface PayOrderStatusService {
    /**
     * Shares its signature with payConfirm.
     */
    PayOrderInfoRspBO offPay(PayOrderInfoReqBO req);
    /**
     * Only the method name separates this from offPay.
     */
    PayOrderInfoRspBO payConfirm(PayOrderInfoReqBO req);
}
