/*
 * Carries a list of mail status records as a serializable response bean. The list is stored and
 * returned by reference, with no copying or checks.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * eos发票状态应答数据
 */
public class BusiInvoiceWayDataRspBO implements Serializable {

    private static final long serialVersionUID = -7345093300970258240L;

    private List<BusiInvoiceWayDataVO> mailStatusList;

	public List<BusiInvoiceWayDataVO> getMailStatusList() {
		return mailStatusList;
	}

	public void setMailStatusList(List<BusiInvoiceWayDataVO> mailStatusList) {
		this.mailStatusList = mailStatusList;
	}

	@Override
	public String toString() {
		// Prints null for the list when it was never set.
		return "BusiInvoiceWayDataRspBO [mailStatusList=" + mailStatusList + "]";
	}

    
}
