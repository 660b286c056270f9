package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiElecRefundOperateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiElecRefundOperateRspBO;

/**
 * 电子商城退款结果处理业务服务接口
 */
public interface BusiElecRefundOperateService {
    /**
     * 处理退款结果
     *
     * @param busiElecRefundOperateReqBO 退款结果处理请求参数
     * @return 退款结果处理响应结果
     */
    BusiElecRefundOperateRspBO processRefund(BusiElecRefundOperateReqBO busiElecRefundOperateReqBO);
}
