// Stand-in for PebExtQueryNotifyConfListReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.notify;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtQueryNotifyConfListReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 1079912731633488250L;

    private String notifyName;
    private Integer notifyType;
}
