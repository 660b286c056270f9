package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderNumReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderNumRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * <p>
 * 功能描述: 查询销售单退货
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface NewBusiZmQuerySaleOrderInfoService {
    /**
     * 功能： 查询销售单信息
     * @param reqBO
     * @return
     */
    BusiQuerySaleOrderInfoRspBO query(BusiQuerySaleOrderInfoReqBO reqBO);

    /**
     * 功能： 查询销售单信息(无结算金额)
     * @param reqBO
     * @return
     */
    BusiQuerySaleOrderInfoRspBO queryNoBill(BusiQuerySaleOrderInfoReqBO reqBO);


    /**
     * 功能： 根据订单编号查询	销售单及退货单的结算数量
     * @param reqBO
     * @return
     */
    BusiQuerySaleOrderNumRspBO querySaleOrderNum(BusiQuerySaleOrderNumReqBO reqBO);
}
