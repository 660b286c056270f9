package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscBillBusiLogAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscBillBusiLogAtomRspBO;

/**
 * 操作日志记录原子服务接口
 */
public interface FscBillBusiLogAtomService {

    /**
     * 功能描述：操作日志记录
     * @param input
     * @return
     */
    public FscBillBusiLogAtomRspBO dealBillBusiLog(FscBillBusiLogAtomReqBO input);

}
