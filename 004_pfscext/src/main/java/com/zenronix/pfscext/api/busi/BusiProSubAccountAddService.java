package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;

/**
 * @Description 添加项目认款分账Busi
 */
public interface BusiProSubAccountAddService {

    /**
     * 添加项目认款分账Busi
     */
    BusiSubAccountInfoRspBO addSubAccount(BusiSubAccountInfoReqBO busiSubAccountInfoReqBO);
}
