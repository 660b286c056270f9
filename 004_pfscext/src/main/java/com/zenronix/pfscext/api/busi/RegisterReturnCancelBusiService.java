package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnCancelBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnCancelBusiRspBO;

/**
 *   登记返利 撤销
 */
public interface RegisterReturnCancelBusiService {

    /**
     * 撤销登记返利
     * @param reqBO
     * @return
     */
    RegisterReturnCancelBusiRspBO cancelRegisterReturn(RegisterReturnCancelBusiReqBO reqBO);
}
