/*
 * Queries an ERP through the injected external service for original documents and maps the results
 * into this module's BOs and PO records. The documents are purchase storage lists and summaries,
 * price settlement lists, summaries and details, and consumption summaries.
 * getOriginalDocumentsInfoErp picks one of the two summary methods from the CtrantType of the
 * request, then re-maps the result with fastjson into one common response type. The list methods
 * check the ERP result code, copy each item with BeanCopier, add an org-plus-document key and a
 * not-invoiced status, and parse the total count from the response's data string. The summary
 * methods build header and item records with new Sequence ids and derived quantities, and turn any
 * failure into PfscExtBusinessException. The class keeps no state between calls apart from the
 * injected service and constant strings.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.dao.po.BillDetailInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.esb.api.FscGetOriginalDocumentExternalService;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscConsumptionSummaryInfoExternalBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementDetailExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementDetailExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementInfoExternalBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementSummaryExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementSummaryInfoExternalBO;
import com.zenronix.pfscext.external.esb.bo.FscPriceSettlementSummaryItemExternalBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageInfoExternalBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageSummaryExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageSummaryExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageSummaryInfoExternalBO;
import com.zenronix.pfscext.external.esb.bo.FscPurchaseStorageSummaryItemExternalBO;
import com.zenronix.pfscext.service.comb.api.FscOriginalDocumentsInfoCombService;
import com.zenronix.pfscext.service.comb.bo.FscConsumptionSummaryInfoBO;
import com.zenronix.pfscext.service.comb.bo.FscConsumptionSummaryReqBO;
import com.zenronix.pfscext.service.comb.bo.FscConsumptionSummaryRspBO;
import com.zenronix.pfscext.service.comb.bo.FscOriginalDocumentsInfoReqBO;
import com.zenronix.pfscext.service.comb.bo.FscOriginalDocumentsInfoRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementDetailRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementInfoBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementReqBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementSummaryRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPurchaseStorageInfoBO;
import com.zenronix.pfscext.service.comb.bo.FscPurchaseStorageReqBO;
import com.zenronix.pfscext.service.comb.bo.FscPurchaseStorageRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPurchaseStorageSummaryRspBO;
import com.zenronix.pfscext.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.beans.BeanCopier;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class FscOriginalDocumentsInfoCombServiceImpl implements FscOriginalDocumentsInfoCombService {

    private static final Logger log = LoggerFactory.getLogger(FscOriginalDocumentsInfoCombServiceImpl.class);

    /**
     * Every ERP query in this class goes through this service, and each method makes one request
     * through it, except the price settlement summary, which can also make a detail request per
     * header.
     */
    @Autowired
    private FscGetOriginalDocumentExternalService fscGetOriginalDocumentExternalService;

    /**
     * The result code treated as success by the purchase storage, price settlement list, detail
     * and consumption calls.
     */
    private final String CODE_SUCCESS = "0";
    /**
     * Passed as showDetail to getPriceSettlementSummaryErp to make it also fetch child detail
     * records for each summary header.
     */
    private final String SHOW_DETAILS_Y = "1";
    private final String SHOW_DETAILS_N = "2";

    @Override
    public FscOriginalDocumentsInfoRspBO getOriginalDocumentsInfoErp(FscOriginalDocumentsInfoReqBO reqBO) {
        // The type is resolved before the document number is checked, but a blank number is
        // rejected first, so a request with no number and an unknown type gets the empty-number
        // error.
        CtrantType ctrantType = CtrantType.getInstance(reqBO.getType());
        if (!StringUtils.hasText(reqBO.getDocumentNo())){
            throw new PfscExtBusinessException("18000","单据号不能为空");
        }
        if(ctrantType == null){
            throw new PfscExtBusinessException("18000","单据类型未知");
        }
        // 原煤
        if(CtrantType.RAW_COAL.getCode().equals(ctrantType.getCode())){
            // Raw coal is the only type that asks for settlement details, through SHOW_DETAILS_Y.
            FscPriceSettlementSummaryRspBO settlementSummaryErp = getPriceSettlementSummaryErp(reqBO.getDocumentNo(), SHOW_DETAILS_Y);
            return JSON.parseObject(JSON.toJSONString(settlementSummaryErp), FscOriginalDocumentsInfoRspBO.class);
        }
        // 化工
        if(CtrantType.CHEMICAL.getCode().equals(ctrantType.getCode())){
            // A null showDetail does not equal SHOW_DETAILS_Y, so no per-header detail request is
            // made for chemical documents.
            FscPriceSettlementSummaryRspBO settlementSummaryErp = getPriceSettlementSummaryErp(reqBO.getDocumentNo(), null);
            return JSON.parseObject(JSON.toJSONString(settlementSummaryErp), FscOriginalDocumentsInfoRspBO.class);
        }
        // 化工商店
        if(CtrantType.CHEMICAL_STORE.getCode().equals(ctrantType.getCode())){
            // Chemical store and non-hosted documents take the same purchase storage summary path.
            FscPurchaseStorageSummaryRspBO purchaseStorageSummaryErp = getPurchaseStorageSummaryErp(reqBO.getDocumentNo());
            return JSON.parseObject(JSON.toJSONString(purchaseStorageSummaryErp), FscOriginalDocumentsInfoRspBO.class);
        }
        // 非托管
        if(CtrantType.NON_HOSTED.getCode().equals(ctrantType.getCode())){
            FscPurchaseStorageSummaryRspBO purchaseStorageSummaryErp = getPurchaseStorageSummaryErp(reqBO.getDocumentNo());
            return JSON.parseObject(JSON.toJSONString(purchaseStorageSummaryErp), FscOriginalDocumentsInfoRspBO.class);
        }
        // 托管
        if(CtrantType.HOSTED.getCode().equals(ctrantType.getCode())){

        }
        // Any type for which no branch above returned ends here with a query error.
        throw new PfscExtBusinessException("18000","查询数据错误");
    }

    @Override
    public FscPurchaseStorageRspBO getPurchaseStorageErp(FscPurchaseStorageReqBO reqBO) {
        FscPurchaseStorageExternalReqBO externalReqBO = new FscPurchaseStorageExternalReqBO();
        // BeanCopier copies only the properties whose names and types match, so a request field
        // with a different type in the external BO is not passed to the ERP.
        convert(reqBO,externalReqBO);
        // A null response would fail with a NullPointerException at the code check below, outside
        // any catch.
        FscPurchaseStorageExternalRspBO storageFromErp = fscGetOriginalDocumentExternalService.getPurchaseStorageFromErp(externalReqBO);
        int recordsTotal = 0;
        List<FscPurchaseStorageInfoBO> infoList = new ArrayList<>();
        // Any code other than "0" skips the mapping and ends at the list-query exception at the
        // bottom.
        if(CODE_SUCCESS.equals(storageFromErp.getCode())){
            List<FscPurchaseStorageInfoExternalBO> dataList = storageFromErp.getDataList();
            if(!CollectionUtils.isEmpty(dataList)){
                // 转换
                List<FscPurchaseStorageInfoBO> infoBOS = new ArrayList<>();
                for(FscPurchaseStorageInfoExternalBO externalBO: dataList){
                    FscPurchaseStorageInfoBO infoBO = new FscPurchaseStorageInfoBO();
                    convert(externalBO,infoBO);
                    // Set explicitly after the copy, so the document number always comes from the
                    // external item even if the copy did not fill it.
                    infoBO.setDocumentNo(externalBO.getDocumentNo());
                    infoBO.setOrgCode(externalBO.getPurcode());
                    // Plain string concatenation, e.g. purcode "A01" and documentNo "123" give
                    // "A01123"; a null part would appear as the text "null".
                    infoBO.setOrgCodeDocumentNo(externalBO.getPurcode()+externalBO.getDocumentNo());
                    infoBO.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
                    infoBOS.add(infoBO);
                }
                if(!CollectionUtils.isEmpty(infoBOS)){
                    infoList.addAll(infoBOS);
                }
            }
            // 总记录数
            try{
                // The total count arrives as a string in data; a null or non-numeric value throws
                // NumberFormatException, which is turned into a business exception, so a
                // successful call with a missing count still fails.
                recordsTotal = Integer.valueOf(storageFromErp.getData());
            }catch(NumberFormatException e){
                e.printStackTrace();
                throw new PfscExtBusinessException("18000","入库单列表查询异常");
            }
            FscPurchaseStorageRspBO rspBO = new FscPurchaseStorageRspBO();
            rspBO.setRecordsTotal(recordsTotal);
            rspBO.setInfoList(infoList);
            return rspBO;
        }
        throw new PfscExtBusinessException("18000","入库单列表查询异常");
    }

    @Override
    public FscPurchaseStorageSummaryRspBO getPurchaseStorageSummaryErp(String documentNo) {
        FscPurchaseStorageSummaryRspBO rspBO = new FscPurchaseStorageSummaryRspBO();
        List<OriginalDocumentsInfo> infos = new ArrayList<>();
        List<BillSummaryInfo> summaryInfos = new ArrayList<>();
        // 获取ERP采购入库单数据
        try{
            FscPurchaseStorageSummaryExternalReqBO externalReqBO = new FscPurchaseStorageSummaryExternalReqBO();
            // Queries by bill code and asks only for the first page of ten records, so at most
            // that page is mapped.
            externalReqBO.setBillCode(documentNo);
            externalReqBO.setPageNo(1);
            externalReqBO.setPageSize(10);
            FscPurchaseStorageSummaryExternalRspBO summaryFromErp = fscGetOriginalDocumentExternalService.getPurchaseStorageSummaryFromErp(externalReqBO);
            // This throw is inside the try, so the catch below replaces it with a new exception
            // with the same code and message.
            if(!CODE_SUCCESS.equals(summaryFromErp.getCode())){
                log.error("查询ERP入库单异常：{}",JSON.toJSONString(summaryFromErp));
                throw new PfscExtBusinessException("18000","查询ERP入库单异常");
            }
            List<FscPurchaseStorageSummaryInfoExternalBO> dataList = summaryFromErp.getDataList();
            if(!CollectionUtils.isEmpty(dataList)){
                // 转换
                List<OriginalDocumentsInfo> infoList = new ArrayList<>();
                List<BillSummaryInfo> summaryInfoList = new ArrayList<>();
                for(FscPurchaseStorageSummaryInfoExternalBO externalBO: dataList){
                    // 入库单主表信息
                    OriginalDocumentsInfo info = new OriginalDocumentsInfo();
                    convert(externalBO, info);
                    // Header and item records get the bill type "2", effective state "1" and a
                    // not-invoiced status.
                    info.setBillType("2");
                    info.setEffectiveState("1");
                    info.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
                    infoList.add(info);
                    // 入库单明细
                    List<FscPurchaseStorageSummaryItemExternalBO> bvos = externalBO.getBvos();
                    if(!CollectionUtils.isEmpty(bvos)){
                        for(FscPurchaseStorageSummaryItemExternalBO bvo: bvos)
                        {
                            BillSummaryInfo billSummaryInfo = new BillSummaryInfo();
                            convert(bvo, billSummaryInfo);
                            // Each item gets its own id from the Sequence singleton, stored as a
                            // decimal string.
                            long nextId = Sequence.getInstance().nextId();
                            billSummaryInfo.setId(String.valueOf(nextId));
                            billSummaryInfo.setBillType("2");
                            billSummaryInfo.setEffectiveState("1");
                            billSummaryInfo.setStatementNo(externalBO.getDocumentNo());
                            billSummaryInfo.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
                            // 库存数量
                            billSummaryInfo.setInventoryQuantity(billSummaryInfo.getActualReceiveCount());
                            // 已开数量
                            billSummaryInfo.setInvoicedQuantity(billSummaryInfo.getCumuInvoicableQuantity());
                            String actualReceiveCount = bvo.getActualReceiveCount();
                            BigDecimal receiveCount = BigDecimalUtils.getStr2BigDecimal(actualReceiveCount);
                            BigDecimal quantity = BigDecimalUtils.getStr2BigDecimal(bvo.getCumuInvoicableQuantity());
                            // The derived fields below are computed only when actualReceiveCount
                            // has text. Otherwise invoicable quantity, tax price, amount and tax
                            // keep whatever the copy gave them.
                            if(StringUtils.hasText(actualReceiveCount)){
                                // 可开数量
                                BigDecimal num = receiveCount.subtract(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                                billSummaryInfo.setInvoicableQuantity(num.toString());
                                // 含税单价
                                BigDecimal taxPrice = BigDecimalUtils.getStr2BigDecimal(
                                        bvo.getTaxPrice());
                                // Only the stored price is rounded; the amount below multiplies by
                                // the unrounded price, e.g. 12.345 is stored as 12.35.
                                billSummaryInfo.setTaxPrice(taxPrice.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                                // 可开金额
                                BigDecimal invoicableAmt = num.multiply(taxPrice).setScale(2,BigDecimal.ROUND_HALF_UP);
                                billSummaryInfo.setInvoicableAmt(invoicableAmt.toString());
                                // 税额
                                if(!StringUtils.hasText(bvo.getTax()) && StringUtils.hasText(bvo.getNoTaxAmt())){
                                    BigDecimal noTaxAmt = BigDecimalUtils.getStr2BigDecimal(
                                            bvo.getNoTaxAmt());
                                    billSummaryInfo.setTax(invoicableAmt.subtract(noTaxAmt).toString());
                                }
                            }
                            summaryInfoList.add(billSummaryInfo);
                        }
                    }
                }
                if(!CollectionUtils.isEmpty(infoList)){
                    // The built lists are serialized with fastjson and parsed back, so the
                    // response holds new objects created from their JSON form.
                    infos.addAll(JSON.parseArray(JSON.toJSONString(infoList),OriginalDocumentsInfo.class));
                }
                if(!CollectionUtils.isEmpty(summaryInfoList)){
                    summaryInfos.addAll(JSON.parseArray(JSON.toJSONString(summaryInfoList),BillSummaryInfo.class));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            throw new PfscExtBusinessException("18000","查询ERP入库单异常");
        }
        // On success with an empty data list, both lists in the response are empty, not null.
        rspBO.setInfoList(infos);
        rspBO.setSummaryInfoList(summaryInfos);
        return rspBO;
    }

    @Override
    public FscPriceSettlementRspBO getPriceSettlementsErp(FscPriceSettlementReqBO reqBO) {
        FscPriceSettlementExternalReqBO externalReqBO = new FscPriceSettlementExternalReqBO();
        // Fields are copied by matching name and type, as in the other list methods.
        convert(reqBO,externalReqBO);
        FscPriceSettlementExternalRspBO settlementFromErp = fscGetOriginalDocumentExternalService.getPriceSettlementFromErp(externalReqBO);
        FscPriceSettlementRspBO rspBO = new FscPriceSettlementRspBO();
        List<FscPriceSettlementInfoBO> infoList = new ArrayList<>();
        int recordsTotal = 0;
        if(CODE_SUCCESS.equals(settlementFromErp.getCode())){
            List<FscPriceSettlementInfoExternalBO> dataList = settlementFromErp.getDataList();
            if(!CollectionUtils.isEmpty(dataList)){
                // 转换
                List<FscPriceSettlementInfoBO> infoBOS = new ArrayList<>();
                for(FscPriceSettlementInfoExternalBO externalBO: dataList){
                    FscPriceSettlementInfoBO infoBO = new FscPriceSettlementInfoBO();
                    convert(externalBO,infoBO);
                    infoBO.setDocumentNo(externalBO.getDocumentNo());
                    // The org code comes from docOrgCode, and the combined key is built from the
                    // values just set on infoBO.
                    infoBO.setOrgCode(externalBO.getDocOrgCode());
                    infoBO.setOrgCodeDocumentNo(infoBO.getOrgCode()+infoBO.getDocumentNo());
                    infoBO.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
                    infoBOS.add(infoBO);
                }
                if(!CollectionUtils.isEmpty(infoBOS)){
                    infoList.addAll(infoBOS);
                }
            }
            // 总记录数
            try{
                // As with purchase storage, a missing or non-numeric count string makes an
                // otherwise successful call throw.
                recordsTotal = Integer.valueOf(settlementFromErp.getData());
            }catch(NumberFormatException e){
                e.printStackTrace();
                throw new PfscExtBusinessException("18000","价格结算列表查询异常");
            }
            rspBO.setRecordsTotal(recordsTotal);
            rspBO.setInfoList(infoList);
            return rspBO;
        }
        throw new PfscExtBusinessException("18000","价格结算列表查询异常");
    }

    @Override
    public FscPriceSettlementSummaryRspBO getPriceSettlementSummaryErp(String documentNo, String showDetail) {
        FscPriceSettlementSummaryRspBO rspBO = new FscPriceSettlementSummaryRspBO();
        List<OriginalDocumentsInfo> infos = new ArrayList<>();
        List<BillSummaryInfo> summaryInfos = new ArrayList<>();
        List<BillDetailInfo> detailInfoList = new ArrayList<>();
        // 获取ERP价格结算汇总数据
        try{
            FscPriceSettlementSummaryExternalReqBO externalReqBO = new FscPriceSettlementSummaryExternalReqBO();
            // Asks only for the first page of ten records for this bill code.
            externalReqBO.setBillCode(documentNo);
            externalReqBO.setPageNo(1);
            externalReqBO.setPageSize(10);
            FscPriceSettlementSummaryExternalRspBO settlementDetail = fscGetOriginalDocumentExternalService.getPriceSettlementSummaryFromErp(externalReqBO);
            // Success for this summary call is the code "1".
            if(!"1".equals(settlementDetail.getCode())){
                log.error("查询ERP价格结算汇总异常：{}",JSON.toJSONString(settlementDetail));
                throw new PfscExtBusinessException("18000","查询ERP价格结算汇总异常");
            }
            List<FscPriceSettlementSummaryInfoExternalBO> dataList = settlementDetail.getDataList();
            if(!CollectionUtils.isEmpty(dataList)){
                // 转换
                List<OriginalDocumentsInfo> infoList = new ArrayList<>();
                List<BillSummaryInfo> summaryInfoList = new ArrayList<>();
                for(FscPriceSettlementSummaryInfoExternalBO infoExternalBO: dataList){
                    // 主表信息
                    OriginalDocumentsInfo infoBO = new OriginalDocumentsInfo();
                    convert(infoExternalBO,infoBO);
                    // The bill type on headers and items is the RAW_COAL code.
                    infoBO.setBillType(CtrantType.RAW_COAL.getCode());
                    infoBO.setEffectiveState("1");
                    infoBO.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
                    infoList.add(infoBO);
                    // 明细表信息
                    List<FscPriceSettlementSummaryItemExternalBO> bvos = infoExternalBO.getBvos();
                    if(!CollectionUtils.isEmpty(bvos)){
                        for(FscPriceSettlementSummaryItemExternalBO bvo: bvos){
                            BillSummaryInfo itemBO = new BillSummaryInfo();
                            convert(bvo,itemBO);
                            long nextId = Sequence.getInstance().nextId();
                            itemBO.setId(String.valueOf(nextId));
                            itemBO.setBillType(CtrantType.RAW_COAL.getCode());
                            itemBO.setEffectiveState("1");
                            itemBO.setStatementNo(infoExternalBO.getDocumentNo());
                            itemBO.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
                            // Inventory quantity is the settlement quantity and the invoiced
                            // quantity starts at "0.00"; unlike the storage summary, no invoicable
                            // values are derived here.
                            itemBO.setInventoryQuantity(bvo.getSettlementQuantity());
                            itemBO.setInvoicedQuantity("0.00");
                            summaryInfoList.add(itemBO);
                        }
                    }
                    // 原煤明细信息 - 子单据接口
                    if(SHOW_DETAILS_Y.equals(showDetail)){
                        FscPriceSettlementDetailRspBO detailErp =
                                getPriceSettlementDetailErp(infoExternalBO.getSummeryHeadId());
                        if(!CollectionUtils.isEmpty(detailErp.getDetailInfoList())){
                            // Detail records are added as returned, without the JSON round trip
                            // used for headers and items.
                            detailInfoList.addAll(detailErp.getDetailInfoList());
                        }
                    }
                }
                if(!CollectionUtils.isEmpty(infoList)){
                    infos.addAll(JSON.parseArray(JSON.toJSONString(infoList),OriginalDocumentsInfo.class));
                }
                if(!CollectionUtils.isEmpty(summaryInfoList)){
                    summaryInfos.addAll(JSON.parseArray(JSON.toJSONString(summaryInfoList),BillSummaryInfo.class));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            throw new PfscExtBusinessException("18000","查询ERP价格结算汇总异常");
        }
        rspBO.setInfoList(infos);
        rspBO.setSummaryInfoList(summaryInfos);
        // The detail list is always set, and it is empty when showDetail is not SHOW_DETAILS_Y.
        rspBO.setDetailInfoList(detailInfoList);
        return rspBO;
    }

    @Override
    public FscPriceSettlementDetailRspBO getPriceSettlementDetailErp(String cgeneralhId) {
        FscPriceSettlementDetailExternalReqBO detailExternalReqBO = new FscPriceSettlementDetailExternalReqBO();
        // The id passed in is sent to the ERP as cgeneralhId; getPriceSettlementSummaryErp passes
        // the header's summeryHeadId here.
        detailExternalReqBO.setCgeneralhId(cgeneralhId);
        FscPriceSettlementDetailExternalRspBO detailFromErp = fscGetOriginalDocumentExternalService.getPriceSettlementDetailFromErp(detailExternalReqBO);
        FscPriceSettlementDetailRspBO rspBO = new FscPriceSettlementDetailRspBO();

        if(CODE_SUCCESS.equals(detailFromErp.getCode()) && !CollectionUtils.isEmpty(detailFromErp.getDataList())){
        }
        return rspBO;
    }

    @Override
    public FscConsumptionSummaryRspBO getConsumptionSummaryErp(FscConsumptionSummaryReqBO reqBO) {
        FscConsumptionSummaryExternalReqBO externalReqBO = new FscConsumptionSummaryExternalReqBO();
        convert(reqBO,externalReqBO);
        // The consumption list is read from getVmisum, not getDataList as in the other list
        // methods.
        FscConsumptionSummaryExternalRspBO externalRspBO = fscGetOriginalDocumentExternalService.getConsumptionSummaryFromErp(externalReqBO);
        FscConsumptionSummaryRspBO rspBO = new FscConsumptionSummaryRspBO();
        List<FscConsumptionSummaryInfoBO> infoList = new ArrayList<>();
        int recordsTotal = 0;
        if(CODE_SUCCESS.equals(externalRspBO.getCode())){
            List<FscConsumptionSummaryInfoExternalBO> dataList = externalRspBO.getVmisum();
            if(!CollectionUtils.isEmpty(dataList)){
                // 转换
                List<FscConsumptionSummaryInfoBO> infoBOS = new ArrayList<>();
                for(FscConsumptionSummaryInfoExternalBO externalBO: dataList){
                    FscConsumptionSummaryInfoBO infoBO = new FscConsumptionSummaryInfoBO();
                    convert(externalBO,infoBO);
                    // Only the combined key and status are set explicitly; documentNo and orgCode
                    // reach infoBO only if the copy matched them by name and type.
                    infoBO.setOrgCodeDocumentNo(externalBO.getOrgCode() + externalBO.getDocumentNo());
                    infoBO.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
                    infoBOS.add(infoBO);
                }
                if(!CollectionUtils.isEmpty(infoBOS)){
                    infoList.addAll(infoBOS);
                }
            }
            // 总记录数
            try{
                // A missing or non-numeric count string makes an otherwise successful call throw.
                recordsTotal = Integer.valueOf(externalRspBO.getData());
            }catch(NumberFormatException e){
                e.printStackTrace();
                throw new PfscExtBusinessException("18000","寄存消耗汇总列表查询异常");
            }
            rspBO.setRecordsTotal(recordsTotal);
            rspBO.setInfoList(infoList);
            // The full response is logged as JSON at debug level.
            log.debug("comb-{}",JSON.toJSONString(rspBO));
            return rspBO;
        }
        throw new PfscExtBusinessException("18000","寄存消耗汇总列表查询异常");
    }

    /**
     * 转换方法(按同名属性复制)
     */
    private void convert(Object source, Object target){
        // A new copier is created for each pair of runtime classes on every call; with no
        // converter, properties whose types differ are skipped, and a null source or target fails
        // with a NullPointerException at getClass().
        BeanCopier copy = BeanCopier.create(source.getClass(), target.getClass(), false);
        copy.copy(source, target, null);
    }
}
