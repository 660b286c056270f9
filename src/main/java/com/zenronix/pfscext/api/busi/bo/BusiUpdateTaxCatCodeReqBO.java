/*
 * Request bean pairing one sequence number with a tax category code string, on top of
 * PfscExtReqBaseBO. The code string is not validated here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiUpdateTaxCatCodeReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 1L;
	//序号
	private Long seq;
	//税收分类编码
	private String taxCatCode;
	public Long getSeq() {
		return seq;
	}
	public void setSeq(Long seq) {
		this.seq = seq;
	}
	public String getTaxCatCode() {
		return taxCatCode;
	}
	public void setTaxCatCode(String taxCatCode) {
		this.taxCatCode = taxCatCode;
	}
	@Override
	public String toString() {
		// Prints only seq and taxCatCode. super.toString() is not called, so inherited request
		// fields are left out.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiUpdateTaxCatCodeReqBO [");
		builder.append("seq=").append(seq);
		builder.append(", taxCatCode=").append(taxCatCode);
		builder.append("]");
		return builder.toString();
	}
	
}
