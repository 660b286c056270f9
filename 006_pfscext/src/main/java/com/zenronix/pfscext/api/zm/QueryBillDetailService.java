/*
 * Declares a remote paged read contract, exposed for HSF calls in group FSC_GROUP_DEV at version
 * 1.0.0.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 账单详情页面查询账单信息
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface QueryBillDetailService {
    /**
     * Returns pages of BillInfoAndOrderInfoRspBO like the bill-info queries, but it filters by
     * QueryBillDetailReqBO, the request type BillConfirmedService also takes.
     */
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillDetail(QueryBillDetailReqBO reqBO);
}
