/*
 * Declares queries for original documents, receipts, price settlements and consumed items. List
 * queries take a request object and return a paged or list response type. Summary and detail
 * lookups take only a string external identifier, and the price-settlement summary also takes a
 * start time as a string.
 */
package com.zenronix.pfscext.service.comb.api;

import com.zenronix.pfscext.service.comb.bo.FscConsumptionSummaryReqBO;
import com.zenronix.pfscext.service.comb.bo.FscConsumptionSummaryRspBO;
import com.zenronix.pfscext.service.comb.bo.FscOriginalDocumentsInfoReqBO;
import com.zenronix.pfscext.service.comb.bo.FscOriginalDocumentsInfoRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementDetailRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementReqBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementSummaryRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPurchaseStorageReqBO;
import com.zenronix.pfscext.service.comb.bo.FscPurchaseStorageRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPurchaseStorageSummaryRspBO;

/**
 * None of these methods declares a checked exception, so callers only see failures through the
 * returned object or through unchecked exceptions.
 */
public interface FscOriginalDocumentsInfoCombService {
    /**
     * 查询原始单据信息
     * @param fscOriginalDocumentsInfoReqBO
     * @return
     */
    FscOriginalDocumentsInfoRspBO getOriginalDocumentsInfoErp(FscOriginalDocumentsInfoReqBO fscOriginalDocumentsInfoReqBO);

    /**
     * 查询收货单列表信息
     * @param receiptsReqBO
     * @return
     */
    FscPurchaseStorageRspBO getPurchaseStorageErp(FscPurchaseStorageReqBO receiptsReqBO);

    /**
     * 查询收货单详情
     * @param externalId
     * @return
     */
    FscPurchaseStorageSummaryRspBO getPurchaseStorageSummaryErp(String externalId);

    /**
     * 查询价格结算单列表信息
     *
     * @param receiptsReqBO
     * @return
     */
    FscPriceSettlementRspBO getPriceSettlementsErp(FscPriceSettlementReqBO receiptsReqBO);


    /**
     * 查询价格结算单详情
     *
     * @param externalId
     * @param startTime
     * @return
     */
    FscPriceSettlementSummaryRspBO getPriceSettlementSummaryErp(String externalId, String startTime);

    /**
     * Fetches settlement detail by external identifier alone; unlike the summary lookup above, it
     * takes no start time.
     */
    FscPriceSettlementDetailRspBO getPriceSettlementDetailErp(String externalId);

    /** *
     * 查询已结算消耗品列表
     *
     * @param receiptsReqBO
     * @return
     */
    FscConsumptionSummaryRspBO getConsumptionSummaryErp(FscConsumptionSummaryReqBO receiptsReqBO);
}
