/*
 * Holds one account transaction row with several account numbers, an amount, a date and tranDir.
 * Only setBankSsn alters its input by trimming it; every other setter stores the value unchanged.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;

public class AcctPinganData {
    /**
     * Stays null until setId runs; the class assigns no default.
     */
    private Integer id;

    private String bankSsn;

    private String masterAcctNo;

    private String relateAcctNo;

    private BigDecimal txnAmt;

    private Date txnDate;

    private String mainAcctNo;

    private Integer tranDir;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBankSsn() {
        return bankSsn;
    }

    public void setBankSsn(String bankSsn) {
        // Strips surrounding whitespace, so " 12345 " is kept as "12345"; null passes through as
        // null instead of throwing, while the account-number setters keep spaces as given.
        this.bankSsn = bankSsn == null ? null : bankSsn.trim();
    }

    public String getMasterAcctNo() {
        return masterAcctNo;
    }

    public void setMasterAcctNo(String masterAcctNo) {
        this.masterAcctNo = masterAcctNo;
    }

    public String getRelateAcctNo() {
        return relateAcctNo;
    }

    public void setRelateAcctNo(String relateAcctNo) {
        this.relateAcctNo = relateAcctNo;
    }

    public BigDecimal getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(BigDecimal txnAmt) {
        this.txnAmt = txnAmt;
    }

    public Date getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(Date txnDate) {
        this.txnDate = txnDate;
    }

    public String getMainAcctNo() {
        return mainAcctNo;
    }

    public void setMainAcctNo(String mainAcctNo) {
        this.mainAcctNo = mainAcctNo;
    }

    public Integer getTranDir() {
        return tranDir;
    }

    public void setTranDir(Integer tranDir) {
        this.tranDir = tranDir;
    }

    @Override
    public String toString() {
        // Covers all eight fields in declaration order.
        return "AcctPinganData [id=" + id + ", bankSsn=" + bankSsn + ", masterAcctNo=" + masterAcctNo
                + ", relateAcctNo=" + relateAcctNo + ", txnAmt=" + txnAmt + ", txnDate=" + txnDate + ", mainAcctNo="
                + mainAcctNo + ", tranDir=" + tranDir + "]";
    }

    
}
