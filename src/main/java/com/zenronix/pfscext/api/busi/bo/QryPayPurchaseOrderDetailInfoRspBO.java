/*
 * Paged response of PayPurchaseOrderInfoBO rows with a separate total; totalAmt is set on its own,
 * not summed from the rows here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QryPayPurchaseOrderDetailInfoRspBO extends PfscExtRspPageBaseBO<PayPurchaseOrderInfoBO> {

    private static final long serialVersionUID = -924363551443451245L;

    /**
     * 合计金额
     */
    private BigDecimal totalAmt;
}
