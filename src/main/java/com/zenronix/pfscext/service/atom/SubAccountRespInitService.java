package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;

/**
 * <p>描述：子账户返回对象初始化</p>
 */

public interface SubAccountRespInitService {

    /**
     * <p>方法名称：查询子账户列表方法初始化返回对象</p>
     * <p>@param subAcctInfoExt   子账户信息</p>
     * <p>@param busiSubAcctInfoRspBO   子账户返回对象</p>
     */
    void initRespBo(SubAcctInfoExt subAcctInfoExt, BusiSubAccountInfoRspBO busiSubAcctInfoRspBO);

}
