package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscPayConfigDeleteBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigDeleteBusiRspBO;

/**
 * 业务付款配置删除
 */
public interface FscPayConfigDeleteBusiService {

    /**
     * 付款配置删除服务
     *
     * @param reqBO
     * @return
     */
    FscPayConfigDeleteBusiRspBO dealPayConfigDelete(FscPayConfigDeleteBusiReqBO reqBO);
}
