package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserOverdueBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserOverdueBusiRspBO;

/**
 * 信控用户逾期表
 */
public interface FscCreditControlUserOverdueBusiService {

    /**
     * 信控信用控制
     *
     * @param reqBO
     * @return
     */
    FscCreditControlUserOverdueBusiRspBO dealCreditControlUser(FscCreditControlUserOverdueBusiReqBO reqBO);
}
