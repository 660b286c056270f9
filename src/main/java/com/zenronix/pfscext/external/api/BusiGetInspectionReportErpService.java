/*
 * Declares one call that fetches inspection reports from the ERP. The reply carries a code, a
 * message, a count string and the report list.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiGetInspectionReportErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInspectionReportErpRspBO;

/**
 * 从ERP获取质检报告服务
 */
public interface BusiGetInspectionReportErpService {

    BusiGetInspectionReportErpRspBO getInspectionReport(BusiGetInspectionReportErpReqBO reqBO);
}
