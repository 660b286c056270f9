/*
 * Declares a single remote query that takes bill detail criteria and returns a paged result of
 * combined bill and order records for display.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Carries the same group, version and Dubbo invocation settings as the sibling services.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface NewQueryBillDetailService {
    /**
     * 查询账单详情接口  用于账单接口展示
     * @param reqBO
     * @return
     */
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillDetail(QueryBillDetailReqBO reqBO);
}
