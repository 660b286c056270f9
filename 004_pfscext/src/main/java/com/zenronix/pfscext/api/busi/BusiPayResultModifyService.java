package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyRspBO;

/**
 * @Description 接收支付系统传来的支付成功后数据更新Busi
 */
public interface BusiPayResultModifyService {
    /**
     * 更新账期
     */
    BusiPayResultModifyRspBO modifyResult(BusiPayResultModifyReqBO busiPayResultModifyReqBo);
}
