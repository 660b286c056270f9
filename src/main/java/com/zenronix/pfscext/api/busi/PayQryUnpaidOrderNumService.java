package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayQryUnpaidOrderNumReqBO;
import com.zenronix.pfscext.api.busi.bo.PayQryUnpaidOrderNumRspBO;

/**
 * 未处理订单数量接口
 */
public interface PayQryUnpaidOrderNumService {

    /**
     * 功能描述: 获取未处理订单数量
     */
    PayQryUnpaidOrderNumRspBO queryUnpaidOrderNum(PayQryUnpaidOrderNumReqBO payQryUnpaidOrderNumReqBO);
}
