// Stand-in for PebExtQryIsAfsByOrderIdReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.order;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtQryIsAfsByOrderIdReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 464975706097957123L;

    private List<Long> orders;
}
