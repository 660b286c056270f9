/*
 * Serializable balance record for an object identified by objType and objId, with creator, updater
 * and timestamps. The balance, used, available and locked amounts are stored as separate
 * BigDecimal values, and nothing here derives one amount from another.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class Balance implements Serializable {

    private static final long serialVersionUID = 871027281016316825L;

    private String objType;

    private Long balanceId;

    private String balanceType;

    private BigDecimal balance;

    private BigDecimal usedAmt;

    private BigDecimal availableBalance;

    private BigDecimal lockBalance;

    private Date createTime;

    private Date updateTime;

    private Long objId;

    private Long creatorId;

    private Long updatorId;
}
