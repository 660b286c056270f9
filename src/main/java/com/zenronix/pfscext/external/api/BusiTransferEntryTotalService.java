package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferEntryTotalRspBO;

/**
 * 费用计提（按关账汇总）服务接口
 * 
 */

public interface BusiTransferEntryTotalService {

    /**
     * 费用计提（按关账汇总）
     * @param busiTransferEntryTotalReqBO
     * @return
     */
    BusiTransferEntryTotalRspBO transferEntryTotal(BusiTransferEntryTotalReqBO busiTransferEntryTotalReqBO);
    
}
