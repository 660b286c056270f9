/*
 * Serializable warehouse-entry summary with the application number, company, purchaser, source,
 * and documentation date and id. The total amount, tax-exclusive amount and tax are three separate
 * stored BigDecimals.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 入库汇总信息
 */
@Data
public class EntryTotalInfoPO implements Serializable {

    private static final long serialVersionUID = -4241696137397073048L;

    private BigDecimal amt;

    private String applyNo;

    private Long companyId;

    private Date documentationDate;

    private Long documentationId;

    private BigDecimal notTaxAmt;

    private Long purchaseId;

    private String source;

    private BigDecimal tax;
}
