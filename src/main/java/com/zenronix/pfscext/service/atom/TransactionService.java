/*
 * Contract for running transfers described by a TranDetail and for linking a business serial
 * number to a core serial number.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.po.TranDetail;

import java.util.Map;

public interface TransactionService {
    
    TranDetail transfer(TranDetail tran, boolean checkAmount, Map<String, Object> params);

    /**
     * Overload that takes an extra strict flag.
     */
    TranDetail transfer(TranDetail tran, boolean checkAmount, boolean strict, Map<String, Object> params);
    
    /**
     * 关联业务流水和核心流水号
     * @param bizNo 业务流水号
     * @param coreNo 核心流水号
     */
    int linkBusiAndCoreSsn(String bizNo, String coreNo);
}
