package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQrySaleOrderInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQrySaleOrderXbjListRspBO;

/**
 * xbj销售订单 确认收款 信息查询
 **/
public interface BusiForConfirmQrySaleOrderInfoXbjService {

    /**
     * xbj销售订单 确认收款 信息查询
     *
     * @param busiForConfirmQrySaleOrderInfoXbjReqBO
     * @return 列表信息
     */
    BusiForConfirmQrySaleOrderXbjListRspBO query(BusiForConfirmQrySaleOrderInfoXbjReqBO busiForConfirmQrySaleOrderInfoXbjReqBO);

}
