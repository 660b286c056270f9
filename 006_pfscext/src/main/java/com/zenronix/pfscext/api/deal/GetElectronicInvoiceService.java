/*
 * Declares one HSF operation, getElectronicInvoice, on InvoiceInfoBO.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.InvoiceInfoBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 电子发票状态查询
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface GetElectronicInvoiceService {
    /**
     * The same type, InvoiceInfoBO, serves as both request and response.
     */
    InvoiceInfoBO getElectronicInvoice(InvoiceInfoBO req);
}
