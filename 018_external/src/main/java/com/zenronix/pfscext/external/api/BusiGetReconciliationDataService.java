/*
 * Declares one operation that takes a BusiGetReconciliationDataServiceReqBO and returns a response
 * wrapping a list of data entries.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceRspBO;

public interface BusiGetReconciliationDataService {
	BusiGetReconciliationDataServiceRspBO getReconciliationData(BusiGetReconciliationDataServiceReqBO reqBO);
}
