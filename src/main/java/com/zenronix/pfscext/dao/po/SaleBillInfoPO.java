/*
 * Serializable bean for a sale bill: number, date, money, status, order count and notification
 * number, plus purchase project and unit given as Strings.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class SaleBillInfoPO implements Serializable {

    private static final long serialVersionUID = 728902739376190465L;

    private String billStatus;

    private String notificationNo;

    private String billNo;

    private Date billDate;

    private BigDecimal billMoney;

    private Long orderNum;

    private String purchaseProjectId;

    private String purchaseNo;

    private String purchaseName;
}
