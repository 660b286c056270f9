package com.zenronix.pfscext.external.esb.api;

import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryDetailExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryDetailExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementDetailExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementDetailExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementSummaryExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageSummaryExternalRspBO;

/**
 * 财务原始凭证生成技术提供(ERP付款)
 *
 */
public interface FscGetOriginalDocumentExternalService {


    /**
     * 获取采购入库单接口
     *
     * @param reqBo
     * @return
     */
    FscPurchaseStorageExternalRspBO getPurchaseStorageFromErp(FscPurchaseStorageExternalReqBO reqBo);

    /**
     * 获取采购入库单汇总接口
     *
     * @param reqBo
     * @return
     */
    FscPurchaseStorageSummaryExternalRspBO getPurchaseStorageSummaryFromErp(FscPurchaseStorageSummaryExternalReqBO reqBo);

    /**
     * 获取价格结算单接口
     *
     * @param reqBo
     * @return
     */
    FscPriceSettlementExternalRspBO getPriceSettlementFromErp(FscPriceSettlementExternalReqBO reqBo);

    /**
     * 获取价格结算单汇总接口
     *
     * @param reqBo
     * @return
     */
    FscPriceSettlementSummaryExternalRspBO getPriceSettlementSummaryFromErp(FscPriceSettlementSummaryExternalReqBO reqBo);

    /**
     * 获取价格结算单汇总明细接口
     *
     * @param reqBo
     * @return
     */
    FscPriceSettlementDetailExternalRspBO getPriceSettlementDetailFromErp(FscPriceSettlementDetailExternalReqBO reqBo);

    /**
     * 消耗结算单汇总(库存管控)
     *
     * @param reqBo
     * @return
     */
    FscConsumptionSummaryExternalRspBO getConsumptionSummaryFromErp(FscConsumptionSummaryExternalReqBO reqBo);

    /**
     * 消耗结算明细汇总(库存管控)
     *
     * @param reqBo
     * @return
     */
    FscConsumptionSummaryDetailExternalRspBO getConsumptionSummaryDetailFromErp(FscConsumptionSummaryDetailExternalReqBO reqBo);
}
