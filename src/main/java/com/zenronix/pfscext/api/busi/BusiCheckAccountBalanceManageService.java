package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceManageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckAccountBalanceManageRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 账户余额查询
 */
public interface BusiCheckAccountBalanceManageService {

    /**
     * 账户余额查询
     */
    PfscExtRspPageBaseBO<BusiCheckAccountBalanceManageRspBO> query(BusiCheckAccountBalanceManageReqBO reqBO);

}
