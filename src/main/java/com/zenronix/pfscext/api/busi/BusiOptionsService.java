package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiOptionsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOptionsRspBO;

/**
 * 结算单详情-是否启用发票
 * service
 */
public interface BusiOptionsService {
    /**
     * 结算单详情-是否启用发票
     * @param busiOptionsReqBO
     * @return
     */
     BusiOptionsRspBO optionList(BusiOptionsReqBO busiOptionsReqBO);
}
