/*
 * Describes one line of a receivable write-off request: the receivable number, the amount proposed
 * for write-off, and the purchase number and sub-project id that the line belongs to. Unlike
 * BusiReceivableWriteOffDetailReqBO, it carries these purchase identifiers on each line rather
 * than on the enclosing request.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.math.BigDecimal;

public class BusiReceivableWriteOffDetailExtReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -3609547271593257263L;

    /**
     * 应收单单号
     */
    private String recvableNo;

    /**
     * 拟核销金额
     */
    private BigDecimal toWriteoffAmt;

    /**
     * 采购单号
     */
    private Long purchaseNo;

    /**
     * 来源业务小标项目 id
     */
    private Long purchaseProjectId;

    public String getRecvableNo() {
        return recvableNo;
    }

    public void setRecvableNo(String recvableNo) {
        this.recvableNo = recvableNo;
    }

    /**
     * The amount is held exactly as given; no scale, sign or null check is made here.
     */
    public BigDecimal getToWriteoffAmt() {
        return toWriteoffAmt;
    }

    public void setToWriteoffAmt(BigDecimal toWriteoffAmt) {
        this.toWriteoffAmt = toWriteoffAmt;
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

    /**
     * Lists only these four fields, not the inherited base request data.
     */
    @Override
    public String toString() {
        return "BusiReceivableWriteOffDetailExtReqBO [recvableNo=" + recvableNo + ", toWriteoffAmt=" + toWriteoffAmt
                + ", purchaseNo=" + purchaseNo + ", purchaseProjectId=" + purchaseProjectId + "]";
    }
}
