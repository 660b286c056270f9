package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.service.atom.bo.FscExtInterLogAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogAtomRspBO;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogBatchAddAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogBatchAddAtomRspBO;

/**
 * 接口日志原子服务接口
 */
public interface FscExtInterLogAtomService {

    /**
     * 功能描述：接口日志记录
     * @param input
     * @return
     */
    public FscExtInterLogAtomRspBO dealFscExtInterLogAdd(FscExtInterLogAtomReqBO input);

    /**
     * 功能描述：接口日志记录(批量)
     * @param input
     * @return
     */
    public FscExtInterLogBatchAddAtomRspBO dealFscExtInterLogBatchAdd(FscExtInterLogBatchAddAtomReqBO input);
}
