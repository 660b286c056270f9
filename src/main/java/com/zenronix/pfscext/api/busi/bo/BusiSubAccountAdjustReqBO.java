/*
 * Holds the inputs of a sub-account adjustment request: a batch transaction number, a source, the
 * account moved from and the account moved to, the amount, a remark and an adjustment type code.
 * Every setter stores its argument as given, so no field is validated, defaulted or checked
 * against another here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.math.BigDecimal;

/**
 * 子账户调账入参类
 */
public class BusiSubAccountAdjustReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 1L;
    /**
     * 批量交易流水
     */
    private String txnNo;
    /**
     * 来源信息
     */
    private String source;
    /**
     * 调出账户编号
     */
    private String fromSubAcctNo;
    /**
     * 调入账户编号
     */
    private String toSubAcctNo;

    /**
     * 调账金额
     */
    private BigDecimal amount;


    /**
     * 调账描述
     */
    private String remark;

    /**
     * 调账类型
     */
    private Integer adjustType;

    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFromSubAcctNo() {
        return fromSubAcctNo;
    }

    public void setFromSubAcctNo(String fromSubAcctNo) {
        this.fromSubAcctNo = fromSubAcctNo;
    }

    public String getToSubAcctNo() {
        return toSubAcctNo;
    }

    public void setToSubAcctNo(String toSubAcctNo) {
        this.toSubAcctNo = toSubAcctNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * The amount is kept as passed: its sign and scale are not checked or normalised by this
     * setter.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getAdjustType() {
        return adjustType;
    }

    public void setAdjustType(Integer adjustType) {
        this.adjustType = adjustType;
    }

    /**
     * Prints all seven request fields but not the inherited base fields, since the superclass
     * string is not appended.
     */
    @Override
    public String toString() {
        return "BusiSubAccountAdjustReqBO [txnNo=" + txnNo + ", source=" + source + ", fromSubAcctNo=" + fromSubAcctNo
                +", toSubAcctNo=" + toSubAcctNo + ", amount=" + amount + ", remark=" + remark + ", adjustType=" + adjustType + "]";
    }
}
