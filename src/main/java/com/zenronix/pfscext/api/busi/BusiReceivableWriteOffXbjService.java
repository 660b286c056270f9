/*
 * Declares one processWriteOff operation taking a BusiReceivableWriteOffXbjReqBO and returning the
 * shared PfscExtRspBaseBO base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 应收账款冲减(新保集)
 */
public interface BusiReceivableWriteOffXbjService {

    PfscExtRspBaseBO processWriteOff(BusiReceivableWriteOffXbjReqBO receivableWriteOffReqBO);
}
