/*
 * Response to an order refund: a success flag and the transaction code the refund produced. Each
 * is set independently, and either may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 订单退款出参Bo
 */
public class BusiOrderRefundRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 20728470331703466L;

    /*
     * 退款是否成功
     */
    private Boolean isSuccess;

    /*
     * 退款时产生的交易编码
     */
    private String txnNo;

    /**
     * isSuccess is a Boolean, so it can be null as well as true or false; test it with
     * Boolean.TRUE.equals rather than unboxing.
     */
    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    @Override
    public String toString() {
        return "BusiOrderRefundRspBO [isSuccess=" + isSuccess + ", txnNo=" + txnNo + "]";
    }

}
