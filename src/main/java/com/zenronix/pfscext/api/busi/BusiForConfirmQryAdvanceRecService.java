package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiForConfirmAdvanceRecQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmAdvanceRecQueryRspBO;

/**
 * @Description 不预收确认查询接口
 */
public interface BusiForConfirmQryAdvanceRecService {
    /**
     * 不预收确认查询接口
     */
    BusiForConfirmAdvanceRecQueryRspBO queryBusiForConfirmAdvanceRecByPageList(BusiForConfirmAdvanceRecQueryReqBO searchBo);
}
