// Stand-in for UocOrderDerivationSyncSendMQAbilityReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.order.bo;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocOrderDerivationSyncSendMQAbilityReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 563572800810774465L;
}
