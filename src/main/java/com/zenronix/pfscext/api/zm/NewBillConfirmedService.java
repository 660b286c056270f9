/*
 * Declares one remote call for confirming a bill.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 账单确认服务(ZM)
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface NewBillConfirmedService {

    // Reuses the bill-detail query request as its input and returns only the shared base response.
    PfscExtRspBaseBO billConfirmed(QueryBillDetailReqBO reqBO);

}
