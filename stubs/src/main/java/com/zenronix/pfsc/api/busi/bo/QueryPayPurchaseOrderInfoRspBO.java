// Stand-in for QueryPayPurchaseOrderInfoRspBO of the finance centre (pfsc) API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.pfsc.api.busi.bo;

import com.zenronix.pfsc.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayPurchaseOrderInfoRspBO extends PfscExtRspBaseBO implements Serializable {
    private static final long serialVersionUID = 653854883071555862L;
}
