/*
 * Response that lists main accounts as BusiLoadMainAcctRspBO entries on top of the non-paged base
 * response.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 主账户查询以及主账户中间表维护<br>
 */
public class BusiQueryMainAcctRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = -1360050922438278838L;

	private List<BusiLoadMainAcctRspBO> mainAcctList;

	/**
	 * Returns the stored list itself, which is null if it was never set.
	 */
	public List<BusiLoadMainAcctRspBO> getMainAcctList() {
		return mainAcctList;
	}

	public void setMainAcctList(List<BusiLoadMainAcctRspBO> mainAcctList) {
		this.mainAcctList = mainAcctList;
	}

	@Override
	public String toString() {
		// Each entry prints through its own toString.
		return "BusiQueryMainAcctRspBO [mainAcctList=" + mainAcctList + "]";
	}

}
