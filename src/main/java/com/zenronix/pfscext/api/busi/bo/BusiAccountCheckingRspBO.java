/*
 * One reconciliation record returned by an account checking query. It holds the posting and
 * creation times, a business type code with its description, the bank serial and transaction
 * numbers, the amount, the payer and payee accounts, the superior main account with its
 * organization, and the transaction channel. It extends the shared response base, and
 * BusiAcctCheckingListRspBO carries pages of these records.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every getter and setter reads or writes its field directly, with no checks, conversion or
 * defaults. So every field is null until it is set.
 */
public class BusiAccountCheckingRspBO extends PfscExtRspBaseBO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 8352042246002100808L;

    /**
     * 记账时间
     */
    private Date postDate;

    /**
     * 业务类型数据编码
     */
    private Integer resultType;

    /**
     * 业务类型中文描述
     */
    private String resultTypeDescr;

    /**
     * 银行交易流水号
     */
    private String bankSsn;

    /**
     * 交易识别号
     */
    private String txnNo;

    /**
     * 交易金额
     */
    private BigDecimal amount;

    /**
     * A Long that is null when unset. It is held on each record rather than on the page, and
     * nothing here ties it to how many records a query returns.
     */
    private Long dataCount;

    /**
     * 摘要
     */
    private String resultText;

    /**
     * 收支
     */
    private String drcr;

    /**
     * 付款账号
     */
    private String payAcctNo;

    /**
     * 付款账号名称
     */
    private String payAcctName;

    /**
     * 收款账号
     */
    private String recvAcctNo;

    /**
     * 收款账号名称
     */
    private String recvAcctName;

    /**
     * 交易创建时间
     */
    private Date createDate;

    /**
     * 上级主账号编号
     */
    private String mainAcctNo;

    /**
     * 上级主账号名称
     */
    private String mainAcctName;

    /**
     * 上级主账号编号所属单位编号
     */
    private String mainOrgNo;

    /**
     * 上级主账号编号所属单位名称
     */
    private String mainOrgName;

    /**
     * 交易渠道编号
     */
    private String source;

    /**
     * 交易渠道名称
     */
    private String sourceDescr;

    /**
     * Get the value of createDate
     *
     * @return the value of createDate
     */
    public Date getCreateDate() {
        // Returns the stored Date object itself, so a caller that changes it also changes this
        // record.
        return createDate;
    }

    /**
     * Set the createDate
     *
     * @param createDate
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * @return postDate
     */
    public Date getPostDate() {
        return postDate;
    }

    /**
     * @param postDate
     */
    public void setPostDate(Date postDate) {
        // postDate and createDate are set independently of each other, and nothing here checks
        // which one comes first.
        this.postDate = postDate;
    }

    /**
     * @return resultType
     */
    public Integer getResultType() {
        return resultType;
    }

    /**
     * @param resultType
     */
    public void setResultType(Integer resultType) {
        // Setting a new code leaves resultTypeDescr unchanged, so callers must set both values to
        // keep the code and its description in step.
        this.resultType = resultType;
    }

    /**
     * @return bankSsn
     */
    public String getBankSsn() {
        return bankSsn;
    }

    /**
     * @param bankSsn
     */
    public void setBankSsn(String bankSsn) {
        this.bankSsn = bankSsn;
    }

    /**
     * @return txnNo
     */
    public String getTxnNo() {
        return txnNo;
    }

    /**
     * @param txnNo
     */
    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    /**
     * @return amount
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * @param amount
     */
    public void setAmount(BigDecimal amount) {
        // A BigDecimal keeps the scale it was built with, so 10.0 and 10.00 are stored as given
        // and print differently in toString.
        this.amount = amount;
    }

    /**
     * @return dataCount
     */
    public Long getDataCount() {
        return dataCount;
    }

    /**
     * @param dataCount
     */
    public void setDataCount(Long dataCount) {
        // Stored as given, including zero or a negative number; nothing is counted here.
        this.dataCount = dataCount;
    }

    /**
     * @return resultText
     */
    public String getResultText() {
        return resultText;
    }

    /**
     * @param resultText
     */
    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    /**
     * @return payAcctNo
     */
    public String getPayAcctNo() {
        return payAcctNo;
    }

    /**
     * @param payAcctNo
     */
    public void setPayAcctNo(String payAcctNo) {
        this.payAcctNo = payAcctNo;
    }

    /**
     * @return recvAcctNo
     */
    public String getRecvAcctNo() {
        return recvAcctNo;
    }

    /**
     * @param recvAcctNo
     */
    public void setRecvAcctNo(String recvAcctNo) {
        this.recvAcctNo = recvAcctNo;
    }

    /**
     * @return resultTypeDescr
     */
    public String getResultTypeDescr() {
        return resultTypeDescr;
    }

    /**
     * @param resultTypeDescr
     */
    public void setResultTypeDescr(String resultTypeDescr) {
        this.resultTypeDescr = resultTypeDescr;
    }

    /**
     * @return drcr
     */
    public String getDrcr() {
        return drcr;
    }

    /**
     * @param drcr
     */
    public void setDrcr(String drcr) {
        // The value is stored as free text, and the allowed values are not checked here.
        this.drcr = drcr;
    }

    /**
     * @return mainAcctNo
     */
    public String getMainAcctNo() {
        return mainAcctNo;
    }

    /**
     * @param mainAcctNo
     */
    public void setMainAcctNo(String mainAcctNo) {
        // The main account number, account name, organization number and organization name are
        // four separate fields, and setting one leaves the other three unchanged.
        this.mainAcctNo = mainAcctNo;
    }

    /**
     * @return mainAcctName
     */
    public String getMainAcctName() {
        return mainAcctName;
    }

    /**
     * @param mainAcctName
     */
    public void setMainAcctName(String mainAcctName) {
        this.mainAcctName = mainAcctName;
    }

    /**
     * @return mainOrgNo
     */
    public String getMainOrgNo() {
        return mainOrgNo;
    }

    /**
     * @param mainOrgNo
     */
    public void setMainOrgNo(String mainOrgNo) {
        this.mainOrgNo = mainOrgNo;
    }

    /**
     * @return mainOrgName
     */
    public String getMainOrgName() {
        return mainOrgName;
    }

    /**
     * @param mainOrgName
     */
    public void setMainOrgName(String mainOrgName) {
        this.mainOrgName = mainOrgName;
    }

    /**
     * @return source
     */
    public String getSource() {
        return source;
    }

    /**
     * @param source
     */
    public void setSource(String source) {
        // As with resultType, the channel code and sourceDescr are set separately and can
        // disagree.
        this.source = source;
    }

    /**
     * @return sourceDescr
     */
    public String getSourceDescr() {
        return sourceDescr;
    }

    /**
     * @param sourceDescr
     */
    public void setSourceDescr(String sourceDescr) {
        this.sourceDescr = sourceDescr;
    }

    public String getPayAcctName() {
        return payAcctName;
    }

    /**
     * payAcctName and payAcctNo are independent fields; setting the name never fills in or checks
     * the number.
     */
    public void setPayAcctName(String payAcctName) {
        this.payAcctName = payAcctName;
    }

    public String getRecvAcctName() {
        return recvAcctName;
    }

    /**
     * recvAcctName pairs with recvAcctNo in the same way and is not derived from it.
     */
    public void setRecvAcctName(String recvAcctName) {
        this.recvAcctName = recvAcctName;
    }

    /**
     * toString
     *
     * @return String
     */
    @Override
    public String toString() {
        // Does not call the base class's toString, so the inherited response fields are left out.
        // It prints every field declared here in declaration order, and a null field prints as
        // "null".
        return "BusiAccountCheckingRspBO [postDate=" + postDate + ", resultType=" + resultType + ", resultTypeDescr=" + resultTypeDescr + ", bankSsn=" + bankSsn + ", txnNo="
                + txnNo + ", amount=" + amount + ", dataCount=" + dataCount + ", resultText=" + resultText + ", drcr=" + drcr + ", payAcctNo=" + payAcctNo + ", payAcctName=" + payAcctName + ", recvAcctNo="
                + recvAcctNo + ", recvAcctName=" + recvAcctName + ", createDate=" + createDate + ", mainAcctNo=" + mainAcctNo + ", mainAcctName=" + mainAcctName + ", mainOrgNo=" + mainOrgNo + ", mainOrgName="
                + mainOrgName + ", source=" + source + ", sourceDescr=" + sourceDescr + "]";
    }

}
