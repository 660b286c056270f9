/*
 * Serializable account-reconciliation result: main, sub, master and related account numbers, bank
 * and transaction serials, debit/credit and direction markers, a result type, two BigDecimal
 * amounts, and check, creation and transaction dates. dataCount is a Long count carried with the
 * result.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 对账结果
 */
@Data
public class AcctCheckingResult implements Serializable {

    private static final long serialVersionUID = 5552845342559639288L;

    private String bankSsn;

    private Date checkDate;

    private String drCr;

    private Long id;

    private String mainAcctNo;

    private String remark;

    private Integer resultType;

    private String subAcctNo;

    private String txnNo;

    private BigDecimal amount;

    private Date createdDate;

    private Long dataCount;

    private BigDecimal txnAmt;

    private Date txnDate;

    private String masterAcctNo;

    private String relateAcctNo;

    private Integer tranDir;
}
