/*
 * Paged response of PayableDetailBO rows with a list of per-tab counts, the same tab list type
 * used by QueryPayPurchaseOrderInfoRspBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayableDetailNewRspBO extends PfscExtRspPageBaseBO<PayableDetailBO> {

    private static final long serialVersionUID = 8716418547987485177L;

    private List<BusiTabNumbersQryBO> tabCountList;
}
