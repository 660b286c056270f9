/*
 * Declares two remote operations that fetch inspection reports, and both share the same request
 * and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetInspectionReportReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInspectionReportRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiGetInspectionReportService {



    BusiGetInspectionReportRspBO getInspectionReport(BusiGetInspectionReportReqBO busiGetInspectionReportReqBO);
    /**
     * Has the same signature as getInspectionReport, so the declaration alone does not tell the
     * two apart.
     */
    BusiGetInspectionReportRspBO getInspectionReportAlso(BusiGetInspectionReportReqBO busiGetInspectionReportReqBO);

}
