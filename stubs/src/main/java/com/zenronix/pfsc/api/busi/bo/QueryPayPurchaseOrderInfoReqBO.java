// Stand-in for QueryPayPurchaseOrderInfoReqBO of the finance centre (pfsc) API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.pfsc.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryPayPurchaseOrderInfoReqBO implements Serializable {
    private static final long serialVersionUID = 366288774197726281L;
}
