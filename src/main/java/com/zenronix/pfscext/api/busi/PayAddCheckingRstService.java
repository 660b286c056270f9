package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayAddCheckingRstReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 功能描述: 对账信息写入接口
 */
public interface PayAddCheckingRstService {

    /**
     * 功能描述: 写入对账信息
     * @param: [payAddCheckingRstReqBO]
     * @return: com.zenronix.pfscext.base.PfscExtRspBaseBO
     */
    PfscExtRspBaseBO addCheckingRst(PayAddCheckingRstReqBO payAddCheckingRstReqBO);

}
