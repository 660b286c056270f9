/*
 * Service contract for a paged query that returns PayableDetailBO records wrapped in the shared
 * PfscExtRspPageBaseBO page type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public interface QueryPayableDetailService {
    /**
     * 查询出账明细单信息 。
     *
     * @param requestBO
     * @return
     */
    public PfscExtRspPageBaseBO<PayableDetailBO> queryListPage(QueryPayableDetailReqBO requestBO);
}
