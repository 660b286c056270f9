/*
 * Response extending PfscExtRspPageBaseBO with its element type fixed to
 * BusiQueryOutstockTotalDetailShowRspBO. It adds header fields for company, user, org, source, a
 * date and three amounts.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryOutstockTotalDetailRspBO extends PfscExtRspPageBaseBO<BusiQueryOutstockTotalDetailShowRspBO> {

    private static final long serialVersionUID = 1604480433237688306L;

    private String companyName;

    private String userName;

    /**
     * BigDecimal, so the generated equals is scale-sensitive: 5.0 and 5.00 differ.
     */
    private BigDecimal sumAmt;

    /**
     * Mutable java.util.Date; the accessors hand the same instance in and out.
     */
    private Date createDate;

    private Long orgId;

    private String source;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    private Long userId;

    private String totalNo;
}
