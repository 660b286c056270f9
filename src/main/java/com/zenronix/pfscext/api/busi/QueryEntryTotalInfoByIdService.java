package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoByIdRspBO;

/**
 * 单据录入汇总单详情查询接口
 *
 */
public interface QueryEntryTotalInfoByIdService {

    /**
     * 单据录入汇总单详情查询接口
     *
     * @return 返回类型
     */
    QueryEntryTotalInfoByIdRspBO queryById(QueryEntryTotalInfoByIdReqBO reqBO);
}
