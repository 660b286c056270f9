package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;

/**
 * @Description 项目认款分账数据加载Busi
 */
public interface BusiProSubAccountLoadService {
    /**
     * 项目认款分账数据加载Busi
     */
    BusiSubAccountInfoRspBO loadSubAccount(BusiSubAccountInfoReqBO busiSubAccountInfoReqBO);
}
