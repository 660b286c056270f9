/*
 * Declares the invoice verification query as a single method. It is tagged with TempServiceInfo
 * version 1.0.0, group FSC_GROUP_DEV and HSF invocation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 信单调用-查询待验证发票接口
 *
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiQueryInvoiceVerifyService {

     // Takes one request BO and returns one response BO.
     BusiQueryInvoiceVerifyRspBO query(BusiQueryInvoiceVerifyReqBO reqBO);

}
