package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryAdvanceRecXbjListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryAdvanceRecXbjReqBO;

/**
 * xbj预收款 确认收款 信息查询
 **/
public interface BusiForConfirmQryAdvanceRecXbjService {

    /**
     * xbj预收款 确认收款 信息查询
     *
     * @param busiForConfirmQryAdvanceRecXbjReqBO
     * @return 列表信息
     */
    BusiForConfirmQryAdvanceRecXbjListRspBO query(BusiForConfirmQryAdvanceRecXbjReqBO busiForConfirmQryAdvanceRecXbjReqBO);

}
