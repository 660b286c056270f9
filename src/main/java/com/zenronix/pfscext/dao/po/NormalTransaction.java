/*
 * Serializable bean for one incoming transfer: payer and receiver bank, account and sub-account
 * fields, amount, balance, dates and remarks, with Lombok @Data accessors.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 普通来账交易
 */
@Data
public class NormalTransaction implements Serializable {

    private static final long serialVersionUID = -6433462328646782995L;

    private String hexlsh;

    private String jiaoylsh;

    /**
     * BigDecimal keeps the amount exact; compare with compareTo, because equals, including the
     * Lombok equals of this class, also compares scale, so 1.0 and 1.00 differ.
     */
    private BigDecimal tranAmt;

    private Date createDate;

    private String errorRemark;

    private Long seq;

    private BigDecimal subAcctBal;

    private Long txnNo;

    private String transferBankCode;

    private String transferBankName;

    private String transferAcct;

    private String transferAcctName;

    private String recBankCode;

    private String recBankName;

    private String recAcct;

    private String recAcctName;

    private String recSubAcct;

    private String recSubAcctName;

    private Date tranDate;

    private String busiType;

    private String remark;

    private String transferRemark;

    private String tranRemark;

    private String debitCreditFlag;

    private Long payOrgId;

    private Long recOrgId;
}
