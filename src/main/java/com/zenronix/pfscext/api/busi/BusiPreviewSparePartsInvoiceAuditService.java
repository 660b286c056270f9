/*
 * Declares one remote preview call that takes a spare-parts request and returns a
 * BusiPreviewInvoiceHtmlRspBO, a response type not named after the request.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPreviewInvoiceHtmlRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiPreviewSparePartsInvoiceReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiPreviewSparePartsInvoiceAuditService {
    BusiPreviewInvoiceHtmlRspBO previewSparePartsInvoiceAuditInfo(BusiPreviewSparePartsInvoiceReqBO busiPreviewSparePartsInvoiceReqBO);
}
