/*
 * Serializable header-level bean for an outbound-stock document: taxed, untaxed and written-off
 * amounts, status, apply number and organization ids, with Lombok accessors.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class OutstockInfo implements Serializable {

    private static final long serialVersionUID = 601847819476016492L;

    private String outstockNo;

    private Date outstockDate;

    private String source;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal amount;

    private BigDecimal writeoffAmt;

    private String applyNo;

    private String status;

    private Long purchaseProjectId;

    /**
     * Same name and type as OutstockTotal.totalNo; this class does not itself link the two.
     */
    private String totalNo;

    private Long companyOrg;

    private Long supplierNo;

    private Long purchaseNo;

    private Long branchCompany;
}
