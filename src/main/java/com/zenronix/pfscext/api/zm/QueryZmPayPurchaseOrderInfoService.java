/*
 * Declares the unreconciled bill query used for the sidebar. Its method name and types match the
 * general unreconciled bill query service, so callers tell the two apart only by interface.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface QueryZmPayPurchaseOrderInfoService {
    /**
     *
     * 侧边栏中的未对账单查询
     * @param reqBO
     * @return
     */
     QueryPayPurchaseOrderInfoRspBO queryListPage(QueryPayPurchaseOrderInfoReqBO reqBO);
}
