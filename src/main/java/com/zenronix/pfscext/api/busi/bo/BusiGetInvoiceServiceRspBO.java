/*
 * Response object wrapping a list of BusiGetInvoiceResultVO results on top of PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BusiGetInvoiceResultVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

public class BusiGetInvoiceServiceRspBO extends PfscExtRspBaseBO {
	
	private static final long serialVersionUID = -1583131812198677952L;
	//返回信息集合
	private List<BusiGetInvoiceResultVO> resultList;

	public List<BusiGetInvoiceResultVO> getResultList() {
		return resultList;
	}

	/**
	 * Keeps the caller's list by reference without copying; toString prints it through each
	 * element's toString and omits base fields.
	 */
	public void setResultList(List<BusiGetInvoiceResultVO> resultList) {
		this.resultList = resultList;
	}

	@Override
	public String toString() {
		return "BusiGetInvoiceServiceRspBO [resultList=" + resultList + "]";
	}
	
}
