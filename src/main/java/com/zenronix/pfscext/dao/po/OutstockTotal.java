/*
 * Serializable bean for a summary record with tax and untaxed totals, organization, user, source
 * and creation date; Lombok @Data supplies its methods.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 出库汇总
 */
@Data
public class OutstockTotal implements Serializable {

    private static final long serialVersionUID = -1087049199245830804L;

    private Date createDate;

    private Long orgId;

    private String source;

    private BigDecimal taxAmt;

    private BigDecimal untaxAmt;

    private Long userId;

    private String totalNo;
}
