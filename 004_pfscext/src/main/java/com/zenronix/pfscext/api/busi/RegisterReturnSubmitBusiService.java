package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.RegisterReturnSubmitBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSubmitBusiRspBO;

/**
 *  登记返利 一级代理商登记返利单提交
 */
public interface RegisterReturnSubmitBusiService {

    /**
     * 提交登记返利单
     * @param reqBO
     * @return
     */
    RegisterReturnSubmitBusiRspBO dealRegReturnSubmit(RegisterReturnSubmitBusiReqBO reqBO);
}
