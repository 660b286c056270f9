/*
 * Response carrier for a summed total: the total amount, a count and an SMS flag. All three are
 * boxed, so unset values read as null, and toString leaves out isSendSms.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;

public class SumItemTotalBySeqRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 1L;

	private BigDecimal totalAmt;
	
	private Integer count;
	
	private Integer isSendSms;//1 为需要发送短信2：不需要发送短信

	public Integer getIsSendSms() {
		return isSendSms;
	}

	public void setIsSendSms(Integer isSendSms) {
		this.isSendSms = isSendSms;
	}

	public BigDecimal getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(BigDecimal totalAmt) {
		this.totalAmt = totalAmt;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return "SumItemTotalBySeqRspBO [totalAmt=" + totalAmt + ", count="
				+ count + "]";
	}
	
	
	
	
}
