package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 对账、开票-发票查询（查询已开发票列表）
 */

public interface QueryZmBillInfoService {

    /**
     * 查询发票列表
     * @param billInfoAndOrderInfoReqBO req
     * @return rsp
     */
    PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO);
}
