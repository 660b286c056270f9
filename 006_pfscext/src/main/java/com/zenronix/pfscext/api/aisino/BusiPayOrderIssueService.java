/*
 * Declares an issue call that shares its request and response types with the general invoice-issue
 * contract, so callers build the same request object for either one.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @description: 结算单开票接口
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiPayOrderIssueService {
    BusiInvoiceIssueRspBO invoiceIssue(BusiInvoiceIssueReqBO reqBO);
}
