// Stand-in for PebExtDealOrderPayConfirmFailAbilityReqBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.credit.ability;

import com.zenronix.order.uoc.bo.common.ReqInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = true)
public class PebExtDealOrderPayConfirmFailAbilityReqBO extends ReqInfoBO implements Serializable {
    private static final long serialVersionUID = 17523573302996774L;

    private List<UocOrderPayConfirmFailInfo> orderPayConfirmFailInfoList;
}
