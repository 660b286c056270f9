// Stand-in for UocExtCreditOrderSyncEsAbilityRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.credit.ability;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocExtCreditOrderSyncEsAbilityRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 376043806499200805L;
}
