/*
 * Holds one received-amount line as a mutable bean. It is tied to a receivable by recvableNo, and
 * to order, advance-receipt and inspection records by their IDs. Fields are plain private values
 * reached only through getters and setters. The receivable number and both account numbers are
 * trimmed on set, and every other value is stored unchanged. toString lists all fields in
 * declaration order.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so each field is null until set.
 */
public class RecvAmtDetail {
    /**
     * Sequence number of this line; nothing in the class assigns it, so it stays null until
     * setSeqNo is called.
     */
    private Long seqNo;

    /**
     * 应收单号
     * recvableNo
     */
    private String recvableNo;

    /**
     * 应收金额
     * amount
     */
    private BigDecimal amount;

    /**
     * 收款方
     * operUnitNo
     */
    private Long operUnitNo;

    /**
     * 付款方
     * supplierNo
     */
    private Long supplierNo;

    /**
     * 采购组织
     * purchaseNo
     */
    private Long purchaseNo;

    /**
     * 项目ID,外键项目立项主表ID
     * purchaseProjectId
     */
    private Long purchaseProjectId;

    /**
     * 付款方账号
     * payAcctNo
     */
    private String payAcctNo;

    /**
     * 收款方账号
     * recAcctNo
     */
    private String recAcctNo;

    /**
     * 单据状态
     * docNum
     */
    private Long docNum;

    /**
     * 销售订单id
     * orderId
     */
    private Long orderId;

    /**
     * 创建人ID
     * loginId
     */
    private Long loginId;

    /**
     * 创建日期
     * createDate
     */
    private Date createDate;

    /**
     * 销售预收ID
     * advRecvSeq
     */
    private Long advRecvSeq;

    /**
     * 支付单号
     * payOrderNo
     */
    private String payOrderNo;

    /**
     * 拆分金额
     * orderAmt
     */
    private BigDecimal orderAmt;

    /**
     * 外键子表ID
     * inspectionId
     */
    private Long inspectionId;

    public Long getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Long seqNo) {
        this.seqNo = seqNo;
    }

    public String getRecvableNo() {
        return recvableNo;
    }

    public void setRecvableNo(String recvableNo) {
        // Trimmed so that " AR01 " is stored as "AR01" and matches RecvAbleInfo, which trims its
        // receivable number the same way; null stays null.
        this.recvableNo = recvableNo == null ? null : recvableNo.trim();
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        // amount and orderAmt both keep the caller's BigDecimal and scale, and the class does not
        // relate one to the other.
        this.amount = amount;
    }

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Long supplierNo) {
        this.supplierNo = supplierNo;
    }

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

    public String getPayAcctNo() {
        return payAcctNo;
    }

    public void setPayAcctNo(String payAcctNo) {
        // Account numbers are trimmed, so a value read back may be shorter than the one passed,
        // and a blank string becomes empty rather than null.
        this.payAcctNo = payAcctNo == null ? null : payAcctNo.trim();
    }

    public String getRecAcctNo() {
        return recAcctNo;
    }

    public void setRecAcctNo(String recAcctNo) {
        this.recAcctNo = recAcctNo == null ? null : recAcctNo.trim();
    }

    public Long getDocNum() {
        return docNum;
    }

    public void setDocNum(Long docNum) {
        this.docNum = docNum;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getLoginId() {
        return loginId;
    }

    public void setLoginId(Long loginId) {
        this.loginId = loginId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Long getAdvRecvSeq() {
        return advRecvSeq;
    }

    public void setAdvRecvSeq(Long advRecvSeq) {
        // Links to an advance-receipt record by ID only; no object is loaded or checked here.
        this.advRecvSeq = advRecvSeq;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        // The payment order number is stored without trimming, unlike the account numbers.
        this.payOrderNo = payOrderNo;
    }

    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

	@Override
	public String toString() {
		// Concatenates every field, printing "null" for unset ones and each BigDecimal in its own
		// scale, so 10 and 10.00 print differently.
		return "RecvAmtDetail [seqNo=" + seqNo + ", recvableNo=" + recvableNo
				+ ", amount=" + amount + ", operUnitNo=" + operUnitNo
				+ ", supplierNo=" + supplierNo + ", purchaseNo=" + purchaseNo
				+ ", purchaseProjectId=" + purchaseProjectId + ", payAcctNo="
				+ payAcctNo + ", recAcctNo=" + recAcctNo + ", docNum=" + docNum
				+ ", orderId=" + orderId + ", loginId=" + loginId
				+ ", createDate=" + createDate + ", advRecvSeq=" + advRecvSeq
				+ ", payOrderNo=" + payOrderNo + ", orderAmt=" + orderAmt
				+ ", inspectionId=" + inspectionId + "]";
	}
    
}
