/*
 * Response carrying the matching purchase orders as a list of PayPurchaseOrderInfoBO. Because the
 * field name ends in BOS, Lombok's accessors are getPayPurchaseOrderInfoBOS and
 * setPayPurchaseOrderInfoBOS.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscQryPurchaseOrderListByPayableDetailRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 941171951145964698L;

    private List<PayPurchaseOrderInfoBO> payPurchaseOrderInfoBOS;
}
