package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceTranDetailPageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceTranDetailReqBO;

/**
 * 交易明细查询
 */
public interface BusiCheckAccountBalanceTranDetailService {

    /**
     * 交易明细查询
     */
    BusiCheckAccountBalanceTranDetailPageRspBO query(BusiCheckAccountBalanceTranDetailReqBO reqBO);

}
