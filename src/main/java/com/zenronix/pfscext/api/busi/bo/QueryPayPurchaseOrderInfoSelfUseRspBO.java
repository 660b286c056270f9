/*
 * Paged response of PayPurchaseOrderInfoBO rows that adds only a total amount to what the page
 * base class holds.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayPurchaseOrderInfoSelfUseRspBO extends PfscExtRspPageBaseBO<PayPurchaseOrderInfoBO> {

    private static final long serialVersionUID = -5896877833779469116L;

    private BigDecimal totalAmt;
}
