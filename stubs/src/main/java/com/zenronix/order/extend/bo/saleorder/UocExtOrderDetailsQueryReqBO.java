// Stand-in for UocExtOrderDetailsQueryReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocExtOrderDetailsQueryReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 1000122608817850287L;

    private String saleVoucherNo;
}
