package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 新增开票申请服务
 */
public interface BusiAddBillApplyInfoService {

    /**
     * 新增开票申请
     */
    PfscExtRspBaseBO add(BusiAddBillApplyInfoReqBO reqBO);
}
