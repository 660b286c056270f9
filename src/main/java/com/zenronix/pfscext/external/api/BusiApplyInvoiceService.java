package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceRspBO;

/**
 * 業務申請發票申請接口
 */
public interface BusiApplyInvoiceService {


    /**
     * applyInvoiceReqVO{@link com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceReqBO}
     * 業務申請發票申請
     * @return
     */
    public BusiApplyInvoiceRspBO applyInvoice(BusiApplyInvoiceReqBO applyInvoiceReqVO);
}
