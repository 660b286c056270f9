package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscCancelEntryTotalInfoAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelEntryTotalInfoAtomRspBO;

/**
 * 取消入库汇总原子服务
 */
public interface FscCancelEntryTotalInfoAtomService {

    /**
     * 取消入库汇总信息
     */
    FscCancelEntryTotalInfoAtomRspBO cancelEntryTotalInfo(FscCancelEntryTotalInfoAtomReqBO reqBO);
}
