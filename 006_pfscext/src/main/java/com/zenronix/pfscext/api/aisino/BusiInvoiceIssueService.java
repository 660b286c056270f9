/*
 * Declares one invoice-issue call as a remote contract. It uses the same request and response
 * types as the settlement-order issue contract.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiInvoiceIssueService {
    /**
     * 开票接口
     */
    BusiInvoiceIssueRspBO invoiceIssue(BusiInvoiceIssueReqBO reqBO);

}
