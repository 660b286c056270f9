/*
 * Aggregate of reconciliation anomalies for one settlement year-month: a total count and a total
 * fee. Lombok generates equals, hashCode and toString over all three fields; the setters store
 * values unchanged, null included.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * <对账异常统计结果>
 */
@EqualsAndHashCode
@ToString
public class BillCheckResultSummaryPO implements Serializable {
    private static final long serialVersionUID = -8326578145018987244L;
    /**
     * An Integer, while the per-row counts in BillCheckResultPO are Long.
     */
    private Integer totalCount;
    private BigDecimal totalFee;
    //结算年月份
    private Long billDate;

	public Integer getTotalCount() {
		return totalCount;
	}

	public BigDecimal getTotalFee() {
		return totalFee;
	}

	public Long getBillDate() {
		return billDate;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public void setTotalFee(BigDecimal totalFee) {
		this.totalFee = totalFee;
	}

	public void setBillDate(Long billDate) {
		this.billDate = billDate;
	}
}
