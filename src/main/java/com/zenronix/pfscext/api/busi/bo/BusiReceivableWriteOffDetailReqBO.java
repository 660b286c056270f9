/*
 * Describes one write-off line, a receivable number and a proposed amount. It is used inside
 * BusiReceivableWriteOffReqBO, which holds the purchase identifiers shared by all of its lines.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.math.BigDecimal;

public class BusiReceivableWriteOffDetailReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -3609547271593257263L;

    /**
     * 应收单号
     */
    private String recvableNo;

    /**
     * 拟核销金额
     */
    private BigDecimal toWriteoffAmt;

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

    /**
     * Appends the base class's toString output, so inherited request fields also appear in the
     * text.
     */
    @Override
    public String toString() {
        return "BusiReceivableWriteOffDetailReqBO [recvableNo=" + recvableNo + ", toWriteoffAmt=" + toWriteoffAmt
                + ", toString()=" + super.toString() + "]";
    }
}
