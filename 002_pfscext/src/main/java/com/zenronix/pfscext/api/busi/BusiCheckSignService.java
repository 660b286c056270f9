/*
 * Declares one remote query that takes a BusiCheckSignServiceReqBO and reports its outcome only
 * through the shared PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCheckSignServiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * HSF-invoked, group FSC_GROUP_DEV, version 1.0.0.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.HSF})
public interface BusiCheckSignService {


    PfscExtRspBaseBO query(BusiCheckSignServiceReqBO busiCheckSignServiceReqBO);
}
