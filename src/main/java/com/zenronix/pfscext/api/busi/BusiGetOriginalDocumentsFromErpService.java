/*
 * Declares four remote operations on original documents, and none of them takes a parameter.
 * Whatever the calls work on is therefore chosen by the implementation, not by the caller.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetDOcumentsInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiGetOriginalDocumentsFromErpService {

    /**
     * The only operation here with a specific result type; the three getSyn operations return just
     * the base response.
     */
    BusiGetDOcumentsInfoRspBO getOriginalDocuments();

    PfscExtRspBaseBO getSynPurchaseStorages();

    PfscExtRspBaseBO getSynPriceSettlements();

    PfscExtRspBaseBO getSynConsumptionSummaries();

}
