package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 开票申请提交服务（代理专区）
 */
public interface BusiApplyBillApplyInfoDlzqService {

    /**
     * 提交开票申请（代理专区）
     */
    PfscExtRspBaseBO update(BusiApplyBillApplyInfoDlzqReqBO reqBO);
}
