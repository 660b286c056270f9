package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeMailForInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeMailForInvoiceServiceRspBO;

/**
 * <p>
 * Description: 结算单邮寄发票
 * </p>
 * <br>
 */
public interface PlatfUseFeeMailForInvoiceService {

    /**
     * 结算单邮寄发票
     *
     * @return 返回类型
     */
    PlatfUseFeeMailForInvoiceServiceRspBO makeMailForInvoice(PlatfUseFeeMailForInvoiceServiceReqBO reqBO);
}
