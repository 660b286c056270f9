package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.FscPayConfigEditBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigEditBusiRspBO;

/**
 * 业务付款配置编辑服务
 */
public interface FscPayConfigEditBusiService {

    /**
     * 付款配置编辑处理服务
     *
     * @param reqBO
     * @return
     */
    FscPayConfigEditBusiRspBO dealPayConfigEdit(FscPayConfigEditBusiReqBO reqBO);
}
