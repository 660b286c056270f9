package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdRspBO;

/**
 * 根据ID 查询出账明细单信息
 */
public interface QueryPayableDetailByIdService {
    /**
     * 根据ID 查询详情出账明细单信息 。
     *
     * @param reqBO
     * @return
     */
    public QueryPayableDetailByIdRspBO queryById(QueryPayableDetailByIdReqBO reqBO);
}
