package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.BusiInvoiceAutoSignReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiInvoiceAutoSignRspBO;

/**
 * 发票自动查验
 *
 */
public interface BusiInvoiceAutoSignService {

    /**
     * 处理通知单关联的发票
     *
     * @param reqBO
     * @return
     */
    BusiInvoiceAutoSignRspBO dealNotifitionSign(BusiInvoiceAutoSignReqBO reqBO);

    /**
     * 处理结算审批单关联发票
     *
     * @param reqBO
     * @return
     */
    BusiInvoiceAutoSignRspBO dealApplySign(BusiInvoiceAutoSignReqBO reqBO);

}
