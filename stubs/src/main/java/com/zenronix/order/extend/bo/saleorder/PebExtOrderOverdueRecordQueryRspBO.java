// Stand-in for PebExtOrderOverdueRecordQueryRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtOrderOverdueRecordQueryRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 633431671103080925L;

    private Integer recordsTotal;
}
