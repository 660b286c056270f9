/*
 * Offers one remote result handler from FscSupplierNotificationInvoiceResultAbilityReqBO to the
 * matching RspBO, published for HSF calls under version 1.0.0 and group FSC_GROUP_DEV.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscSupplierNotificationInvoiceResultAbilityReqBO;
import com.zenronix.pfscext.api.busi.bo.FscSupplierNotificationInvoiceResultAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface FscUpdatePaidResultTaskService {

    /**
     * Public is implicit; this dealResult takes the notification request type, while
     * FscUpdatePaidResultService.dealResult takes ApplyPayInfoBO and returns the same response
     * type.
     */
    public FscSupplierNotificationInvoiceResultAbilityRspBO dealResult(FscSupplierNotificationInvoiceResultAbilityReqBO reqBO);
}
