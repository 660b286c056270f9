/*
 * Holds the filters of a sub-account transaction log query: a sequence and a transaction number,
 * the sub-account, balance and amount bounds, a debit or credit flag, a date range, a service
 * number and a business type. Paired fields such as startBalance with endBalance, tranAmt with
 * maxTranAmt and tranDate with endTranDate are marked on their fields as start and end or as an
 * upper limit. This class only stores them and checks no ordering between them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 子账户交易流水查询入参类
 */
public class BusiSubAcctTransLogReqBO extends PfscExtReqPageBaseBO {
    private static final long serialVersionUID = 1L;
    /**
     * 流水号，全局唯一
     */
    private Long seq;

    /**
     * 子账户编号
     */
    private String subAcctNo;

    /**
     * 起始余额
     */
    private BigDecimal startBalance;

    /**
     * 截止余额
     */
    private BigDecimal endBalance;

    /**
     * 交易金额
     */
    private BigDecimal tranAmt;

    /**
     * 交易金额上限
     */
    private BigDecimal maxTranAmt;

    /**
     * 交易流水号
     */
    private Long txnNo;

    /**
     * 借贷标识 0借 1贷
     */
    private String drcrFlag;

    /**
     * 交易日期
     */
    private Date tranDate;

    /**
     * 交易截止日期
     */
    private Date endTranDate;

    /**
     * 服务单号
     */
    private String serviceNo;

    /**
     * 业务类型
     */
    private String businessType;

    public Long getSeq() {
        return seq;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public String getSubAcctNo() {
        return subAcctNo;
    }

    public void setSubAcctNo(String subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    public BigDecimal getStartBalance() {
        return startBalance;
    }

    public void setStartBalance(BigDecimal startBalance) {
        this.startBalance = startBalance;
    }

    public BigDecimal getTranAmt() {
        return tranAmt;
    }

    public void setTranAmt(BigDecimal tranAmt) {
        this.tranAmt = tranAmt;
    }

    public BigDecimal getEndBalance() {
        return endBalance;
    }

    public void setEndBalance(BigDecimal endBalance) {
        this.endBalance = endBalance;
    }

    public Long getTxnNo() {
        return txnNo;
    }

    /**
     * txnNo is a Long here, while the adjustment request carries its txnNo as a String, so passing
     * a value between the two needs a conversion.
     */
    public void setTxnNo(Long txnNo) {
        this.txnNo = txnNo;
    }

    public String getDrcrFlag() {
        return drcrFlag;
    }

    /**
     * The flag is a String, so the codes 0 and 1 named on the field must be passed as text; other
     * values are not rejected here.
     */
    public void setDrcrFlag(String drcrFlag) {
        this.drcrFlag = drcrFlag;
    }

    public Date getTranDate() {
        return tranDate;
    }

    /**
     * Keeps the caller's Date reference, not a copy; nothing here checks that it falls before
     * endTranDate.
     */
    public void setTranDate(Date tranDate) {
        this.tranDate = tranDate;
    }

    public BigDecimal getMaxTranAmt() {
        return maxTranAmt;
    }

    public void setMaxTranAmt(BigDecimal maxTranAmt) {
        this.maxTranAmt = maxTranAmt;
    }

    public Date getEndTranDate() {
        return endTranDate;
    }

    public void setEndTranDate(Date endTranDate) {
        this.endTranDate = endTranDate;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Prints every field except serialVersionUID and ends with the superclass string, so inherited
     * base values appear last.
     */
    @Override
    public String toString() {
        return "BusiSubAcctTransLogReqBO [seq=" + seq + ", subAcctNo=" + subAcctNo
                + ", startBalance=" + startBalance + ", endBalance=" + endBalance + ", tranAmt=" + tranAmt
                + ", maxTranAmt=" + maxTranAmt + ", txnNo=" + txnNo +", drcrFlag=" + drcrFlag +", tranDate=" + tranDate
                + ", endTranDate=" + endTranDate +", serviceNo=" + serviceNo +", businessType=" + businessType
                + ", toString()=" +super.toString() +"]";
    }
}
