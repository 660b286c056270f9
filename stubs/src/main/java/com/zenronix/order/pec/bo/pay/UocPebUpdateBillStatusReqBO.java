// Stand-in for UocPebUpdateBillStatusReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.bo.pay;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocPebUpdateBillStatusReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 876305319921868545L;

    private List<Long> orderIds;
    private Integer billState;
}
