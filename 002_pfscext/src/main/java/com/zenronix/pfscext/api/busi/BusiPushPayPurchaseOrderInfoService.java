/*
 * Defines a single call that pushes new purchase-order payment info and answers with the shared
 * base response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface BusiPushPayPurchaseOrderInfoService{

    /**
     * <p>
     *   新增采购单推送
     * </p>
     */
    PfscExtRspBaseBO add(BusiPushPayPurchaseOrderInfoReqBO reqBO);
}
