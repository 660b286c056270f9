/*
 * Declares one process operation that takes a BusiReceiptObtainReqBO and answers with the shared
 * PfscExtRspBaseBO base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReceiptObtainReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 获取对账单详情接口
 */
public interface BusiReceiptObtainService {

    PfscExtRspBaseBO process(BusiReceiptObtainReqBO busiReceiptObtainReqBO);

}
