package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.SumItemTotalBySeqReqBO;
import com.zenronix.pfscext.api.busi.bo.SumItemTotalBySeqRspBO;

/**
 * 按序号汇总明细金额服务
 */
public interface SumItemTotalBySeqService {

    /**
     * 按序号汇总明细金额
     */
    SumItemTotalBySeqRspBO sumTotalAmt(SumItemTotalBySeqReqBO reqBO);
}
