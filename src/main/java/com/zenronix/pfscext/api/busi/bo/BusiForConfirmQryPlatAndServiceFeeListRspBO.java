/*
 * Page response whose rows are BusiForConfirmQryPlatAndServiceFeeRspBO records. It adds two
 * Integer payment counts and one BigDecimal money total for the result. The totals are plain
 * fields set by the caller, and nothing here derives them from the rows.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.math.BigDecimal;

public class BusiForConfirmQryPlatAndServiceFeeListRspBO extends PfscExtRspPageBaseBO<BusiForConfirmQryPlatAndServiceFeeRspBO> {
	
	private static final long serialVersionUID = 98888847373644L;
	private Integer onlinePaymentTotal;
	private Integer offlinePaymentTotal;
	private BigDecimal payMoneyTotal;
	public BigDecimal getPayMoneyTotal() {
		return payMoneyTotal;
	}
	public void setPayMoneyTotal(BigDecimal payMoneyTotal) {
		this.payMoneyTotal = payMoneyTotal;
	}
	public Integer getOnlinePaymentTotal() {
		return onlinePaymentTotal;
	}
	public void setOnlinePaymentTotal(Integer onlinePaymentTotal) {
		this.onlinePaymentTotal = onlinePaymentTotal;
	}
	public Integer getOfflinePaymentTotal() {
		return offlinePaymentTotal;
	}
	public void setOfflinePaymentTotal(Integer offlinePaymentTotal) {
		this.offlinePaymentTotal = offlinePaymentTotal;
	}
	@Override
	public String toString() {
		// The output starts with the literal blanceAmt= placed directly before
		// onlinePaymentTotal=. For example, a count of 3 prints as blanceAmt=onlinePaymentTotal=3.
		return "BusiForConfirmQryPlatAndServiceFeeListRspBO[" + "blanceAmt=" + "onlinePaymentTotal=" + onlinePaymentTotal
				+ ", offlinePaymentTotal=" + offlinePaymentTotal + ", payMoneyTotal=" + payMoneyTotal +"]";
	}
	
	
}
