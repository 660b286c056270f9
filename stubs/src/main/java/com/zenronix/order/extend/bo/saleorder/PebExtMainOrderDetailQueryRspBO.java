// Stand-in for PebExtMainOrderDetailQueryRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import com.zenronix.order.uoc.bo.order.OrdOrderRspBO;
import com.zenronix.order.uoc.bo.order.OrdStakeholderRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtMainOrderDetailQueryRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 555621045171063722L;

    private OrdOrderRspBO orderRspBO;
    private OrdStakeholderRspBO ordStakeholderRspBO;
}
