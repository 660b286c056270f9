/*
 * Response holding the invoice detail rows for one application as a plain, unpaged list of
 * InvoiceDetailVO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * @description 零星查询：开票申请信息列表--开票明细
 */
public class BusiQryNtfInvoiceDetailDlzqRspBO  extends PfscExtRspBaseBO {
	private static final long serialVersionUID = -48485746363631L;
	private List<InvoiceDetailVO> dataList;

	public List<InvoiceDetailVO> getDataList() {
		return dataList;
	}

	public void setDataList(List<InvoiceDetailVO> dataList) {
		this.dataList = dataList;
	}

	/**
	 * A null list prints as dataList=null. Otherwise each element prints through its own toString,
	 * and the base class text is not included.
	 */
	@Override
	public String toString() {
		return "BusiQryNtfInvoiceDetailDlzqRspBO" + "[dataList="+dataList+"]";
	}
}
