package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoForPurchaseOrgReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoForPurchaseOrgRspBO;

/**
 * 查询采购单
 *
 */
public interface QueryPayPurchaseOrderInfoForPurchaseOrgService {
    /**
     * 查询采购单列表
     *
     * @return 返回类型
     */
    QueryPayPurchaseOrderInfoForPurchaseOrgRspBO queryListPage(QueryPayPurchaseOrderInfoForPurchaseOrgReqBO reqBO);


}
