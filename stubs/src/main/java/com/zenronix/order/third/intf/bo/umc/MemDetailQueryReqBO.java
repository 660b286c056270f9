// Stand-in for MemDetailQueryReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.third.intf.bo.umc;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class MemDetailQueryReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 203643289060934990L;

    private Long userIdWeb;
}
