/*
 * Offers one remote result handler that takes an ApplyPayInfoBO and answers with
 * FscSupplierNotificationInvoiceResultAbilityRspBO, published for HSF calls under version 1.0.0
 * and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.FscSupplierNotificationInvoiceResultAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 描述: 支付结果通知服务
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscUpdatePaidResultService {

    /**
     * Shares the name dealResult and the response type with FscUpdatePaidResultTaskService; the
     * parameter name matches that interface's request class, but the declared type here is
     * ApplyPayInfoBO.
     */
    FscSupplierNotificationInvoiceResultAbilityRspBO dealResult(ApplyPayInfoBO fscSupplierNotificationInvoiceResultAbilityReqBO);
}
