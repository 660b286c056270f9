/*
 * Declares two HSF lookups that both take BusiPayItemReqBO and both return BusiPayItemRspBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.BusiPayItemReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayItemRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 根据付款单号查询关联服务费结算单
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface BusiPayItemService {
    /**
     * Shares its request and response types with selectByNotifNo, so the signature alone does not
     * tell the two apart.
     */
    BusiPayItemRspBO selectListByNotificationNo(BusiPayItemReqBO req);
    /**
     * 根据付款单查询关联服务费结算单
     */
    BusiPayItemRspBO selectByNotifNo(BusiPayItemReqBO req);
}
