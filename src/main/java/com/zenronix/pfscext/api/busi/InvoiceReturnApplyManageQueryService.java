/*
 * Declares one query method that takes an InvoiceReturnApplyManageQueryReqBO and returns
 * InvoiceReturnApplyManageQueryRspBO elements inside the shared PfscExtRspPageBaseBO, the same
 * wrapper the outstock export service returns.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyManageQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyManageQueryRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public interface InvoiceReturnApplyManageQueryService {
    /**
     * 功能描述：查询发票退回申请
     */
    public PfscExtRspPageBaseBO<InvoiceReturnApplyManageQueryRspBO> query(InvoiceReturnApplyManageQueryReqBO invoiceReturnApplyManageQueryReqBO);
}
