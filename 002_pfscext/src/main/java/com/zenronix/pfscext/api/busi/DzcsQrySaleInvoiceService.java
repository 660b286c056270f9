/*
 * Declares one query operation, annotated with version 1.0.0, group FSC_GROUP_DEV and the HSF
 * invoke type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface DzcsQrySaleInvoiceService {

    /**
     * Takes a DzcsQrySaleInvoiceReqBO and returns a DzcsQrySaleInvoiceRspBO.
     */
    DzcsQrySaleInvoiceRspBO query(DzcsQrySaleInvoiceReqBO dzcsQrySaleInvoiceReqBO);

}
