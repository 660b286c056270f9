/*
 * Declares the ERP reads for purchase receipt documents, their summaries and details, and
 * consumption summaries. The document list and the summary each come in a plain variant and a
 * by-timestamp variant. Both by-timestamp variants take one request type carrying a start and an
 * end timestamp.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryReqBO;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsByTSReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentSummaryReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentSummaryRspBO;

/**
 * 从ERP获取采购收料单、结算汇总单及消耗汇总单服务
 */
public interface BusiPurchaseStorageConsumptionSummaryService {

    /**
     * The request type declares no fields beyond its serial id, so this call carries no filter.
     */
    BusiGetOriginalDocumentsRspBO getOriginalDocumentFromErp(BusiGetOriginalDocumentsReqBO reqBO);

    /**
     * Bounds the pull by start and end timestamps, which are sent as startts and endts.
     */
    BusiGetOriginalDocumentsRspBO getOriginalDocumentFromErpByTS(BusiGetOriginalDocumentsByTSReqBO reqBO);

    BusiOriginalDocumentSummaryRspBO getOriginalDocumentSummeryErp(BusiOriginalDocumentSummaryReqBO reqBO);

    /**
     * Reuses the document by-timestamp request type rather than a summary-specific one.
     */
    BusiOriginalDocumentSummaryRspBO getOriginalDocumentSummeryErpByTS(BusiGetOriginalDocumentsByTSReqBO reqBO);

    BusiOriginalDocumentDetailRspBO getOriginalDocumentDetailErp(BusiOriginalDocumentDetailReqBO reqBO);

    /**
     * Paged by pageSize and pageNum, and filtered by invoice status and a start timestamp.
     */
    BusiConsumptionSummaryRspBO getConsumptionSummaryErp(BusiConsumptionSummaryReqBO reqBO);
}
