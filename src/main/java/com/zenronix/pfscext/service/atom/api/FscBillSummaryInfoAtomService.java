/*
 * Declares a lookup that returns bill summary records for a list of statement-number keys.
 */
package com.zenronix.pfscext.service.atom.api;

import com.zenronix.pfscext.dao.po.BillSummaryInfo;

import java.util.List;

public interface FscBillSummaryInfoAtomService {

    /**
     *  根据单据编号查询汇总信息
     */
    List<BillSummaryInfo>  listBillSummaryInfo(List<String> orgCodeStatementNoListIn);
}
