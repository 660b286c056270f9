/*
 * Holds the reply to a total-amount request as an id, a number, and a response code with its
 * message, all stored and returned as strings without checks. The id field is spelled seqId here,
 * unlike seqid in BusiTransferEntryTotalReqBO, so copying by exact property name between the two
 * treats them as different fields.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

public class BusiTransferEntryTotalRspBO implements Serializable {

    private static final long serialVersionUID = -2917388059697604510L;
	
	private String seqId;
	
	private String financeNo;
	
	/**响应代码*/
	private String responeCode;
	
	/**响应信息*/
	private String rspMsg;

	public String getSeqId() {
		return seqId;
	}

	public void setSeqId(String seqId) {
		this.seqId = seqId;
	}

	public String getFinanceNo() {
		return financeNo;
	}

	public void setFinanceNo(String financeNo) {
		this.financeNo = financeNo;
	}

	public String getResponeCode() {
		return responeCode;
	}

	public void setResponeCode(String responeCode) {
		this.responeCode = responeCode;
	}

	public String getRspMsg() {
		return rspMsg;
	}

	public void setRspMsg(String rspMsg) {
		this.rspMsg = rspMsg;
	}

	@Override
	public String toString() {
		return "BusiTransferEntryTotalRspBO [seqId=" + seqId + ", financeNo=" + financeNo
				+ ", responeCode=" + responeCode + ", rspMsg=" + rspMsg + "]";
	}

}
