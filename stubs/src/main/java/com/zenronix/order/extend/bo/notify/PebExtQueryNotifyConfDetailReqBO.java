// Stand-in for PebExtQueryNotifyConfDetailReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.notify;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtQueryNotifyConfDetailReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 1010856077986118143L;

    private Long id;
}
