package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiForConfirmAdvanceRecQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmAdvanceRecQueryRspBO;

/**
 * 预收款 确认收款 信息查询
 **/
public interface BusiForConfirmQryAdvanceRecService {

    /**
     * 预收款 确认收款 信息查询
     *
     * @param busiForConfirmAdvanceRecQueryReqBO 入参
     * @return 列表信息
     */
    BusiForConfirmAdvanceRecQueryRspBO queryBusiForConfirmAdvanceRecByPageList(BusiForConfirmAdvanceRecQueryReqBO busiForConfirmAdvanceRecQueryReqBO);

}
