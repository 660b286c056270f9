// Stand-in for PebExtOrderOverdueDetailQueryRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtOrderOverdueDetailQueryRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 901182171249915029L;

    private Integer recordsTotal;
}
