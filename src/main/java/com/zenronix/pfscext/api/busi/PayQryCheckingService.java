package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayQryCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.PayQryCheckingRspBO;
import com.zenronix.pfscext.api.busi.vo.PayCheckingVO;

/**
 * 功能描述: 单边账查询接口
 */
public interface PayQryCheckingService {

    /**
     * 功能描述: 单边账查询
     * @param: [payQryCheckingReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.PayQryCheckingRspBO<com.zenronix.pfscext.api.busi.vo.PayCheckingVO>
     */
    PayQryCheckingRspBO<PayCheckingVO> queryChecking(PayQryCheckingReqBO payQryCheckingReqBO);
}
