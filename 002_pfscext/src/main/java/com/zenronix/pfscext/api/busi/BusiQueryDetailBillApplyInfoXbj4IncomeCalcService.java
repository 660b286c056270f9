/*
 * Declares the Xbj4IncomeCalc variant of the statement detail query as a single method, with no
 * TempServiceInfo annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbj4IncomeCalcReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO;

/**
 * 信单调用-对账单详情查询（申请单信息）
 *
 *
 */
public interface BusiQueryDetailBillApplyInfoXbj4IncomeCalcService {

    /**
     * Maps an Xbj4IncomeCalc request BO to its matching response BO.
     */
    BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO queryEntryDetails(BusiQueryDetailBillApplyInfoXbj4IncomeCalcReqBO reqBO);
}
