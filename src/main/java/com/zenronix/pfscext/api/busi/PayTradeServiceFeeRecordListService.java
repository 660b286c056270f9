package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeRecordListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeRecordListRspBO;

/**
 * 交易手续费记录查询服务
 *
 */
public interface PayTradeServiceFeeRecordListService {

    /**
     * 交易手续费记录查询
     *
     * @return 返回类型
     */
    PayTradeServiceFeeRecordListRspBO tradeServiceFeeRecordList(PayTradeServiceFeeRecordListReqBO reqBO);

}
