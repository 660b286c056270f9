/*
 * Holds one entry for the Xbj write-off notice request: purchase number, sub-project id,
 * receivable number, proposed amount and company id. It implements Serializable directly instead
 * of extending the shared request base class, and it keeps its own companyId field.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Java serialization of this class requires every stored field value to be serializable; Long,
 * String and BigDecimal all are.
 */
public class BusiReceivableWriteOffXbjInfoReqBO implements Serializable{

	private static final long serialVersionUID = 5654175257439176817L;

    private Long purchaseNo;

    private Long purchaseProjectId;

	/**
     * 应收单号
     */
    private String recvableNo;

    /**
     * 拟核销金额
     */
    private BigDecimal toWriteoffAmt;

    private Long companyId;
    
    public Long getPurchaseNo() {
		return purchaseNo;
	}

	public void setPurchaseNo(Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}

	public Long getPurchaseProjectId() {
		return purchaseProjectId;
	}

	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}

	public String getRecvableNo() {
		return recvableNo;
	}

	public void setRecvableNo(String recvableNo) {
		this.recvableNo = recvableNo;
	}

	public BigDecimal getToWriteoffAmt() {
		return toWriteoffAmt;
	}

	public void setToWriteoffAmt(BigDecimal toWriteoffAmt) {
		this.toWriteoffAmt = toWriteoffAmt;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	/**
	 * Lists all five fields; with no request base class, there is no inherited output to include.
	 */
	@Override
	public String toString() {
		return "BusiReceivableWriteOffXbjInfoReqBO [purchaseNo=" + purchaseNo + ", purchaseProjectId="
				+ purchaseProjectId + ", recvableNo=" + recvableNo + ", toWriteoffAmt=" + toWriteoffAmt + ", companyId="
				+ companyId + "]";
	}

	
}
