package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.PayOrderDownReqBO;

/**
 * 表体信息服务接口
 * 
 */
public interface PayOrderDownService {
    
    /**
     * 表体信息
     * @param payBusiOrderDownReqBO
     */
    void payOrderDown(PayOrderDownReqBO payBusiOrderDownReqBO);
    
}
