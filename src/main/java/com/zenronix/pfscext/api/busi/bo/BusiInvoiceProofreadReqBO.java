/*
 * A serializable request bean holding a status, an external purchase invoice number, an invoice
 * key and a transaction type id, all as Strings. fastjson annotations map each field to a JSON
 * key, and two of those keys differ from the Java names. Equality, hashing and toString cover all
 * four fields in declaration order.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 发票校对请求BO
 */

public class BusiInvoiceProofreadReqBO implements Serializable {

	private static final long serialVersionUID = -5212622584819084601L;

	@JSONField(name = "status")
	private String status;

	/**
	 * The Java name differs from the wire name: this value is read from and written to JSON under
	 * "vbillcode", so renaming the field does not change the payload.
	 */
	@JSONField(name = "vbillcode")
	private String extPurInvoiceNo;

	/**
	 * Snake case "pk_invoice" on the wire, while the delete request uses "pkInvoice" for the same
	 * Java field. The two beans cannot share one JSON payload for this key.
	 */
	@JSONField(name = "pk_invoice")
	private String pkInvoice;

	/**
	 * Mapped under its own name. Like status, it is plain text with no check against any fixed set
	 * of values.
	 */
	@JSONField(name = "ctrantypeid")
	private String ctrantypeid;

	public String getStatus() {
		return status;
	}

	public String getExtPurInvoiceNo() {
		return extPurInvoiceNo;
	}

	public String getPkInvoice() {
		return pkInvoice;
	}

	public String getCtrantypeid() {
		return ctrantypeid;
	}

	public void setStatus(final String status){
		this.status=status;
	}

	public void setExtPurInvoiceNo(final String extPurInvoiceNo){
		this.extPurInvoiceNo=extPurInvoiceNo;
	}

	public void setPkInvoice(final String pkInvoice){
		this.pkInvoice=pkInvoice;
	}

	public void setCtrantypeid(final String ctrantypeid){
		this.ctrantypeid=ctrantypeid;
	}

	@Override
	public boolean equals(final Object o){
		if(o==this)		 {
			return true;
		}
		if(!(o instanceof BusiInvoiceProofreadReqBO)) {
			return false;
		}

		final BusiInvoiceProofreadReqBO other=(BusiInvoiceProofreadReqBO)o;
		// Reversed check so that a subclass that narrows canEqual is refused symmetrically.
		if(!other.canEqual((Object)this)){
			return false;
		}
		final Object thisStatus=this.getStatus();
		final Object otherStatus=other.getStatus();
		if(thisStatus==null?otherStatus!=null:!thisStatus.equals(otherStatus)){
			return false;
		}
		final Object thisExtPurInvoiceNo=this.getExtPurInvoiceNo();
		final Object otherExtPurInvoiceNo=other.getExtPurInvoiceNo();
		if(thisExtPurInvoiceNo==null?otherExtPurInvoiceNo!=null:!thisExtPurInvoiceNo.equals(otherExtPurInvoiceNo)){
			return false;
		}
		final Object thisPkInvoice=this.getPkInvoice();
		final Object otherPkInvoice=other.getPkInvoice();
		if(thisPkInvoice==null?otherPkInvoice!=null:!thisPkInvoice.equals(otherPkInvoice)){
			return false;
		}
		final Object thisCtrantypeid=this.getCtrantypeid();
		final Object otherCtrantypeid=other.getCtrantypeid();
		if(thisCtrantypeid==null?otherCtrantypeid!=null:!thisCtrantypeid.equals(otherCtrantypeid)){
			return false;
		}
		return true;
	}

	protected boolean canEqual(final Object other){
		return other instanceof BusiInvoiceProofreadReqBO;
	}

	@Override
	public int hashCode(){
		int PRIME=59;
		int result=1;
		final Object status=this.getStatus();
		result=result*PRIME+(status==null?43:status.hashCode());
		final Object extPurInvoiceNo=this.getExtPurInvoiceNo();
		result=result*PRIME+(extPurInvoiceNo==null?43:extPurInvoiceNo.hashCode());
		final Object pkInvoice=this.getPkInvoice();
		result=result*PRIME+(pkInvoice==null?43:pkInvoice.hashCode());
		final Object ctrantypeid=this.getCtrantypeid();
		result=result*PRIME+(ctrantypeid==null?43:ctrantypeid.hashCode());
		return result;
	}

	@Override
	public String toString(){
		// Uses the Java field names, not the JSON keys, so the log shows extPurInvoiceNo rather
		// than vbillcode.
		return"BusiInvoiceProofreadReqBO(status="+this.getStatus()+", extPurInvoiceNo="+this.getExtPurInvoiceNo()+", pkInvoice="+this.getPkInvoice()+", ctrantypeid="+this.getCtrantypeid()+")";
	}

}
