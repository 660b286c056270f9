/*
 * Paged response for the claimed-receipt query, whose rows are of the sub-response type, with two
 * extra totals: a balance amount and the sum of amounts not yet written off.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.math.BigDecimal;

/**
 * 获取已认领回单列表(应收金额确认单使用)--服务响应bop
 */
public class BusiForConfirmAdvanceRecQueryRspBO extends PfscExtRspPageBaseBO<BusiForConfirmAdvanceRecQuerySubRspBO> {

	private static final long serialVersionUID = -4663719105028145144L;
	
	private BigDecimal balanceAmt;
	private BigDecimal unWriteoffAmtTotal;

	public BigDecimal getBalanceAmt() {
		return balanceAmt;
	}

	public void setBalanceAmt(BigDecimal balanceAmt) {
		this.balanceAmt = balanceAmt;
	}

	public BigDecimal getUnWriteoffAmtTotal() {
		return unWriteoffAmtTotal;
	}

	public void setUnWriteoffAmtTotal(BigDecimal unWriteoffAmtTotal) {
		this.unWriteoffAmtTotal = unWriteoffAmtTotal;
	}

	@Override
	public String toString() {
		// Prints rows, totals, base response codes and remark through their getters, plus the
		// runtime class and hash code, then the two extra amounts.
		return "BusiForConfirmAdvanceRecQueryRspBO [getRows()=" + getRows() + ", getRecordsTotal()=" + getRecordsTotal() + ", getTotal()=" + getTotal() + ", toString()=" + super.toString() + ", getRespCode()=" + getRespCode() + ", getRespDesc()=" + getRespDesc() + ", getRemark()=" + getRemark() + ", getClass()=" + getClass() + ", hashCode()=" + hashCode() + ", balanceAmt=" + balanceAmt + ", unwriteOffAmtTotal=" + unWriteoffAmtTotal + "]";
	}
}
