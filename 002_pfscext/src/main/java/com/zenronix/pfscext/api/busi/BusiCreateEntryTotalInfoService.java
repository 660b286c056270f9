/*
 * Declares one remote create call that takes a BusiCreateEntryToatalInfoReqBO and returns a
 * BusiCreateEntryToatalInfoRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryToatalInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryToatalInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * HSF metadata with group FSC_GROUP_DEV and version 1.0.0; the order of annotation attributes has
 * no effect in Java.
 */
@TempServiceInfo(invokeTypes = ServiceInvokeType.HSF,
        group = "FSC_GROUP_DEV",
        version = "1.0.0"
)
public interface BusiCreateEntryTotalInfoService {
    BusiCreateEntryToatalInfoRspBO createEntryTotalInfo(BusiCreateEntryToatalInfoReqBO busiCreateEntryToatalInfoReqBO);

}
