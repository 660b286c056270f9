/*
 * Adds a statement-number list to the inherited BillSummaryInfo fields, so one object can carry
 * several statement numbers.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import lombok.Data;

import java.util.List;

/**
 * 发票汇总单表(BillSummaryInfo)扩展VO,无实体对应
 */
@Data
public class BillSummaryInfoConditionVO extends BillSummaryInfo {
    private static final long serialVersionUID = -5593464325591520238L;
    private List<String> statementNoListIn;
}
