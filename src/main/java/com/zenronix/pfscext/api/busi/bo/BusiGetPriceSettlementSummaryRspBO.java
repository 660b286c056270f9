/*
 * Paged response for the settlement summary query, typed to BusiGetPriceSettlementSummaryInfoRspBO
 * entries, adding no fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

@Data
public class BusiGetPriceSettlementSummaryRspBO extends PfscExtRspPageBaseBO<BusiGetPriceSettlementSummaryInfoRspBO> {
}
