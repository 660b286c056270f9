/*
 * Request object carrying a list of pay order numbers; the setter stores the given list reference
 * as is, and toString prints only this class's field, not inherited ones.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class PayOfflinePaidReqBO extends PfscExtReqBaseBO {
	
	private static final long serialVersionUID = 2714347681970991902L;

	private List<String> payOrderNos;

    public List<String> getPayOrderNos() {
        return payOrderNos;
    }

    public void setPayOrderNos(List<String> payOrderNos) {
        this.payOrderNos = payOrderNos;
    }

	@Override
	public String toString() {
		return "PayOfflinePaidReqBO [payOrderNos=" + payOrderNos + "]";
	}
	
}
