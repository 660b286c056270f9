/*
 * Declares a paged query over invoice return applications.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyManageQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyManageQueryRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public interface InvoiceReturnApplyManageQueryService {


    /**
     * Results come wrapped in the generic PfscExtRspPageBaseBO, with
     * InvoiceReturnApplyManageQueryRspBO as the element type.
     */
    PfscExtRspPageBaseBO<InvoiceReturnApplyManageQueryRspBO> query(InvoiceReturnApplyManageQueryReqBO reqBO);
}
