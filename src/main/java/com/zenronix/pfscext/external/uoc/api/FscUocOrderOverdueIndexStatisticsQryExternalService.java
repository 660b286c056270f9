/*
 * One-method contract: the request carries purOrgIdList strings and a busiType string, and the
 * response, a RspInfoBO subtype, holds UocOverdueIndexStatisticsBO entries.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.pfscext.external.uoc.bo.FscUocOrderOverdueIndexStatisticsQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderOverdueIndexStatisticsQryExternalRspBO;

public interface FscUocOrderOverdueIndexStatisticsQryExternalService {
    FscUocOrderOverdueIndexStatisticsQryExternalRspBO listOrgOrderOverdueIndexStatistics(FscUocOrderOverdueIndexStatisticsQryExternalReqBO fscUocOrderOverdueIndexStatisticsQryExternalReqBO);
}
