// Stand-in for UocCreditInfoBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.bo;

import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class UocCreditInfoBO implements Serializable {
    private static final long serialVersionUID = 211527514347865018L;

    private Long purNo;
    private Integer orderCount;
    private Integer overdueCount;
    private BigDecimal salefeeTotal;
    private BigDecimal overdueSaleFeeTotal;
}
