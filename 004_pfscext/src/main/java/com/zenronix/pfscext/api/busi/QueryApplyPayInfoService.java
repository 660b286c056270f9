/*
 * Service contract for a paged query: a request object goes in, and a PfscExtRspPageBaseBO page of
 * ApplyPayInfoBO records comes back.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public interface QueryApplyPayInfoService {
    /**
     * 查询应付单信息 。
     *
     * @param requestBO
     * @return
     */
    public PfscExtRspPageBaseBO<ApplyPayInfoBO> queryListPage(QueryApplyPayInfoReqBO requestBO);
}
