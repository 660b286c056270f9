/*
 * Service contract with one method that turns a by-ID request object into a single detailed
 * response object, not a paged list.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;

public interface QueryApplyPayInfoByIdService {
    /**
     * 根据ID 查询详情应付单信息 。
     *
     * @param reqBO
     * @return
     */
    public QueryApplyPayInfoByIdRspBO queryById(QueryApplyPayInfoByIdReqBO reqBO);
}
