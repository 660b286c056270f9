/*
 * Declares one entry point, dealCreditControlUser, which takes a request BO about overdue
 * credit-control users and returns a response BO.
 */
package com.zenronix.pfscext.service.comb.api;

import com.zenronix.pfscext.service.comb.bo.FscCreditControlUserOverdueCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscCreditControlUserOverdueCombRspBO;

/**
 * 信控用户逾期
 */
public interface FscCreditControlUserOverdueCombService {

    FscCreditControlUserOverdueCombRspBO dealCreditControlUser(FscCreditControlUserOverdueCombReqBO reqBo);
}
