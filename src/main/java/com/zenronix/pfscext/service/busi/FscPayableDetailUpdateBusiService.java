/*
 * Declares one operation that takes an overdue-penalty update request for payable detail records
 * and returns its own response object.
 */
package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiRspBO;

public interface FscPayableDetailUpdateBusiService {
    /**
     * 修改逾期账单明细的滞纳金
     */
    FscPayableDetailUpdateOverduePenaltyBusiRspBO dealOverduePenaltyUpdate(FscPayableDetailUpdateOverduePenaltyBusiReqBO fscPayableDetailUpdateOverduePenaltyBusiReqBO);
}
