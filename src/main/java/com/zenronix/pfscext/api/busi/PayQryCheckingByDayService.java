package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayQryCheckingColReqBO;
import com.zenronix.pfscext.api.busi.bo.PayQryCheckingColRspBO;
import com.zenronix.pfscext.api.busi.vo.PayCheckingColVO;

/**
 * 功能描述:  按天单边账 根据接口
 */
public interface PayQryCheckingByDayService {

    /**
     * 功能描述: 按天单边账 查询
     * @param: [payQryCheckingByDayReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.PayQryCheckingColRspBO<com.zenronix.pfscext.api.busi.vo.PayCheckingColVO>
     */
    PayQryCheckingColRspBO<PayCheckingColVO> queryCheckingByDay(PayQryCheckingColReqBO payQryCheckingByDayReqBO);
}
