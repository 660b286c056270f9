/*
 * Declares one update method taking a BusiUpdateShopContractByAccIdReqBO and returning a
 * BusiUpdateShopContractByAccIdRspBO response object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdRspBO;

/**
 * 描述:根据账户ID更新店铺合同接口
 *
 */
public interface BusiUpdateShopContractByAccIdService {

    BusiUpdateShopContractByAccIdRspBO update(BusiUpdateShopContractByAccIdReqBO busiReqBO);
}
