package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractByAccIdRspBO;

/**
 * 合同 查询接口
 */
public interface QueryShopContractByAccIdBusiService {
    /**
     * 合同 查询接口
     * @param reqBO
     * @return
     */
    QueryShopContractByAccIdRspBO selectById (QueryShopContractByAccIdReqBO reqBO);
}
