/*
 * Declares one remote create call that takes a BusiCreateOutstockTotalReqBO and returns a
 * BusiCreateOutstockTotalRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockTotalRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Exposed over HSF in group FSC_GROUP_DEV, version 1.0.0.
 */
@TempServiceInfo(invokeTypes = ServiceInvokeType.HSF,
        group = "FSC_GROUP_DEV",
        version = "1.0.0"
)
public interface BusiCreateOutstockTotalService {


    BusiCreateOutstockTotalRspBO createOutstockTotal(BusiCreateOutstockTotalReqBO busiCreateOutstockTotalReqBO);

}
