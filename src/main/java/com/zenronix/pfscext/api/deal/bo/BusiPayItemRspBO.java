package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * Response returning payment item rows in two forms, plain records and extended records that add
 * an invoice date and actual invoice figures. Either list may be null or empty, depending on what
 * the handler fills.
 */
public class BusiPayItemRspBO extends PfscExtRspBaseBO {
	private static final long serialVersionUID = -7992885192149290114L;
	/**
	 *  付款单明细扩展数据
	 */
	private List<PayItemInfoExtBO> payItemInfoExtBOs;
	/**
	 * 付款单明细基础数据
	 */
	private List<PayItemInfoBO> payItemInfoBOs;

	public List<PayItemInfoExtBO> getPayItemInfoExtBOs() {
		return payItemInfoExtBOs;
	}

	public void setPayItemInfoExtBOs(List<PayItemInfoExtBO> payItemInfoExtBOs) {
		this.payItemInfoExtBOs = payItemInfoExtBOs;
	}



	public List<PayItemInfoBO> getPayItemInfoBOs() {
		return payItemInfoBOs;
	}

	public void setPayItemInfoBOs(List<PayItemInfoBO> payItemInfoBOs) {
		this.payItemInfoBOs = payItemInfoBOs;
	}

	@Override
	public String toString() {
		// Each list prints through its elements' own toString, so extended rows show their extra
		// fields followed by the base fields.
		return "BusiPayItemRspBO{" +
				"payItemInfoExtBOs=" + payItemInfoExtBOs +
				", payItemInfoBOs=" + payItemInfoBOs +
				'}';
	}
}
