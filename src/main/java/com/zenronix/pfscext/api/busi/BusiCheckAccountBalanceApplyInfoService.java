package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceApplyInfoPageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceApplyInfoReqBO;

/**
 * 账户余额申请查询
 */
public interface BusiCheckAccountBalanceApplyInfoService {

    /**
     * 账户余额申请查询
     */
    BusiCheckAccountBalanceApplyInfoPageRspBO query(BusiCheckAccountBalanceApplyInfoReqBO reqBO);

}
