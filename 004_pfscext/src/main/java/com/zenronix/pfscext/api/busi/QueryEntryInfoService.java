/*
 * Service contract for a paged query whose response is a generic BusiEntryInfoRspBO typed to
 * EntryInfoBO, rather than the shared PfscExtRspPageBaseBO wrapper.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiEntryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoReqBO;

public interface QueryEntryInfoService {
    /**
     * 服务类型：查询凭证信息 。
     *
     * @param requestBO
     * @return
     */
    public BusiEntryInfoRspBO<EntryInfoBO> queryListPage(QueryEntryInfoReqBO requestBO);
}
