/*
 * Declares one process operation with no service annotation, answering with the shared
 * PfscExtRspBaseBO rather than a dedicated response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiRecAmtConfirmRefreshReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 到账确认-刷新销退单开票状态接口
 */
public interface BusiRecAmtConfirmRefreshService {

    PfscExtRspBaseBO process(BusiRecAmtConfirmRefreshReqBO busiRecAmtConfirmRefreshReqBO);

}
