package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillPrechooseReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 新增开票预选服务
 */
public interface BusiAddBillPrechooseService {

    /**
     * 新增开票预选
     */
    PfscExtRspBaseBO add(BusiAddBillPrechooseReqBO reqBO);
}
