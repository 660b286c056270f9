// Stand-in for UocPenaltyQueryRspBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.bo;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

import java.io.Serializable;

@Data
public class UocPenaltyQueryRspBO implements Serializable {
    private static final long serialVersionUID = 315446296184600443L;

    private BigDecimal penalty;
    private Date paymentDueLatestTime;
}
