/*
 * Response object returning a list of mail status strings on top of PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class BusiInvoiceWayBillRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 916322214967902805L;
	
	//状态集合
	private List<String> mailStatusList;

	public List<String> getMailStatusList() {
		return mailStatusList;
	}

	/**
	 * The list is stored by reference, not copied, and stays null until set.
	 */
	public void setMailStatusList(List<String> mailStatusList) {
		this.mailStatusList = mailStatusList;
	}

	@Override
	public String toString() {
		return "BusiInvoiceWayBillRspBO [mailStatusList=" + mailStatusList + "]";
	}
}
