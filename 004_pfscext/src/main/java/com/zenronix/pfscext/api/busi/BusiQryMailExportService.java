/*
 * Export query for invoices sent by mail: one method takes a bill-apply-for-mail search object and
 * returns a paged base response of export VOs.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportBillApplyForMailVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * 邮寄发票导出服务
 */
public interface   BusiQryMailExportService {
    PfscExtRspPageBaseBO<BusiExportBillApplyForMailVO> qryExportInvoiceForMail(QueryBillApplyForMailReqBO searchBo);
}
