package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 开票申请提交服务（询比价）
 */
public interface BusiApplyBillApplyInfoXbjService {

    /**
     * 提交开票申请（询比价）
     */
    PfscExtRspBaseBO update(BusiApplyBillApplyInfoXbjReqBO reqBO);
}
