/*
 * Declares the paged OutInvoice info query. It is annotated with TempServiceInfo version 1.0.0,
 * group FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 信单调用--销方信息查询接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryOutInvoiceService {
    // Results come back wrapped in PfscExtRspPageBaseBO, typed to OutInvoiceInfoRspBO, and the
    // criteria arrive in OutInvoiceInfoRepBO.
    PfscExtRspPageBaseBO<OutInvoiceInfoRspBO> queryPageOutInvoice(OutInvoiceInfoRepBO outInvoiceInfoRepBO);
}
