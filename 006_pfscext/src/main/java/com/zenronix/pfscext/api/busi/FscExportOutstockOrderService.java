/*
 * Declares one remotely exposed query that returns outstock order rows for export. The rows come
 * wrapped in the shared paged response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockOrderBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述:出库单数据导出查询
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscExportOutstockOrderService {
    // Returns the generic paged base response, with BusiQryOutstockOrderBO as its row type. It is
    // built from the outstock total query request, so paging and criteria travel in that one
    // object.
    PfscExtRspPageBaseBO<BusiQryOutstockOrderBO> qryOutstockOrderData(BusiQueryOutstockTotalReqBO busiQueryOutstockTotalReqBO);
}
