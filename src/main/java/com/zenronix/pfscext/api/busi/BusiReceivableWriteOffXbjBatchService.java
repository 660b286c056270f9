/*
 * Declares one processWriteOff operation taking the batch request type
 * BusiReceivableWriteOffXbjBatchReqBO and returning the shared PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffXbjBatchReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 应收账款批量冲减(新保集)
 */
public interface BusiReceivableWriteOffXbjBatchService {

    PfscExtRspBaseBO processWriteOff(BusiReceivableWriteOffXbjBatchReqBO reqBO);
}
