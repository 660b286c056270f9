package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionEditBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionEditBusiRspBO;

/**
 * 付单异常配置修改服务
 */
public interface FscPayConfigExceptionEditBusiService {

    /**
     * 付单异常配置修改服务
     *
     * @param fscPayConfigExceptionEditBusiReqBO
     * @return
     */
    FscPayConfigExceptionEditBusiRspBO dealPayConfigExceptionEdit(FscPayConfigExceptionEditBusiReqBO fscPayConfigExceptionEditBusiReqBO);
}
