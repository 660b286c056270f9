/*
 * Holds fourteen nullable values for one record: txnNo, tranDate, postDate, payAcctNo, recvAcctNo,
 * ccy, tranAmt, businessType, the serviceNo, remark, ssn and busiSsn strings, and loginId and
 * orgId. It is a mutable holder whose setters store values without checks, and toString prints
 * every field. Unlike the other holders here, toString is declared ahead of the accessors.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;

public class TranDetailVo  {

    private Long txnNo;
    private Date tranDate;
    private String payAcctNo;
    private String recvAcctNo;
    private String ccy;
    /**
     * tranAmt keeps whatever scale and sign the caller passes; nothing here pairs it with ccy or
     * rounds it.
     */
    private BigDecimal tranAmt;
    private String businessType;
    private String serviceNo;
    private String remark;
    private String ssn;
    /**
     * tranDate and postDate are independent Date references; no order between them is checked, and
     * both stay shared with whoever passed them in.
     */
    private Date postDate;
    private Long loginId;
    private Long orgId;

    /**
     * A separate String from ssn; setting one never changes the other, and toString prints both.
     */
    private String busiSsn;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while numbers and Dates are not. For example,
        // remark abc prints remark='abc' and tranAmt 12.50 prints tranAmt=12.50. A null String
        // prints as 'null', which looks the same as the four-letter text null.
        return "TranDetailVo{" +
                "txnNo=" + txnNo +
                ", tranDate=" + tranDate +
                ", payAcctNo='" + payAcctNo + '\'' +
                ", recvAcctNo='" + recvAcctNo + '\'' +
                ", ccy='" + ccy + '\'' +
                ", tranAmt=" + tranAmt +
                ", businessType='" + businessType + '\'' +
                ", serviceNo='" + serviceNo + '\'' +
                ", remark='" + remark + '\'' +
                ", ssn='" + ssn + '\'' +
                ", postDate=" + postDate +
                ", loginId=" + loginId +
                ", orgId=" + orgId +
                ", busiSsn='" + busiSsn + '\'' +
                '}';
    }

    public Long getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(Long txnNo) {
        this.txnNo = txnNo;
    }

    public Date getTranDate() {
        return tranDate;
    }

    public void setTranDate(Date tranDate) {
        this.tranDate = tranDate;
    }

    public String getPayAcctNo() {
        return payAcctNo;
    }

    public void setPayAcctNo(String payAcctNo) {
        this.payAcctNo = payAcctNo;
    }

    public String getRecvAcctNo() {
        return recvAcctNo;
    }

    public void setRecvAcctNo(String recvAcctNo) {
        this.recvAcctNo = recvAcctNo;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public BigDecimal getTranAmt() {
        return tranAmt;
    }

    public void setTranAmt(BigDecimal tranAmt) {
        this.tranAmt = tranAmt;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSsn() {
        return ssn;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public Long getLoginId() {
        return loginId;
    }

    public void setLoginId(Long loginId) {
        this.loginId = loginId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getBusiSsn() {
        return busiSsn;
    }

    public void setBusiSsn(String busiSsn) {
        this.busiSsn = busiSsn;
    }

}
