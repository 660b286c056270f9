// Stand-in for UocExtCreditOrderSyncEsAbilityReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.credit.ability;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocExtCreditOrderSyncEsAbilityReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 623366300788240429L;
}
