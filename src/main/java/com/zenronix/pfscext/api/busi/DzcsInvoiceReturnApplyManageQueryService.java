/*
 * Declares one query operation whose result is PfscExtRspPageBaseBO, a generic base wrapper given
 * DzcsInvoiceReturnApplyManageQueryRspBO as its type argument, instead of a plain response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyManageQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyManageQueryRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 销售单管理用于供应商查询
 */
public interface DzcsInvoiceReturnApplyManageQueryService {

    PfscExtRspPageBaseBO<DzcsInvoiceReturnApplyManageQueryRspBO> query(DzcsInvoiceReturnApplyManageQueryReqBO dzcsInvoiceReturnApplyManageQueryReqBO);

}
