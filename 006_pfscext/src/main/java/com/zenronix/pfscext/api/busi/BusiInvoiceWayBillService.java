/*
 * Declares a single remote query from a waybill request object to a response object. The result
 * has no paging wrapper.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiInvoiceWayBillService {

    BusiInvoiceWayBillRspBO qryInvoiceWayBill(BusiInvoiceWayBillReqBO reqBO);
}
