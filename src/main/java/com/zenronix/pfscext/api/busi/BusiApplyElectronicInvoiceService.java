package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyElectronicInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyElectronicInvoiceRspBO;

/**
 * 申请电子发票服务
 */
public interface BusiApplyElectronicInvoiceService {

    /**
     * 申请电子发票
     */
    BusiApplyElectronicInvoiceRspBO processApplyInvoice(BusiApplyElectronicInvoiceReqBO reqBO);
}
