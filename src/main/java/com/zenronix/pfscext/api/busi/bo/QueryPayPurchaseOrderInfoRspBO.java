/*
 * Paged response for pay purchase order queries. The base class holds the page of
 * PayPurchaseOrderInfoBO rows, and this class adds an amount total, three reconciliation counts
 * and per-tab counts.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayPurchaseOrderInfoRspBO extends PfscExtRspPageBaseBO<PayPurchaseOrderInfoBO> {

    private static final long serialVersionUID = 8872711074035145048L;

    private BigDecimal totalAmt;

    private BigDecimal extAvailableAmt;

    /**
     * The reconciliation counts are boxed Integers, so a response that never sets them returns
     * null rather than zero.
     */
    private Integer reconOkCount;

    private Integer reconDiffCount;

    private Integer reconFailCount;

    private List<BusiTabNumbersQryBO> tabCountList;

    private String tabId;
}
