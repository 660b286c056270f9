package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBalanceManagerAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBalanceManagerAccountInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * <p>
 * 子账号账户查询客户服务（主要提供给账户搜索使用）
 * </p>
 */
public interface BusiQueryBalanceManagerAccountInfoService {


    /**
     * 子账号账户查询客户服务（主要提供给账户搜索使用）
     * @param busiQueryBalanceManagerAccountInfoReqBO 入参
     * @return 出参
     */
    PfscExtRspPageBaseBO<BusiQueryBalanceManagerAccountInfoRspBO> query(BusiQueryBalanceManagerAccountInfoReqBO busiQueryBalanceManagerAccountInfoReqBO);
}
