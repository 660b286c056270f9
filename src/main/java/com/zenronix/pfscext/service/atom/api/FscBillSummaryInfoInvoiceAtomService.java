/*
 * Declares a lookup that returns bill summary invoice records for a list of statement-number keys.
 */
package com.zenronix.pfscext.service.atom.api;

import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;

import java.util.List;

public interface FscBillSummaryInfoInvoiceAtomService {


    /**
     * 根据单据编号查询汇总发票信息
     */
    List<BillSummaryInfoInvoicePO> listBillSummaryInfoInvoice(List<String> orgCodeStatementNoListIn);
}
