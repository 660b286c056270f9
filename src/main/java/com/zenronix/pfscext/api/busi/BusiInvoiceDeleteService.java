/*
 * Declares one remote invoice deletion call that receives a BusiInvoiceDeleteReqBO and reports
 * back through a BusiInvoiceDeleteRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceDeleteReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceDeleteRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiInvoiceDeleteService {

    /**
     * Returns a response object rather than void.
     */
    BusiInvoiceDeleteRspBO invoiceDelete(BusiInvoiceDeleteReqBO reqBO);

}
