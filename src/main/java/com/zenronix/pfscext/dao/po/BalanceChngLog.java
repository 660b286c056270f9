/*
 * Serializable balance-change log entry: the balance id it touched, change and item types, item
 * amount and currentBalance, payer and receiver ids and names, bill number and order code, creator
 * and creation time.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class BalanceChngLog implements Serializable {

    private static final long serialVersionUID = 108322553956168136L;

    private String billNo;

    private Long logId;

    private String chngType;

    private Date createTime;

    private String itemType;

    private String payName;

    private String recName;

    private BigDecimal currentBalance;

    private BigDecimal itemAmt;

    private Long creatorId;

    private Long balanceId;

    private Long recId;

    private Long payId;

    private String orderCode;
}
