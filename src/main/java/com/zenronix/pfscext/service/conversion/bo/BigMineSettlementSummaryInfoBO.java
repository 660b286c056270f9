/*
 * Adds only a serialVersionUID to SettlementSummaryInfoBO, giving the summary list its own row
 * type.
 */
package com.zenronix.pfscext.service.conversion.bo;

import com.zenronix.pfscext.service.conversion.bo.base.SettlementSummaryInfoBO;
import lombok.Data;

@Data
public class BigMineSettlementSummaryInfoBO extends SettlementSummaryInfoBO {
    private static final long serialVersionUID = 3920913240531928156L;
}
