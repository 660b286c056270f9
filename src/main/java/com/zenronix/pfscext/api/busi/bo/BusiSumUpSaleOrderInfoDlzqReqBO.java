/*
 * Request bean naming one supplier and a list of sequence numbers, carried on top of the shared
 * request fields of PfscExtReqBaseBO. It only stores what the setters receive.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiSumUpSaleOrderInfoDlzqReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 6038929839911990763L;
	
    private Long supplierNo;
    /**
     * The list is kept by reference, so later changes by the caller are visible here. Null, empty
     * and duplicate-laden lists are all accepted.
     */
    private List<Long> seqNos;
	
	public Long getSupplierNo() {
		return supplierNo;
	}
	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}
	public List<Long> getSeqNos() {
		return seqNos;
	}
	public void setSeqNos(List<Long> seqNos) {
		this.seqNos = seqNos;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BusiSumUpSaleOrderInfoDlzqReqBO[");
		builder.append("supplierNo=").append(supplierNo);
		builder.append(", seqNos=").append(seqNos).append(".");
		builder.append(super.toString()).append("]");
		return builder.toString();
	}

}
