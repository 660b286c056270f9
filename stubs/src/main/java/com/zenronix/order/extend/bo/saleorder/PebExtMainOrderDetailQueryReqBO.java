// Stand-in for PebExtMainOrderDetailQueryReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtMainOrderDetailQueryReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 475466746649754579L;

    private Long orderId;
    private Long saleVoucherId;
}
