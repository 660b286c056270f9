// Stand-in for UocSalesStateQueryReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.sale;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocSalesStateQueryReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 759973512938168853L;

    private List<String> orderIdList;
}
