/*
 * Declares one processWriteOff operation taking a BusiReceivableWriteOffReqBO and returning the
 * shared PfscExtRspBaseBO base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 应收账款冲减
 */
public interface BusiReceivableWriteOffService {

    PfscExtRspBaseBO processWriteOff(BusiReceivableWriteOffReqBO receivableWriteOffReqBO);
}
