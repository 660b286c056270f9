package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.FscUnacceptedOrderInfoBO;

import java.util.List;

/**
 * 描述 UOC订单信息查询服务
 *
 */
public interface FscOrderInfoFromUocService {

    /**
     * 根据采购单号获取未确认验收单的采购单集合
     *
     * @param orderIds - 采购单ID集合（订单ID）
     *
     * @return FscUnacceptedOrderInfoBO - 已验收和带验收订单数量
     */
    FscUnacceptedOrderInfoBO getUnacceptedOrder(List<String> orderIds);
}
