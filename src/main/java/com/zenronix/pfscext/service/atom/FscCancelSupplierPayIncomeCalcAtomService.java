package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscCancelSupplierPayIncomeCalcAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelSupplierPayIncomeCalcAtomRspBO;

/**
 * 供应商收入单作废接口
 */
public interface FscCancelSupplierPayIncomeCalcAtomService {

    /**
     * 供应商收入单作废接口
     */
    FscCancelSupplierPayIncomeCalcAtomRspBO cancelSupplierPayIncomeCalc(FscCancelSupplierPayIncomeCalcAtomReqBO reqBO);
}
