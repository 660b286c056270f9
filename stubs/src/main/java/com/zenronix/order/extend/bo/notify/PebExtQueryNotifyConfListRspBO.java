// Stand-in for PebExtQueryNotifyConfListRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.notify;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtQueryNotifyConfListRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 378590704271738295L;

    private List<PebExtQueryNotifyConfListInfoBO> rows;
}
