package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 新增开票申请服务（询比价）
 */
public interface BusiAddBillApplyInfoXbjService {

    /**
     * 新增开票申请（询比价）
     */
    PfscExtRspBaseBO add(BusiAddBillApplyInfoXbjReqBO reqBO);
}
