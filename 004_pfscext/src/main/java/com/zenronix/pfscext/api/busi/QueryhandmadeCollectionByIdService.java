package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdRspBO;

/**
 * @Description 根据id查询手工入账信息
 **/
public interface QueryhandmadeCollectionByIdService {
    /**
     * 服务类型：查询手工入账
     *
     * @param reqBO
     * @return
     */
    public QueryhandmadeCollectionByIdRspBO select(QueryhandmadeCollectionByIdReqBO reqBO);
}
