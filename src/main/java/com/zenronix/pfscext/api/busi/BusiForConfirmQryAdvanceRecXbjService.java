package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryAdvanceRecXbjListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryAdvanceRecXbjReqBO;

/**
 * @Description 兑付确认接口（小模型）
 */
public interface BusiForConfirmQryAdvanceRecXbjService {

    /**
     * 单条兑付确认记录查询（小模型）
     */
    BusiForConfirmQryAdvanceRecXbjListRspBO query(BusiForConfirmQryAdvanceRecXbjReqBO reqBo);
}
