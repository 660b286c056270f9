// Stand-in for UocOverdueIndexStatisticsBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.bo;

import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class UocOverdueIndexStatisticsBO implements Serializable {
    private static final long serialVersionUID = 1021199832933518787L;

    private BigDecimal regulatoryIndexes;
}
