/*
 * Declares one update operation, annotated with version 1.0.0, group FSC_GROUP_DEV and the HSF
 * invoke type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 增票取票
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiReGetInvoiceService {

    /**
     * The BO types are spelled Reget while the interface is spelled ReGet, so search for both
     * spellings when tracing callers.
     */
    BusiRegetInvoiceRspBO updateGetInvoice(BusiRegetInvoiceReqBO busiRegetInvoiceReqBO);

}
