/*
 * Declares no fields, so a response is just the paged base type typed to PayPurchaseOrderInfoBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayPurchaseOrderInfoDlzqRspBO extends PfscExtRspPageBaseBO<PayPurchaseOrderInfoBO> {

    private static final long serialVersionUID = -8947140127338037480L;
}
