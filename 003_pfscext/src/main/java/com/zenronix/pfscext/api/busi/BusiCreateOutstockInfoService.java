/*
 * Declares a single remote operation that creates outstock information from a
 * BusiCreateOutstockInfoReqBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiCreateOutstockInfoService {


    /**
     * Reports the outcome of the creation in a BusiCreateOutstockInfoRspBO.
     */
    BusiCreateOutstockInfoRspBO addOutstockInfo(BusiCreateOutstockInfoReqBO busiCreateOutstockInfoReqBO);
}
