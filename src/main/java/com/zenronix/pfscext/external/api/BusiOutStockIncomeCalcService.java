package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcRspBO;

/**
 * 出库收入计提服务接口
 *
 */

public interface BusiOutStockIncomeCalcService {
    
    /**
     * 出库收入计提
     * @param busiOutStockIncomeCalcReqBO
     * @return
     */
    BusiOutStockIncomeCalcRspBO receiveIncomeCalc(BusiOutStockIncomeCalcReqBO busiOutStockIncomeCalcReqBO);
    
}
