// Stand-in for UocOrderDerivationSyncSendMQAbilityRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.order.bo;

import com.zenronix.order.uoc.bo.common.RspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class UocOrderDerivationSyncSendMQAbilityRspBO extends RspInfoBO implements Serializable {
    private static final long serialVersionUID = 133581668378490747L;
}
