/*
 * Serializable row for one entry, holding amounts, tax, write-off, status and links to
 * notification and apply numbers.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class QryEntryInfoBO implements Serializable {

    private static final long serialVersionUID = 612318277072878770L;

    private String entryNo;

    private Date entryDate;

    /**
     * Primitive int, so an unset entry type reads as 0.
     */
    private int entryType;

    private String notificationNo;

    private Long purchaseId;

    private String purchaseName;

    /**
     * notTaxAmt plus tax is not forced to equal amt.
     */
    private BigDecimal notTaxAmt;

    private BigDecimal tax;

    private BigDecimal amt;

    private String status;

    private String source;

    private String applyNo;

    private Long oprCompanyId;

    private BigDecimal writeoffAmt;

    private Long branchCompany;

    private String statusStr;
}
