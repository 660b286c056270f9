/*
 * Carries a list of BusiReceivableWriteOffXbjInfoReqBO entries plus an isBatch flag, added to the
 * shared request base fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 
* <p>Title: BusiReceivableWriteOffXbjReqBO</p>  
* <p>Description: 提供给小报价的生成核销通知的接口的参数对象</p>  
 */
public class BusiReceivableWriteOffXbjReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -9130132659963103600L;

	private List<BusiReceivableWriteOffXbjInfoReqBO> xbjWriteOffInfo;
	
	/**
     * 是否为批量请求,1:是,0:否
     */
    private Integer isBatch;

	public List<BusiReceivableWriteOffXbjInfoReqBO> getXbjWriteOffInfo() {
		return xbjWriteOffInfo;
	}

	public void setXbjWriteOffInfo(List<BusiReceivableWriteOffXbjInfoReqBO> xbjWriteOffInfo) {
		this.xbjWriteOffInfo = xbjWriteOffInfo;
	}

	/**
	 * Returns the Integer as stored. Per the field comment, 1 means batch and 0 means not, but
	 * nothing here rejects other values or null.
	 */
	public Integer getIsBatch() {
		return isBatch;
	}

	public void setIsBatch(Integer isBatch) {
		this.isBatch = isBatch;
	}

	/**
	 * Leaves the inherited base fields out of the output.
	 */
	@Override
	public String toString() {
		return "BusiReceivableWriteOffXbjReqBO [xbjWriteOffInfo=" + xbjWriteOffInfo + ", isBatch=" + isBatch + "]";
	}
}
