/*
 * Holds one row of an advance-receipt query result: payer, arrived amount, receiving entity and
 * the virtual account that recorded it, receipt type, fee source, status, transaction serial
 * number and arrival time, plus write-off and pending write-off amounts, receipt references and an
 * agreement number. Each of the twenty fields has a getter and a setter that return and store the
 * given reference unchanged, with no checks. Nulls therefore pass through, and no field is derived
 * from another. The class is Serializable, and its toString builds a bracketed name=value text.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BusiAdvanceRecQuerySubRspBO implements Serializable {

	/**
	 * Fixed stream version. Serialized rows from a build with a different value fail to
	 * deserialize with InvalidClassException, so change it only when the serialized form must
	 * break.
	 */
	private static final long serialVersionUID = -7372785292049109709L;
	/**
     * [序号,不显示]
     */
    private Long seq;

    /**
     * [付款方,显示]
     */
    private String payOrgName;

    /**
     * [付款方虚/实账号,不显示]
     */
    private String transferAcct;

    /**
     * [付款方账号名称,不显示]
     */
    private String transferAcctName;

    /**
     * [转入银行名称,不显示]
     */
    private String transferBankName;

    /**
     * [到账金额,显示到账金额]
     */
    private BigDecimal tranAmt;

    /**
     * [收款方,显示收款资质主体名称]
     */
    private String recOrgName;

    /**
     * [收款方虚账号名称,不显示]
     */
    private String  recSubAcctName;

    /**
     * [记录虚拟账户,显示记录虚拟账户名称]
     */
    private String recSubAcct;

    /**
     * [收款类型,显示中文,分别为预存款,定金,尾款]
     */
    private String recTypeName;

    /**
     * [费用来源,显示中文,分别为保证金缴纳,提前回款]
     */
    private String sourceName;

    /**
     * [状态,显示中文]
     */
    private String statusDescr;

    /**
     * [交易流水号,不显示]
     */
    private String jiaoylsh;

    /**
     * [到账时间,显示]
     */
    private Date postDate;

    /**
     * [是否为虚拟账户,是显示Y,否显示N]
     */
    private String isVirtual;
    
    /**
     * [核抵金额,显示]
     */
    private BigDecimal writeoffAmt;

    /**
     * [待核销金额,显示]
     */
    private BigDecimal toReceiveAmt;
    
    
    /**
     * [回单,不显示]
     */
    private String receipt;
    
    /**
     * [回单地址,不显示]
     */
    private String receiptUrl;
    
    /**
     * [协议号]
     */
    private String agreement;
    

    public String getAgreement() {
		return agreement;
	}

	public void setAgreement(String agreement) {
		this.agreement = agreement;
	}

	/**
	 * Returns whatever string was stored; nothing here limits it to Y or N, and it is null until
	 * set.
	 */
	public String getIsVirtual() {
		return isVirtual;
	}

	public void setIsVirtual(String isVirtual) {
		this.isVirtual = isVirtual;
	}


    public String getTransferAcctName() {
        return transferAcctName;
    }

    public void setTransferAcctName(String transferAcctName) {
        this.transferAcctName = transferAcctName;
    }

    /**
     * Boxed Long, so it stays null until set; unboxing a null seq into a long throws
     * NullPointerException.
     */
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
     * BigDecimal keeps the exact decimal amount. Compare amounts with compareTo, because equals
     * also checks scale, so 10.0 and 10.00 are not equal.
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

    public String getTransferAcct() {
        return transferAcct;
    }

    public void setTransferAcct(String transferAcct) {
        this.transferAcct = transferAcct;
    }

    public String getRecTypeName() {
        return recTypeName;
    }

    public void setRecTypeName(String recTypeName) {
        this.recTypeName = recTypeName;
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

    public String getJiaoylsh() {
        return jiaoylsh;
    }

    public void setJiaoylsh(String jiaoylsh) {
        this.jiaoylsh = jiaoylsh;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * row's arrival time.
     */
    public Date getPostDate() {
        return postDate;
    }

    /**
     * Keeps the caller's Date reference; later changes made to that Date through other references
     * show up in this row.
     */
    public void setPostDate(Date postDate) {
        this.postDate = postDate;
    }
    
    /**
     * No relation between writeoffAmt, toReceiveAmt and tranAmt is computed or checked here; each
     * holds exactly what its setter received.
     */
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

	public String getRecSubAcctName() {
		return recSubAcctName;
	}

	public void setRecSubAcctName(String recSubAcctName) {
		this.recSubAcctName = recSubAcctName;
	}

	/**
	 * receipt and receiptUrl are independent strings; setting one does not fill or clear the
	 * other.
	 */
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


	@Override
	public String toString() {
		// StringBuilder.append writes a null field as the text null, so this never throws on a
		// partly filled row.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiAdvanceRecQuerySubRspBO [seq=");
		builder.append(seq);
		builder.append(", payOrgName=");
		builder.append(payOrgName);
		builder.append(", transferAcct=");
		builder.append(transferAcct);
		builder.append(", transferAcctName=");
		builder.append(transferAcctName);
		builder.append(", transferBankName=");
		builder.append(transferBankName);
		builder.append(", tranAmt=");
		// BigDecimal prints through its own toString, which can use exponent notation: new
		// BigDecimal("1E+3") prints 1E+3, not 1000.
		builder.append(tranAmt);
		builder.append(", recOrgName=");
		builder.append(recOrgName);
		builder.append(", recSubAcct=");
		builder.append(recSubAcct);
		builder.append(", recTypeName=");
		builder.append(recTypeName);
		builder.append(", sourceName=");
		builder.append(sourceName);
		builder.append(", statusDescr=");
		builder.append(statusDescr);
		builder.append(", jiaoylsh=");
		builder.append(jiaoylsh);
		builder.append(", postDate=");
		// Date prints through Date.toString, which renders the instant in the JVM's default time
		// zone.
		builder.append(postDate);
		builder.append(", isVirtual=");
		builder.append(isVirtual);
		builder.append(", writeoffAmt=");
		builder.append(writeoffAmt);
		builder.append(", toReceiveAmt=");
		builder.append(toReceiveAmt);
		builder.append(", recSubAcctName=");
		builder.append(recSubAcctName);
		builder.append(", receipt=");
		builder.append(receipt);
		builder.append(", receiptUrl=");
		builder.append(receiptUrl);
		builder.append("]");
		return builder.toString();
	}


    


  
}
