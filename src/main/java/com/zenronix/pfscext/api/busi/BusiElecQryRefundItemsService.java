package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiElecQryRefundItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiElecQryRefundItemsRspBO;

/**
 * 电子商城退款明细查询业务服务接口
 */
public interface BusiElecQryRefundItemsService {
    /**
     * 查询退款明细列表
     *
     * @param busiElecQryRefundItemsReqBO 查询退款明细请求参数
     * @return 退款明细列表
     */
    BusiElecQryRefundItemsRspBO queryRefundItems(BusiElecQryRefundItemsReqBO busiElecQryRefundItemsReqBO);
}
