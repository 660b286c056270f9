package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 发票校验
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiInvoiceVerifyService {

    /**
     * 发票校验
     * @param busiInvoiceVerifyReqBO
     * @return
     */
     BusiInvoiceVerifyRspBO invoiceVerify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO);
}
