package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiPushErpSaleOrderChangeReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPushErpSaleOrderChangeRspBO;

/**
 * @Description: 推送erp池化服务
 */
public interface BusiPushErpSaleOrderChangeService {
    /**
    *@Description: 推送erp销售订单变更单数据
    */
    BusiPushErpSaleOrderChangeRspBO pushErpSaleOrderChange(BusiPushErpSaleOrderChangeReqBO busiPushErpSaleOrderChangeReqBO);
}
