/*
 * Declares four document retrieval operations that all take the same BusiDocumentPreviewReqBO. The
 * output format is chosen by the method called, not by the request: a PDF download, two different
 * Excel lists and an HTML preview each have their own response type. This means one request object
 * can be reused to fetch the same document in several forms.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewDKListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewHtmlRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewQCListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Marks the interface as an HSF-invoked service at version 1.0.0 in group FSC_GROUP_DEV.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiDocumentPreviewService {
    /**
     * PDF下载接口
     * @param busiDocumentPreviewReqBO
     * @return
     */
    BusiDocumentPreviewRspBO getDocPreview(BusiDocumentPreviewReqBO busiDocumentPreviewReqBO);
    /**
     * 明细单下载接口
     * @param busiDocumentPreviewReqBO
     * @return
     */
    BusiDocumentPreviewDKListRspBO getDocPreviewExcelDK(BusiDocumentPreviewReqBO busiDocumentPreviewReqBO);
    /**
     * 清册下载接口
     * @param busiDocumentPreviewReqBO
     * @return
     */
    BusiDocumentPreviewQCListRspBO getDocPreviewExcelQC(BusiDocumentPreviewReqBO busiDocumentPreviewReqBO);
    /**
     * HTML预览接口
     * @param busiDocumentPreviewReqBO
     * @return
     */
    public BusiDocumentPreviewHtmlRspBO getDocPreviewHtml(BusiDocumentPreviewReqBO busiDocumentPreviewReqBO);
}
