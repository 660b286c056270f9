/*
 * Declares one processWriteOff operation taking a BusiReceivableWriteOffExtReqBO and returning the
 * shared PfscExtRspBaseBO base response.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffExtReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 应收账款冲减(外部接口)
 */
public interface BusiReceivableWriteOffExtService {

    PfscExtRspBaseBO processWriteOff(BusiReceivableWriteOffExtReqBO receivableWriteOffExtReqBO);
}
