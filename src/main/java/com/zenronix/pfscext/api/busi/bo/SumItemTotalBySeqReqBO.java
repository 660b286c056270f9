/*
 * Request carrier listing the sequence numbers whose item totals are to be summed; the list
 * reference is stored as given and printed by toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class SumItemTotalBySeqReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 1L;

	private List<Long> seqNos;

	
	public List<Long> getSeqNos() {
		return seqNos;
	}

	public void setSeqNos(List<Long> seqNos) {
		this.seqNos = seqNos;
	}
	
	
	@Override
	public String toString() {
		return "SumItemTotalBySeqReqBO [seqNos=" + seqNos + "]";
	}

	
	
}
