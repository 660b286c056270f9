/*
 * Serializable advance-receipt record. For each side it holds the bank, account, account name and
 * organisation of who paid and who received, and it also holds the transaction amount, type, dates
 * and remarks. Write-off progress sits in writeoffAmt and unWriteoffAmt, next to orderAmt and the
 * sub-account balance.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AdvanceReceive implements Serializable {

    private static final long serialVersionUID = 374030736462471133L;

    /**
     * All amounts here are BigDecimal, and Lombok's equals compares them with BigDecimal.equals,
     * so 1.0 and 1.00 count as different; compare amounts with compareTo.
     */
    private BigDecimal writeoffAmt;

    private String status;

    private Long docNum;

    private Long seq;

    private String recSubAcct;

    private String recType;

    private BigDecimal tranAmt;

    private Long recOrgId;

    private String tranRemark;

    private String txnNo;

    private String transferAcctName;

    private String receipt;

    private String recAcct;

    private Date postDate;

    private String remark;

    private String source;

    private BigDecimal unWriteoffAmt;

    private BigDecimal orderAmt;

    private BigDecimal subAcctBal;

    private Date createDate;

    private String tranType;

    private Long payOrgId;

    private String hexlsh;

    private String jiaoylsh;

    private String debitCreditFlag;

    private Long createUser;

    private String transferBankCode;

    private String transferBankName;

    private String transferAcct;

    private String recBankCode;

    private String recBankName;

    private String recAcctName;

    private String recSubAcctName;

    private String busiType;

    private String transferRemark;
}
