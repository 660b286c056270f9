/*
 * Defines a single call that pushes new sales-order info and returns only the shared base response
 * type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface BusiPushSaleOrderInfoService{

    /**
     * <p>
     *   新增销售单推送
     * </p>
     */
    PfscExtRspBaseBO add(BusiPushSaleOrderInfoReqBO reqBO);
}
