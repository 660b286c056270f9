/*
 * Response holding the order rows of one invoice application as an unpaged list of
 * BusiQryNtfOrderInfoDetailInfoDlzqRspBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * @description 零星查询：开票申请信息列表--订单信息列表
 */
public class BusiQryNtfOrderInfoDetailDlzqRspBO  extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 9984747363091L;
	private List<BusiQryNtfOrderInfoDetailInfoDlzqRspBO> dataList;

	public List<BusiQryNtfOrderInfoDetailInfoDlzqRspBO> getDataList() {
		return dataList;
	}

	public void setDataList(List<BusiQryNtfOrderInfoDetailInfoDlzqRspBO> dataList) {
		this.dataList = dataList;
	}

	@Override
	public String toString() {
		// Each element prints through its own toString, and the base class text is not included.
		return "BusiQryNtfOrderInfoDetailDlzqReqBO" + "[dataList="+dataList+"]";
	}
}
