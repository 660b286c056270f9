package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferRecAmtConfirmRspBO;

/**
 * 收货确认(改)服务接口
 * 
 */

public interface BusiTransferRecAmtConfirmService {

    /**
     * 收货确认(改)
     * @param busiTransferRecAmtConfirmReqBO
     * @return
     */
    BusiTransferRecAmtConfirmRspBO transfer(BusiTransferRecAmtConfirmReqBO busiTransferRecAmtConfirmReqBO);
    
}
