/*
 * Returns a single orderId held as a String, unlike the Long orderId of
 * QueryPayPurchaseOrderInfoReqBO, alongside the base response state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryOrderIdRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 5898905059917446554L;

    private String orderId;
}
