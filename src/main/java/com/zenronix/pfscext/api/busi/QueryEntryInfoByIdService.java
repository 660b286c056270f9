package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryInfoByIdRspBO;

/**
 * 单据录入单详情查询接口
 *
 */
public interface QueryEntryInfoByIdService {

    /**
     * 单据录入单详情查询接口
     *
     * @return 返回类型
     */
    QueryEntryInfoByIdRspBO queryById(QueryEntryInfoByIdReqBO reqBO);

}
