package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryShopContractReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 合同 查询接口
 */

public interface QueryShopContractBusiService {
    /**
     * 合同 查询接口
     * @param reqBO
     * @return
     */
    PfscExtRspPageBaseBO<QueryShopContractRspBO> query(QueryShopContractReqBO reqBO);
}
