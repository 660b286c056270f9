/*
 * Request object holding a list of pay order numbers beside a single payment status, change reason
 * and change description. The status, reason and description are held once for the whole list
 * rather than per order number. Accessors only store and return values, with no checks.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class PayOfflinePayApprovalReqBO extends PfscExtReqBaseBO {
	/**
	 * Fixed version stamp for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 5558725964737419702L;

	private List<String> payOrderNos;

    private String paymentStatus;

    private String changeReason;

    private String changeDesc;

    public List<String> getPayOrderNos() {
        return payOrderNos;
    }

    public void setPayOrderNos(List<String> payOrderNos) {
        this.payOrderNos = payOrderNos;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

	@Override
	public String toString() {
		// Builds the text from this class's four fields only; a null list or string shows as
		// "null".
		return "PayOfflinePayApprovalReqBO [payOrderNos=" + payOrderNos + ", paymentStatus=" + paymentStatus
				+ ", changeReason=" + changeReason + ", changeDesc=" + changeDesc + "]";
	}
	
	
}
