package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceRspBO;

/**
 * @Description: 开票对账相关接口（内部）
 */
public interface BusiGetReconciliationDataService{
    /**
    *@Description: 获取对账数据列表
    */
    BusiGetReconciliationDataServiceRspBO getReconciliationData(BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO);

    /**
    *@Description: 通过订单号（orderIds）关联获取对账数据列表
    */
    BusiGetReconciliationDataServiceRspBO getReconciliationDataByExtOrderIds(BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO);

    /**
     *@Description: 获取京东订单明细
    */
    BusiGetReconciliationDataServiceRspBO getJDOrderDetailData(BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO);

    /**
     *@Description: 根据京东下单的结算单id关联查询订单列表信息（结算单和订单关联表）
     */
    BusiGetReconciliationDataServiceRspBO getJDOrderListDataByBillId(BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO);
}
