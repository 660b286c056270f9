/*
 * Declares one remote invoice check call that takes BusiInvoiceBaiwangCheckErpReqBO and returns
 * BusiInvoiceBaiwangCheckErpRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckErpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckErpRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiInvoiceBaiwangCheckErpService {

    /**
     * No checked exceptions are declared, so a failure reaches the caller either in the response
     * or as a runtime error.
     */
    BusiInvoiceBaiwangCheckErpRspBO invoiceBaiwangCheck(BusiInvoiceBaiwangCheckErpReqBO reqBO);

}
