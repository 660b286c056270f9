package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;

/**
 * <p>title:可待开票的订单列表查询服务</p>
 *
 */
public interface BusiZmQuerySaleOrderInfoService {
    /**
     * 即时开票订单列表查询
     *
     * @param busiAddBillApplyInfoReqBO 请求对象
     * @return 响应对象
     */
    public BusiQuerySaleOrderInfoRspBO query(BusiQuerySaleOrderInfoReqBO busiAddBillApplyInfoReqBO);

    /**
     * 订单列表查询 不可以开票的
     *
     * @param busiAddBillApplyInfoReqBO 请求对象
     * @return 响应对象
     */
    public BusiQuerySaleOrderInfoRspBO queryNoBill(BusiQuerySaleOrderInfoReqBO busiAddBillApplyInfoReqBO);

}
