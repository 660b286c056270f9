package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserInspectionBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserInspectionBusiRspBO;

/**
 * 信控
 */
public interface FscCreditControlBusiService {

    /**
     * 信控信息管理业务服务
     *
     * @param reqBO
     * @return
     */
    FscCreditControlBusiRspBO dealCreditControl(FscCreditControlBusiReqBO reqBO);

    /**
     * 用户信控检查
     *
     * @param reqBO
     * @return
     */
    FscCreditControlUserInspectionBusiRspBO dealUserCreditControlInspection(FscCreditControlUserInspectionBusiReqBO reqBO);
}
