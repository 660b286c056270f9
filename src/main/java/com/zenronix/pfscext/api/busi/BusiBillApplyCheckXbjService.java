package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiBillApplyCheckXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillApplyCheckXbjRspBO;

/**
 * 开票申请校验服务（询比价）
 */
public interface BusiBillApplyCheckXbjService {

    /**
     * 校验开票申请（询比价）
     */
    BusiBillApplyCheckXbjRspBO billApplyCheck(BusiBillApplyCheckXbjReqBO reqBO);
}
