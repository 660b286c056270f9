/*
 * Service contract for a paged query whose response is a generic BusiEntryTotalInfoRspBO typed to
 * EntryTotalInfoBO, matching the shape of the entry query's response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiEntryTotalInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryTotalInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoReqBO;

public interface QueryEntryTotalInfoService {
    /**
     * 服务类型：查询凭证汇总信息 。
     *
     * @param requestBO
     * @return
     */
    public BusiEntryTotalInfoRspBO<EntryTotalInfoBO> queryListPage(QueryEntryTotalInfoReqBO requestBO);
}
