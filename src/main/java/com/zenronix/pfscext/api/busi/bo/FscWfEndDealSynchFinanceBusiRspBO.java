/*
 * Response that adds no fields to the inherited base response; toString appends only an
 * empty-brace marker.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscWfEndDealSynchFinanceBusiRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 7395752242639759222L;

	@Override
	public String toString() {
		return super.toString() + "FscWfEndDealSynchFinanceBusiRspBO{} ";
	}
}
