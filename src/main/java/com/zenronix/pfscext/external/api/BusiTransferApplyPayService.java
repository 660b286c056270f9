package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayRspBO;

/**
 * 付款确认服务接口
 * 
 */
public interface BusiTransferApplyPayService {
    
    /**
     * 付款确认
     * @param busiTransferApplyPayReqBO
     * @return
     */
    BusiTransferApplyPayRspBO transferApplyPay(BusiTransferApplyPayReqBO busiTransferApplyPayReqBO);
    
}
