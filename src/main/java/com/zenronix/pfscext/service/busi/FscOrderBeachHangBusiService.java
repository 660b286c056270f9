package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.api.ability.bo.FscOrderBeachHangAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderBeachHangAbilityRspBO;

/**
 * 订单滩头服务
 */
public interface FscOrderBeachHangBusiService {

    /**
     * pur处理滩头需求单
     *
     * @param reqBO
     * @return
     */
    FscOrderBeachHangAbilityRspBO dealPurchaseOrderHang(FscOrderBeachHangAbilityReqBO reqBO);

    /**
     * pur取消滩头处理
     *
     * @param reqBO
     * @return
     */
    FscOrderBeachHangAbilityRspBO dealPurchaseOrderCancelHang(FscOrderBeachHangAbilityReqBO reqBO);

    /**
     * cn处理滩头需求单
     *
     * @param reqBO
     * @return
     */
    FscOrderBeachHangAbilityRspBO dealSaleOrderHang(FscOrderBeachHangAbilityReqBO reqBO);

    /**
     * cn取消滩头处理
     *
     * @param reqBO
     * @return
     */
    FscOrderBeachHangAbilityRspBO dealSaleOrderCancelHang(FscOrderBeachHangAbilityReqBO reqBO);
}
