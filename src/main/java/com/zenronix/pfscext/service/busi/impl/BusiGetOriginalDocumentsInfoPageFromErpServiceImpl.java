/*
 * Serves page queries for un-invoiced original documents by routing on the request type to one of
 * three ERP services. Raw coal and chemical go to the price settlement summary, chemical store and
 * non-hosted go to the purchase storage summary, hosted goes to the consumption summary, and any
 * other type is rejected. Each branch calls its ERP service and treats response code "0" as
 * success. It then maps every returned row into the common response row, marked as not invoiced.
 * Finally it reads the total record count from the response's data string and derives the page
 * count from the request's page size. The only state is the three injected ERP clients, and
 * nothing is kept between calls.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiGetOriginalDocumentsInfoPageService;
import com.zenronix.pfscext.api.busi.bo.BillDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BillSummaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoPageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoPageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryRspBO;
import com.zenronix.pfscext.dao.po.BillDetailInfo;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetPriceSettlementSummaryErpService;
import com.zenronix.pfscext.external.api.BusiGetPurchaseStorageSummaryErpService;
import com.zenronix.pfscext.external.api.BusiPurchaseStorageConsumptionSummaryService;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryInfoRspBO;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryReqBO;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryErpItemRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryInfoErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageSummaryErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageSummaryErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageSummaryInfoErp2DmlRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageSummaryInfoErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailItem;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailRspBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class BusiGetOriginalDocumentsInfoPageFromErpServiceImpl implements BusiGetOriginalDocumentsInfoPageService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetOriginalDocumentsInfoPageFromErpServiceImpl.class);

    /**
     * ERP client for price settlement summaries; getPriceSettlementSummary is its only user.
     */
    @Autowired
    private BusiGetPriceSettlementSummaryErpService busiGetPriceSettlementSummaryErpService;
    /**
     * Used by getConsumptionSummary and, only when details are requested, by initData to fetch
     * document details.
     */
    @Autowired
    private BusiPurchaseStorageConsumptionSummaryService purchaseStorageConsumptionSummaryService;
    /**
     * Used only by getPurchaseStorageSummary.
     */
    @Autowired
    private BusiGetPurchaseStorageSummaryErpService busiGetPurchaseStorageSummaryErpService;

    @Override
    public BusiGetOriginalDocumentsInfoPageRspBO getPageInfo(BusiGetOriginalDocumentsInfoPageReqBO reqBO) {
        // The guard skips serialising the request when debug logging is off. WriteMapNullValue
        // makes null fields show up in the log line.
        if (log.isDebugEnabled()) {
            log.debug("未开票数据分页查询入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        }
        /*参数校验*/
        checkParams(reqBO);
        // Type is compared against enum codes as an exact string, so it must already be non-blank,
        // which checkParams ensures.
        String type = reqBO.getType();
        BusiGetOriginalDocumentsInfoPageRspBO rspBO = new BusiGetOriginalDocumentsInfoPageRspBO();
        //查价格结算汇总
        if (CtrantType.RAW_COAL.getCode().equals(type) || CtrantType.CHEMICAL.getCode().equals(type)) {
            // Raw coal and chemical types return the price settlement summary page.
            rspBO = getPriceSettlementSummary(reqBO);
            return rspBO;
        }
        //查采购入库汇总
        if (CtrantType.CHEMICAL_STORE.getCode().equals(type) || CtrantType.NON_HOSTED.getCode().equals(type)) {
            /*采购入库汇总无参数*/
            return getPurchaseStorageSummary(reqBO);
        }
        // The hosted type returns the consumption summary page.
        if (CtrantType.HOSTED.getCode().equals(type)) {
            //查消耗汇总
            return this.getConsumptionSummary(reqBO);
        }
        // Any type matching none of the five codes above ends here with error 18000.
        throw new PfscExtBusinessException("18000", "未知类别type:" + type);
    }

    /**
     * Passes the caller's page size and page number to ERP, with pageNo mapped onto the ERP field
     * pageNum.
     */
    private BusiGetOriginalDocumentsInfoPageRspBO getConsumptionSummary(BusiGetOriginalDocumentsInfoPageReqBO reqBO) {
        BusiConsumptionSummaryReqBO erpReqBO = new BusiConsumptionSummaryReqBO();
        erpReqBO.setPageSize(reqBO.getPageSize());
        erpReqBO.setPageNum(reqBO.getPageNo());
        /*查未开票，且有效的*/
        erpReqBO.setInvoiceStatus(2);
        // Every exception inside this block, including the failure thrown just below, is caught
        // and rethrown as the same generic error. Callers therefore only ever see "消耗汇总查询失败".
        try {
            BusiConsumptionSummaryRspBO conSumRspBO = purchaseStorageConsumptionSummaryService.getConsumptionSummaryErp(erpReqBO);
            // A null response or any code other than "0" counts as a failed query.
            if (conSumRspBO == null || !"0".equals(conSumRspBO.getCode())) {
                log.error("消耗汇总查询截：{}", JSON.toJSONString(conSumRspBO));
                throw new PfscExtBusinessException("18000", "消耗汇总查询失败");
            }
            BusiGetOriginalDocumentsInfoPageRspBO rspBO = new BusiGetOriginalDocumentsInfoPageRspBO();
            List<BusiGetOriginalDocumentsInfoRspBO> list = new ArrayList<>();
            int recordsTotal = 0;
            int total = 0;
            // A null or empty row list still yields a successful response with no rows.
            if (!CollectionUtils.isEmpty(conSumRspBO.getVmisum())) {
                for (BusiConsumptionSummaryInfoRspBO item : conSumRspBO.getVmisum()) {
                    list.add(initConsumptionSummaryData(item));
                }
            }
            // The data field carries the total record count as a string, and null is read as 0. A
            // non-numeric value throws NumberFormatException, which the catch below turns into the
            // generic failure.
            recordsTotal = Integer.valueOf(conSumRspBO.getData() == null ? "0" : conSumRspBO.getData());
            // Ceiling division: 25 records with page size 10 gives 25/10 + 1 = 3 pages, while 20
            // records gives exactly 2. A page size of 0 throws ArithmeticException, which is
            // caught below.
            total = recordsTotal % reqBO.getPageSize() == 0 ? recordsTotal / reqBO.getPageSize() : recordsTotal / reqBO.getPageSize() + 1;
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("查询入库单成功");
            rspBO.setRecordsTotal(recordsTotal);
            rspBO.setTotal(total);
            rspBO.setPageNo(reqBO.getPageNo());
            rspBO.setRows(list);
            return rspBO;
        } catch (Exception e) {
            // The stack trace goes to standard error before the business exception is thrown.
            e.printStackTrace();
            throw new PfscExtBusinessException("18000", "消耗汇总查询失败");
        }
    }

    /**
     * Copies same-named bean properties from the ERP row, then stamps it as bill type "3" with
     * effective state "1" and not-invoiced status.
     */
    private BusiGetOriginalDocumentsInfoRspBO initConsumptionSummaryData(BusiConsumptionSummaryInfoRspBO item) {
        BusiGetOriginalDocumentsInfoRspBO infoRspBO = new BusiGetOriginalDocumentsInfoRspBO();
        BeanUtils.copyProperties(item, infoRspBO);
        infoRspBO.setBillType("3");//消耗汇总
        infoRspBO.setEffectiveState("1");
        infoRspBO.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
        infoRspBO.setInvoiceStatusDesc(FscBillStatus.NOT_INVOICED.getDescr());
        // Logs each mapped row at info level, so one line is written per row on every page.
        log.info("消耗汇总：{}", JSON.toJSONString(infoRspBO));
        return infoRspBO;
    }

    /**
     * Sends an empty ERP request, so neither paging nor any filter from reqBO reaches ERP. Page
     * size and number are used only to compute the page count and echo the page number.
     */
    private BusiGetOriginalDocumentsInfoPageRspBO getPurchaseStorageSummary(BusiGetOriginalDocumentsInfoPageReqBO reqBO) {
        BusiGetPurchaseStorageSummaryErpReqBO erpReqBO = new BusiGetPurchaseStorageSummaryErpReqBO();
        try {
            BusiGetPurchaseStorageSummaryErpRspBO storageSummaryErp = busiGetPurchaseStorageSummaryErpService.getPurchaseStorageSummaryErp(erpReqBO);
            // A null response or any code other than "0" counts as a failed query.
            if (storageSummaryErp == null || !"0".equals(storageSummaryErp.getCode())) {
                log.error("查询ERP入库单结果：{}", JSON.toJSONString(storageSummaryErp));
                throw new PfscExtBusinessException("18000", "查询ERP入库单失败");
            }
            BusiGetOriginalDocumentsInfoPageRspBO rspBO = new BusiGetOriginalDocumentsInfoPageRspBO();
            List<BusiGetOriginalDocumentsInfoRspBO> list = new ArrayList<>();
            int recordsTotal = 0;
            int total = 0;
            if (!CollectionUtils.isEmpty(storageSummaryErp.getDataList())) {
                for (BusiGetPurchaseStorageSummaryInfoErpRspBO item : storageSummaryErp.getDataList()) {
                    list.add(initStorageSummaryData(item));
                }
            }
            // Reads the total record count and derives the page count with the same rules as in
            // getConsumptionSummary.
            recordsTotal = Integer.valueOf(storageSummaryErp.getData() == null ? "0" : storageSummaryErp.getData());
            total = recordsTotal % reqBO.getPageSize() == 0 ? recordsTotal / reqBO.getPageSize() : recordsTotal / reqBO.getPageSize() + 1;
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("查询入库单成功");
            rspBO.setRecordsTotal(recordsTotal);
            rspBO.setTotal(total);
            rspBO.setPageNo(reqBO.getPageNo());
            rspBO.setRows(list);
            return rspBO;
        } catch (Exception e) {
            // Every error in the block, including the one thrown above, is logged and replaced by
            // a single business exception.
            log.error("查询ERP入库单失败:{}", e);
            throw new PfscExtBusinessException("18000", "查询ERP入库单失败");
        }
    }


    /**
     * Copies same-named properties from the request into the ERP request, then forces
     * invoiceStatus to 2, the same value the consumption query sends for un-invoiced valid
     * records.
     */
    private BusiGetOriginalDocumentsInfoPageRspBO getPriceSettlementSummary(BusiGetOriginalDocumentsInfoPageReqBO reqBO) {
        BusiGetPriceSettlementSummaryErpReqBO erpReqBO = new BusiGetPriceSettlementSummaryErpReqBO();
        BeanUtils.copyProperties(reqBO, erpReqBO);
        erpReqBO.setInvoiceStatus(2);
        // This branch has no try block, so an exception from the ERP client reaches the caller
        // unwrapped rather than as error 18000.
        BusiGetPriceSettlementSummaryErpRspBO settlementSummary = busiGetPriceSettlementSummaryErpService.getPriceSettlementSummary(erpReqBO);
        // Only code "0" counts as success; every other code falls through to the throw at the end
        // of the method.
        if (!"8888".equals(settlementSummary.getCode()) && "0".equals(settlementSummary.getCode())) {
            BusiGetPriceSettlementSummaryRspBO rspBO = new BusiGetPriceSettlementSummaryRspBO();
            List<BusiGetPriceSettlementSummaryInfoRspBO> list = new ArrayList<>();
            int recordsTotal = 0;
            int total = 0;
            if (!CollectionUtils.isEmpty(settlementSummary.getDataList())) {
                for (BusiGetPriceSettlementSummaryInfoErpRspBO item : settlementSummary.getDataList()) {
                    // showDetails is false here, so no per-row detail call is made to ERP.
                    list.add(initData(item, false));
                }
            }
            recordsTotal = Integer.valueOf(settlementSummary.getData() == null ? "0" : settlementSummary.getData());
            total = recordsTotal % reqBO.getPageSize() == 0 ? recordsTotal / reqBO.getPageSize() : recordsTotal / reqBO.getPageSize() + 1;
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("查询价格结算汇总成功");
            rspBO.setRecordsTotal(recordsTotal);
            rspBO.setTotal(total);
            rspBO.setPageNo(reqBO.getPageNo());
            rspBO.setRows(list);
            // Rows are built as price settlement types and then converted into the page response
            // type by a JSON round trip. Only properties whose JSON names match carry over.
            return JSON.parseObject(JSON.toJSONString(rspBO), BusiGetOriginalDocumentsInfoPageRspBO.class);
        }
        throw new PfscExtBusinessException("18000", "查询价格结算汇总失败");
    }

    /**
     * Turns the ERP row into the Erp2Dml type through a JSON round trip, so only properties that
     * match by JSON name carry over. It then copies same-named bean properties into the response
     * row and marks it not invoiced.
     */
    private BusiGetOriginalDocumentsInfoRspBO initStorageSummaryData(BusiGetPurchaseStorageSummaryInfoErpRspBO item) {

        BusiGetPurchaseStorageSummaryInfoErp2DmlRspBO rspinfo = JSON.parseObject(JSON.toJSONString(item), BusiGetPurchaseStorageSummaryInfoErp2DmlRspBO.class);
        BusiGetOriginalDocumentsInfoRspBO infoRspBO = new BusiGetOriginalDocumentsInfoRspBO();
        org.springframework.beans.BeanUtils.copyProperties(rspinfo, infoRspBO);
        infoRspBO.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
        infoRspBO.setInvoiceStatusDesc(FscBillStatus.NOT_INVOICED.getDescr());
        return infoRspBO;
    }

    /**
     * Copies the header row and marks it not invoiced, then copies each bvo into a summary entry.
     * When showDetails is true and a summary head id is present, it also fetches and attaches
     * document details from ERP.
     */
    private BusiGetPriceSettlementSummaryInfoRspBO initData(BusiGetPriceSettlementSummaryInfoErpRspBO item, boolean showDetails) {
        BusiGetPriceSettlementSummaryInfoRspBO infoRspBO = new BusiGetPriceSettlementSummaryInfoRspBO();
        BeanUtils.copyProperties(item, infoRspBO);
        infoRspBO.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
        infoRspBO.setInvoiceStatusDesc(FscBillStatus.NOT_INVOICED.getDescr());
        // When the row has no bvos, summaries stays unset rather than becoming an empty list.
        if (!CollectionUtils.isEmpty(item.getBvos())) {
            List<BillSummaryInfoRspBO> billSummaryInfoRspBOList = new ArrayList<>();
            for (BusiGetPriceSettlementSummaryErpItemRspBO bvo : item.getBvos()) {
                BillSummaryInfoRspBO billSummaryInfoRspBO = new BillSummaryInfoRspBO();
                BeanUtils.copyProperties(bvo, billSummaryInfoRspBO);
                billSummaryInfoRspBOList.add(billSummaryInfoRspBO);
            }
            infoRspBO.setSummaries(billSummaryInfoRspBOList);
        }
        //明细
        if (showDetails && StringUtils.hasText(item.getSummeryHeadId())) {
            List<BillDetailInfo> billDetailInfos = new ArrayList<>();
            BusiOriginalDocumentDetailReqBO erpReqBo = new BusiOriginalDocumentDetailReqBO();
            erpReqBo.setCgeneralhId(item.getSummeryHeadId());
            // One remote call per row, so enabling details multiplies ERP calls by the number of
            // rows on the page.
            BusiOriginalDocumentDetailRspBO originalDocumentDetailErp = purchaseStorageConsumptionSummaryService.getOriginalDocumentDetailErp(erpReqBo);
            if (!CollectionUtils.isEmpty(originalDocumentDetailErp.getDataList())) {
                for (BusiOriginalDocumentDetailErpRspBO detailErpRspBO : originalDocumentDetailErp.getDataList()) {
                    List<BusiOriginalDocumentDetailItem> bvos = detailErpRspBO.getBvos();
                    for (BusiOriginalDocumentDetailItem bvo : bvos) {
                        BillDetailInfo billDetailInfo = new BillDetailInfo();
                        BeanUtils.copyProperties(bvo, billDetailInfo);
                        billDetailInfos.add(billDetailInfo);
                    }
                }
            }
            // Details stay unset when ERP returns no detail lines.
            if (billDetailInfos.size() > 0) {
                // A JSON round trip converts the internal detail objects into the response detail
                // type, matching properties by JSON name.
                infoRspBO.setDetails(JSON.parseArray(JSON.toJSONString(billDetailInfos), BillDetailInfoRspBO.class));
            }
        }
        return infoRspBO;
    }

    /**
     * Rejects a null request, and a type that is null, empty or whitespace only, both with error
     * 18000.
     */
    private void checkParams(BusiGetOriginalDocumentsInfoPageReqBO reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("18000", "查询类别type不能为空");
        }
    }
}
