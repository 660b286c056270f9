/*
 * Summary response with a supplier id, a record count and a total amount, plus inherited base
 * fields that also take part in equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnSumUpRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -392129762439179006L;

    /**
     * Each value is a wrapper type, so a missing total or count reads as null rather than zero.
     */
    private Long supplierId;

    /**
     * 总记录数
     */
    private Integer recordsTotal;

    /**
     * 合计金额
     */
    private BigDecimal totalAmt;
}
