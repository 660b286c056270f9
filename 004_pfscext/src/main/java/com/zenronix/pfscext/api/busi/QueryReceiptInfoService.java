/*
 * Service contract for a paged query whose response is a generic BusiReceiptInfoRspBO typed to
 * ReceiptInfoBO, rather than the shared PfscExtRspPageBaseBO wrapper.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReceiptInfoBO;

public interface QueryReceiptInfoService {
    /**
     * 服务类型：查询综合票据付款 。
     *
     * @param requestBO
     * @return
     */
    public BusiReceiptInfoRspBO<ReceiptInfoBO> queryListPage(QueryReceiptInfoReqBO requestBO);
}
