/*
 * Response that adds one Boolean, wfFinish, to the inherited response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscWfFinishTaskBusiRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = -8248245878917045589L;
	
	/**
	 * Boxed Boolean, so it is null until set; callers that unbox it must handle null first.
	 */
	private Boolean wfFinish;

	public Boolean getWfFinish() {
		return wfFinish;
	}

	public void setWfFinish(Boolean wfFinish) {
		this.wfFinish = wfFinish;
	}

	@Override
	public String toString() {
		return super.toString() + "FscWfFinishTaskBusiRspBO{" +
				"wfFinish=" + wfFinish +
				'}';
	}
}
