/*
 * Declares one remote operation that returns payment records for a request, with its own request
 * and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetPaymentRecordsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPaymentRecordsRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiGetPaymentRecordsService {

    /**
     * The records come back inside one BusiGetPaymentRecordsRspBO.
     */
    BusiGetPaymentRecordsRspBO getPaymentRecords(BusiGetPaymentRecordsReqBO req);
}
