/*
 * Defines one remote call that processes invoice in/out data, taking a
 * BusiProcessInvoiceInOutReqBO and returning a BusiProcessInvoiceInOutRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Declares service version 1.0.0 in group FSC_GROUP_DEV and lists HSF as the only invoke type.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiProcessInvoiceDataInOutService {

    /**
     * 处理开票接口
     * @param reqBO 入参
     * @return 出参
     */

    BusiProcessInvoiceInOutRspBO processInvoiceInOut(BusiProcessInvoiceInOutReqBO reqBO);
}
