/*
 * Declares one remote dictionary lookup that takes BusiQueryDictionaryInfoReqBO and returns
 * BusiQueryDictionaryInfoRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDictionaryInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDictionaryInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Consumers find this service by version 1.0.0, group FSC_GROUP_DEV and the HSF invoke type.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiQueryDictionaryInfoService {
    BusiQueryDictionaryInfoRspBO qryDictionaryInfo(BusiQueryDictionaryInfoReqBO busiQueryDictionaryInfoReqBO);
}
