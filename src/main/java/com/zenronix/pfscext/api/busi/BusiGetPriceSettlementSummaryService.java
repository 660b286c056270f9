/*
 * Declares one remote operation that returns a price settlement summary, with its own request and
 * response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiGetPriceSettlementSummaryService {


    /**
     * The summary comes back in a BusiGetPriceSettlementSummaryRspBO.
     */
    BusiGetPriceSettlementSummaryRspBO getPriceSettlementSummary(BusiGetPriceSettlementSummaryReqBO busiGetPriceSettlementSummaryReqBO);
}
