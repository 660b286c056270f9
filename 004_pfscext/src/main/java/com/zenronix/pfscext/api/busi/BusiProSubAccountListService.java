package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountListRspBO;

/**
 * @Description 项目认款分账列表查询(分页)BUSI
 */
public interface BusiProSubAccountListService {
    /**
     * 项目认款分账列表查询(分页)
     */
    BusiSubAccountListRspBO listSubAccount(BusiSubAccountInfoReqBO busiSubAccountInfoReqBO);
}
