/*
 * Holds one row of a collection confirmation: the record's serial number, payer name, account and
 * bank, and the amount. It also records the receiving organisation and sub-account, a type
 * description and the source system name. It implements Serializable directly instead of extending
 * a base class, so it carries no shared request or response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class BusiAddPreRowRecAmtConfirmRspBO implements Serializable {

    /**
     * The explicit id is needed because the row is serialized as part of the response list.
     */
    private static final long serialVersionUID = 2734179780139963514L;

    /**
     * 收款流水号(序号)
     */
    private Long seq;
    /**
     * 付款人户名
     */
    private String payOrgName;
    /**
     * 付款人账号
     */
    private String transferAcct;
    /**
     * 开户行行名
     */
    private String transferBankName;
    /**
     * 发生额
     */
    private BigDecimal tranAmt;
    /**
     * 收款人户名
     */
    private String recOrgName;

    /**
     * 收款人子账户
     */
    private String recSubAcct;

    /**
     * 类型描述
     */
    private String recTypeDescr;
    /**
     * 来源系统名称
     */
    private String sourceName;

    public Long getSeq() {
        return seq;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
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

    public BigDecimal getTranAmt() {
        return tranAmt;
    }

    /**
     * BigDecimal keeps the amount exact; it is stored as given, and no scale or sign rule is
     * applied here.
     */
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

	@Override
	public String toString() {
		// Fields print in a different order from their declaration, with recSubAcct right after
		// payOrgName and transferAcct near the end, and with no space after each comma. tranAmt
		// uses BigDecimal.toString, so a value such as new BigDecimal("1E+3") prints as 1E+3.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiAddPreRowRecAmtConfirmRspBO [seq=");
		builder.append(seq);
		builder.append(",payOrgName=");
		builder.append(payOrgName);
		builder.append(",recSubAcct=");
		builder.append(recSubAcct);
		builder.append(",transferBankName=");
		builder.append(transferBankName);
		builder.append(",tranAmt=");
		builder.append(tranAmt);
		builder.append(",recOrgName=");
		builder.append(recOrgName);
		builder.append(",transferAcct=");
		builder.append(transferAcct);
		builder.append(",recTypeDescr=");
		builder.append(recTypeDescr);
		builder.append(",sourceName=");
		builder.append(sourceName);
		builder.append(".");
		// The superclass is Object, so this appends the fully qualified class name, an at sign and
		// the hash code in hex.
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
    
}
