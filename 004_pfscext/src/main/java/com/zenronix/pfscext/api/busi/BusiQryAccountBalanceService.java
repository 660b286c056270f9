package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryAccountBalanceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryAccountBalanceRspBO;

/**
 * @Description 账户余额服务BUSI
 */
public interface BusiQryAccountBalanceService {
    /**
     * 账户余额查询(账户余额 分页展示)(查询项目代码 查询项目名称 查询认定收入)
     */
    BusiQryAccountBalanceRspBO busiQryAccount(BusiQryAccountBalanceReqBO busiQryAccountBalanceReqBO);

}
