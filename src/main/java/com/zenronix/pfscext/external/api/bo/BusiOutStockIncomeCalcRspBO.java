/*
 * Holds the reply to an accrued income reconciliation request as four strings: a call id, a
 * document id, a response code and a message. It has accessors only; no value is parsed or
 * checked.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

/**
 * 
 * 业务功能：供应商-应计收入对账传BO对象
 * 
 */
public class BusiOutStockIncomeCalcRspBO implements Serializable {

	private static final long serialVersionUID = -2769633841584915404L;

	/**
	 * Has no comment of its own, but it is set and read like the three documented fields below it.
	 */
	private String seqid;
	/**
	 * 财务单据id
	 */
	private String cwdjid;
	/**
	 * 响应代码
	 */
	private String rspcode;
	/**
	 * 响应说明
	 */
	private String rspmsg;

	public String getSeqid() {
		return seqid;
	}

	public void setSeqid(String seqid) {
		this.seqid = seqid;
	}

	public String getCwdjid() {
		return cwdjid;
	}

	public void setCwdjid(String cwdjid) {
		this.cwdjid = cwdjid;
	}

	public String getRspcode() {
		return rspcode;
	}

	public void setRspcode(String rspcode) {
		this.rspcode = rspcode;
	}

	public String getRspmsg() {
		return rspmsg;
	}

	public void setRspmsg(String rspmsg) {
		this.rspmsg = rspmsg;
	}

	@Override
	public String toString() {
		// Prints all four fields, with null for any unset ones.
		return "BusiOutStockIncomeCalcRspBO [seqid=" + seqid + ", cwdjid=" + cwdjid + ", rspcode=" + rspcode
				+ ", rspmsg=" + rspmsg + "]";
	}
}
