package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.BusiBillPushErpRspBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpBillReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYfReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYfRspBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYsReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYsRspBO;

/**
 * 推送单据至ERP服务
 *
 */
public interface BusiPushErpBillService {

    /**
     * 推送单据至ERP服务
     *
     * @param reqBO
     * @return
     */
    BusiBillPushErpRspBO pushErp(BusiPushErpBillReqBO reqBO);

    /**
     * 推送ERP付款单业务服务
     *
     * @param busiPushERPReqBO
     * @return
     */
    BusiPushErpYfRspBO pushErpYf(BusiPushErpYfReqBO busiPushERPReqBO);

    /**
     * 推送ERP收款单业务服务
     *
     * @param busiPushERPReqBO
     * @return
     */
    BusiPushErpYsRspBO pushErpYs(BusiPushErpYsReqBO busiPushERPReqBO);
}
