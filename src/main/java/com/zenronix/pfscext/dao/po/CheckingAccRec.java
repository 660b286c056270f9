/*
 * Serializable reconciliation summary: a total amount over a start-to-end date range for one
 * receiving sub-account and transfer account name.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class CheckingAccRec implements Serializable {

    private static final long serialVersionUID = 559324873640191318L;

    private BigDecimal totalAmt;

    private Date startDate;

    private Date endDate;

    private String recSubAcct;

    private String transferAcctName;
}
