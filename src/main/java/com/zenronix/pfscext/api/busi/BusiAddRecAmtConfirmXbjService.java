package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddRecAmtConfirmXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 新增兑付确认服务（询比价）
 */
public interface BusiAddRecAmtConfirmXbjService {

    /**
     * 新增兑付确认（询比价）
     */
    PfscExtRspBaseBO add(BusiAddRecAmtConfirmXbjReqBO reqBO);
}
