package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description:发票查验入口
 **/

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiInvoiceVerifyService3 {

    /**
     * 发票查验入口
     *
     *
     * @param reqBO
     * @return
     */
    BusiInvoiceVerifyRspBO invoiceVerify(BusiInvoiceVerifyReqBO reqBO);
}
