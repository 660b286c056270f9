/*
 * Declares a remote contract for checking an invoice: a single call takes a verification request
 * and returns the outcome.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Dubbo callers reach it under this group and version.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface BusiZmInvoiceVerifyService {
    /**
     * 发票验证接口
     * @param reqBO
     * @return
     */
    BusiInvoiceVerifyRspBO invoiceVerify(BusiInvoiceVerifyReqBO reqBO);
}
