/*
 * Adds statement-number and merge-number lists to the inherited invoice fields, so one object can
 * carry several values of each.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import lombok.Data;

import java.util.List;

/**
 * @description: 发票汇总单发票表(BillSummaryInfoInvoice)扩展VO,无实体对应
 */
@Data
public class BillSummaryInfoInvoiceConditionVO extends BillSummaryInfoInvoicePO {
    private List<String> statementNoInList;
    private List<String> mergeNoInList;
}
