/*
 * Adds a totalAmt BigDecimal to a page of PayPurchaseOrderInfoBO. Nothing here computes it from
 * the rows, so it is set separately.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayPurchaseOrderInfoForPurchaseOrgRspBO extends PfscExtRspPageBaseBO<PayPurchaseOrderInfoBO> {

    private static final long serialVersionUID = -134818183681691875L;

    /**
     * 合计金额
     */
    private BigDecimal totalAmt;
}
