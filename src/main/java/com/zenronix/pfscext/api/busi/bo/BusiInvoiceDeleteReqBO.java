/*
 * A serializable request bean naming an invoice key, a numeric user id and a bill maker. fastjson
 * annotations map each field to a JSON key. Equality, hashing and toString cover all three fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 发票删除请求BO
 */

public class BusiInvoiceDeleteReqBO implements Serializable {

    private static final long serialVersionUID = 1487512150689554451L;

	/**
	 * The JSON key here is camel case "pkInvoice", unlike the "pk_invoice" key that the proofread
	 * request uses for a field of the same name.
	 */
	@JSONField(name = "pkInvoice")
    private String pkInvoice;

	/**
	 * A boxed Long, so it can be null when the key is absent. equals compares it by value through
	 * Long.equals, not by reference.
	 */
	@JSONField(name = "userid")
	private Long userid;

	/**
	 * The JSON key is all lowercase "billmaker" while the Java property is billMaker, so payloads
	 * must use the lowercase spelling to fill this field.
	 */
	@JSONField(name = "billmaker")
	private String billMaker;

	public String getPkInvoice() {
		return pkInvoice;
	}

	public Long getUserid() {
		return userid;
	}

	public String getBillMaker() {
		return billMaker;
	}

	public void setPkInvoice(final String pkInvoice){
		this.pkInvoice=pkInvoice;
	}

	public void setUserid(final Long userid){
		this.userid=userid;
	}

	public void setBillMaker(final String billMaker){
		this.billMaker=billMaker;
	}

	@Override
	public boolean equals(final Object o){
		if(o==this)		 {
			return true;
		}
		if(!(o instanceof BusiInvoiceDeleteReqBO)) {
			return false;
		}

		final BusiInvoiceDeleteReqBO other=(BusiInvoiceDeleteReqBO)o;
		if(!other.canEqual((Object)this)){
			return false;
		}
		final Object thisPkInvoice=this.getPkInvoice();
		final Object otherPkInvoice=other.getPkInvoice();
		if(thisPkInvoice==null?otherPkInvoice!=null:!thisPkInvoice.equals(otherPkInvoice)){
			return false;
		}
		final Object thisUserid=this.getUserid();
		final Object otherUserid=other.getUserid();
		if(thisUserid==null?otherUserid!=null:!thisUserid.equals(otherUserid)){
			return false;
		}
		final Object thisBillMaker=this.getBillMaker();
		final Object otherBillMaker=other.getBillMaker();
		if(thisBillMaker==null?otherBillMaker!=null:!thisBillMaker.equals(otherBillMaker)){
			return false;
		}
		return true;
	}

	protected boolean canEqual(final Object other){
		return other instanceof BusiInvoiceDeleteReqBO;
	}

	@Override
	public int hashCode(){
		int PRIME=59;
		int result=1;
		final Object pkInvoice=this.getPkInvoice();
		result=result*PRIME+(pkInvoice==null?43:pkInvoice.hashCode());
		final Object userid=this.getUserid();
		result=result*PRIME+(userid==null?43:userid.hashCode());
		final Object billMaker=this.getBillMaker();
		result=result*PRIME+(billMaker==null?43:billMaker.hashCode());
		return result;
	}

	@Override
	public String toString(){
		return"BusiInvoiceDeleteReqBO(pkInvoice="+this.getPkInvoice()+", userid="+this.getUserid()+", billMaker="+this.getBillMaker()+")";
	}

}
