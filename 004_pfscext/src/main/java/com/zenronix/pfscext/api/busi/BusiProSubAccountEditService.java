package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;

/**
 * @Description 编辑项目认款分账Busi
 */
public interface BusiProSubAccountEditService {
    /**
     * 编辑项目认款分账Busi
     */
    BusiSubAccountInfoRspBO updateSubAccount(BusiSubAccountInfoReqBO busiSubAccountInfoReqBO);
}
