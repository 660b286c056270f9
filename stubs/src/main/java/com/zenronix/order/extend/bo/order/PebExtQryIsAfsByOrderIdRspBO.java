// Stand-in for PebExtQryIsAfsByOrderIdRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.order;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import java.util.Map;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtQryIsAfsByOrderIdRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 916492817676610302L;

    private Map<Long, Boolean> orders;
}
