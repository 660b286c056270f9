package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiElecRefundApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiElecRefundApplyRspBO;

/**
 * 电子商城退款申请业务服务接口
 */
public interface BusiElecRefundApplyService {
    /**
     * 申请退款
     *
     * @param busiElecRefundApplyReqBO 退款申请请求参数
     * @return 退款申请响应结果
     */
    BusiElecRefundApplyRspBO applyRefund(BusiElecRefundApplyReqBO busiElecRefundApplyReqBO);
}
