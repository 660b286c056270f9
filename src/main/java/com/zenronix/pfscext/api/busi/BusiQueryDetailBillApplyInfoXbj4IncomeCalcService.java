package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbj4IncomeCalcReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO;

/**
 * @Description 小模型:发票单据查询接口
 */
public interface BusiQueryDetailBillApplyInfoXbj4IncomeCalcService {
    /***
     * @Description 小模型:发票单据查询接口
     */
    BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO queryEntryDetails(BusiQueryDetailBillApplyInfoXbj4IncomeCalcReqBO reqBo);
}
