/*
 * Request for a receipt-confirmation detail query that adds only the receipt document id to the
 * paging fields inherited from its base; the id is a boxed Long, so it can be left null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

/**
 * 收款确认明细查询服务<br>
 */

public class BusiQueryDetailRecAmtConfirmReqBO extends PfscExtReqPageBaseBO{
	
	/**
	 * Fixed serialization version; keep it unchanged so that instances written earlier can still
	 * be read.
	 */
	private static final long serialVersionUID = 4630776441073798347L;

	//收款单id(对账单id)
    private Long docNum; 

	public Long getDocNum() {
		return docNum;
	}

	public void setDocNum(Long docNum) {
		this.docNum = docNum;
	}
	
	@Override
    public String toString() {
        // The inherited fields' text follows the id after a period, inside the same brackets.
        return "BusiQueryRecAmtConfirmReqBO [docNum=" + docNum + "."+ super.toString() + "]";
    }
}
