package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscCancelOutstockTotalAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelOutstockTotalAtomRspBO;

/**
 * 取消出库汇总原子服务
 */
public interface FscCancelOutstockTotalAtomService {

    /**
     * 取消出库汇总信息
     */
    FscCancelOutstockTotalAtomRspBO cancelOutstockTotal(FscCancelOutstockTotalAtomReqBO reqBO);
}
