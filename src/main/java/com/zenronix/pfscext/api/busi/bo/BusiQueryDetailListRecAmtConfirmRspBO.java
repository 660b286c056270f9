/*
 * A mutable, serializable row with seventeen fields describing one payment: payer and payee
 * organisations and accounts, the amount, type, source and status text, a posting date, three
 * write-off amounts and a receipt reference. It has no logic; setters store values without checks
 * or copies, and getters return them, null when unset. These match the names and types of the
 * first seventeen fields of BusiQueryDetailListDistributeRecAmtConfirmRspBO, without the
 * cumulative "all" fields. The two classes share no supertype other than Serializable, so data
 * moves between them only by copying each field.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 查询详情响应
 */
public class BusiQueryDetailListRecAmtConfirmRspBO implements Serializable {

    /**
     * Serialization version. Changing it makes previously written streams fail with
     * InvalidClassException, while a field added under the same value stays readable and comes
     * back null.
     */
    private static final long serialVersionUID = 5554614136427647561L;
    
    /**
     * 付款机构名称
     */
    private String payOrgName;

    /**
     * 付款方账户
     */
    private String transferAcct;

    /**
     * 付款方账户名称
     */
    private String transferAcctName;

    /**
     * 付款银行名称
     */
    private String transferBankName;

    /**
     * 金额
     */
    private BigDecimal tranAmt;

    /**
     * 收款机构名称
     */
    private String recOrgName;

    /**
     * 收款方子账户
     */
    private String recSubAcct;

    /**
     * 收款类型描述
     */
    private String recTypeDescr;

    /**
     * 来源名称
     */
    private String sourceName;

    /**
     * 状态描述
     */
    private String statusDescr;

    /**
     * 入账日期
     */
    private Date postDate;
    
    /**
     * 核销总金额
     */
    private BigDecimal writeoffAmt;

    /**
     * 待核销金额
     */
    private BigDecimal toReceiveAmt;
    
    /**
     * 收款方账户
     */
    private String recAcct;

    /**
     * 本次核销金额
     */
    private BigDecimal writeoffAmtThisTime;

    /**
     * 回单
     */
    private String receipt;
    
    /**
     * 回单路径
     */
    private String receiptUrl;

    /**
     * Accessors run in a different order from the fields and from toString, and nothing depends on
     * that order. A new field is not picked up automatically, because toString names each field
     * explicitly.
     */
    public String getTransferAcctName() {
        return transferAcctName;
    }

    public void setTransferAcctName(String transferAcctName) {
        this.transferAcctName = transferAcctName;
    }

    public String getPayOrgName() {
        return payOrgName;
    }

    public void setPayOrgName(String payOrgName) {
        this.payOrgName = payOrgName;
    }

    public String getTransferAcct() {
        return transferAcct;
    }

    public void setTransferAcct(String transferAcct) {
        this.transferAcct = transferAcct;
    }

    public String getRecSubAcct() {
        return recSubAcct;
    }

    public void setRecSubAcct(String recSubAcct) {
        this.recSubAcct = recSubAcct;
    }

    public String getTransferBankName() {
        return transferBankName;
    }

    public void setTransferBankName(String transferBankName) {
        this.transferBankName = transferBankName;
    }

    /**
     * tranAmt is stored as set, and no amount here is derived from another. A tranAmt of 100 with
     * writeoffAmt 30 does not make toReceiveAmt 70 unless a caller sets it.
     */
    public BigDecimal getTranAmt() {
        return tranAmt;
    }

    public void setTranAmt(BigDecimal tranAmt) {
        this.tranAmt = tranAmt;
    }

    public String getRecOrgName() {
        return recOrgName;
    }

    public void setRecOrgName(String recOrgName) {
        this.recOrgName = recOrgName;
    }

    public String getRecTypeDescr() {
        return recTypeDescr;
    }

    public void setRecTypeDescr(String recTypeDescr) {
        this.recTypeDescr = recTypeDescr;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getStatusDescr() {
        return statusDescr;
    }

    public void setStatusDescr(String statusDescr) {
        this.statusDescr = statusDescr;
    }

    /**
     * Hands back the stored Date object itself, so a caller that modifies it alters this row; new
     * Date(d.getTime()) gives a copy to work on.
     */
    public Date getPostDate() {
        return postDate;
    }

    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }

    public BigDecimal getWriteoffAmt() {
        return writeoffAmt;
    }

    public void setWriteoffAmt(BigDecimal writeoffAmt) {
        this.writeoffAmt = writeoffAmt;
    }

    public BigDecimal getToReceiveAmt() {
        return toReceiveAmt;
    }

    public void setToReceiveAmt(BigDecimal toReceiveAmt) {
        this.toReceiveAmt = toReceiveAmt;
    }

    public String getRecAcct() {
        return recAcct;
    }

    public void setRecAcct(String recAcct) {
        this.recAcct = recAcct;
    }

    public BigDecimal getWriteoffAmtThisTime() {
        return writeoffAmtThisTime;
    }

    public void setWriteoffAmtThisTime(BigDecimal writeoffAmtThisTime) {
        this.writeoffAmtThisTime = writeoffAmtThisTime;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    /**
     * Prints all seventeen fields in declaration order, and unset fields show as "null". postDate
     * uses Date.toString in the JVM default time zone, and amounts print through
     * BigDecimal.toString, so a value created as new BigDecimal("1E+3") appears as "1E+3".
     */
    @Override
    public String toString() {
        return "BusiQueryDetailListRecAmtConfirmRspBO [payOrgName=" + payOrgName + ", transferAcct=" + transferAcct
                + ", transferAcctName=" + transferAcctName + ", transferBankName=" + transferBankName + ", tranAmt="
                + tranAmt + ", recOrgName=" + recOrgName + ", recSubAcct=" + recSubAcct + ", recTypeDescr="
                + recTypeDescr + ", sourceName=" + sourceName + ", statusDescr=" + statusDescr + ", postDate="
                + postDate + ", writeoffAmt=" + writeoffAmt + ", toReceiveAmt=" + toReceiveAmt + ", recAcct=" + recAcct
                + ", writeoffAmtThisTime=" + writeoffAmtThisTime + ", receipt=" + receipt + ", receiptUrl="
                + receiptUrl + "]";
    }

}
