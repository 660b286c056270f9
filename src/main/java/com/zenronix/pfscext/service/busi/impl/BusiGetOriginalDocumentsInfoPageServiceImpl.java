/*
 * Serves one page of uninvoiced source documents and picks the backing query from the request's
 * type code. getPageInfo validates the request, then sends the raw coal and chemical types to the
 * price-settlement summary, the chemical-store and non-hosted types to the purchase-storage
 * summary with different bill types, and the hosted type to the consumption summary. Each branch
 * copies same-named request properties into its own request object and then overrides org,
 * document number and supplier, converting supplier ids through the UMC service. It then calls the
 * combined ERP service and builds rows and page counts the same way.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.aop.annotation.FscCommitDateLimit;
import com.zenronix.pfscext.api.busi.BusiGetOriginalDocumentsInfoPageService;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoPageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoPageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetOriginalDocumentsInfoRspBO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.umc.api.UmcPurSupInfoListQryExternalService;
import com.zenronix.pfscext.service.comb.api.FscOriginalDocumentsInfoCombService;
import com.zenronix.pfscext.service.comb.bo.FscConsumptionSummaryReqBO;
import com.zenronix.pfscext.service.comb.bo.FscConsumptionSummaryRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementReqBO;
import com.zenronix.pfscext.service.comb.bo.FscPriceSettlementRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPurchaseStorageReqBO;
import com.zenronix.pfscext.service.comb.bo.FscPurchaseStorageRspBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.beans.BeanCopier;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@HSFProvider(serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0", serviceInterface = BusiGetOriginalDocumentsInfoPageService.class)
public class BusiGetOriginalDocumentsInfoPageServiceImpl implements BusiGetOriginalDocumentsInfoPageService {
    private static final Logger log = LoggerFactory.getLogger(BusiGetOriginalDocumentsInfoPageServiceImpl.class);
    @Autowired
    private FscOriginalDocumentsInfoCombService fscOriginalDocumentsInfoCombService;
    @Autowired
    private UmcPurSupInfoListQryExternalService umcPurSupInfoListQryExternalService;


    /**
     * 查询未开票数据
     *
     * @param reqBO {@link BusiGetOriginalDocumentsInfoPageReqBO}
     * @return {@link BusiGetOriginalDocumentsInfoPageRspBO}
     */
    @FscCommitDateLimit(fieldName = "startDate")
    @Override
    public BusiGetOriginalDocumentsInfoPageRspBO getPageInfo(BusiGetOriginalDocumentsInfoPageReqBO reqBO) {
        // The guard skips serialising the request when debug is off; logging happens before
        // validation, so a null request is logged as well.
        if (log.isDebugEnabled()) {
            log.debug("未开票数据分页查询入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        }
        // 参数校验
        checkParams(reqBO);
        // Each comparison calls equals on the code constant, so the type must match exactly, case
        // included.
        String type = reqBO.getType();
        // Raw coal and chemical share the price-settlement query and keep their type value in the
        // copied request.
        if (CtrantType.RAW_COAL.getCode().equals(type)) { // 原煤交易
            return getPriceSettlementSummary(reqBO);
        }
        if (CtrantType.CHEMICAL.getCode().equals(type)) { // 工业品交易
            return getPriceSettlementSummary(reqBO);
        }
        if (CtrantType.CHEMICAL_STORE.getCode().equals(type)) { // 工业品交易
            // Type is cleared on the caller's own request object before the property copy, so a
            // same-named type property in the storage request receives null; the change stays on
            // reqBO after the call returns.
            reqBO.setType(null);
            return getPurchaseStorageSummary(reqBO, null);
        }
        if (CtrantType.NON_HOSTED.getCode().equals(type)) { // 非寄存交易
            reqBO.setType(null);
            // Non-hosted uses the storage query with bill type "bpbj", while chemical-store passes
            // null as the bill type.
            return getPurchaseStorageSummary(reqBO, "bpbj");
        }
        if (CtrantType.HOSTED.getCode().equals(type)) { // 寄存交易
            // Hosted goes to the consumption summary with its type left set.
            return getConsumptionSummary(reqBO);
        }
        // Reached only by a non-blank type that matches none of the five codes.
        throw new PfscExtBusinessException("18000", "未知类别type:" + type);
    }

    // 查询价格结算汇总单列表
    private BusiGetOriginalDocumentsInfoPageRspBO getPriceSettlementSummary(BusiGetOriginalDocumentsInfoPageReqBO reqBO) {
        BusiGetOriginalDocumentsInfoPageRspBO rspBO = new BusiGetOriginalDocumentsInfoPageRspBO();
        List<BusiGetOriginalDocumentsInfoRspBO> rows = new ArrayList<>();
        FscPriceSettlementReqBO settlementReqBO = new FscPriceSettlementReqBO();
        // The copy runs first so that the explicit setters below override any copied values of the
        // same property names.
        convert(reqBO, settlementReqBO);
        settlementReqBO.setPkOrg(reqBO.getPurDeptId());
        settlementReqBO.setDocumentNo(reqBO.getStatementNo());
        // 转erp供应商编码
        settlementReqBO.setSettlementSupplier(umcPurSupInfoListQryExternalService.getCreditNoFromUMC(reqBO.getSettlementSupplier()));
        // Each supplier field is converted on its own, so the settlement supplier and the coal
        // supplier can resolve to different ERP codes.
        settlementReqBO.setCoalSupplierId(umcPurSupInfoListQryExternalService.getCreditNoFromUMC(reqBO.getCoalSupplierId()));
        FscPriceSettlementRspBO settlementsErp = fscOriginalDocumentsInfoCombService.getPriceSettlementsErp(settlementReqBO);
        if (!CollectionUtils.isEmpty(settlementsErp.getInfoList())) {
            // Rows are rebuilt by a JSON round trip, so only fields whose names match
            // BusiGetOriginalDocumentsInfoRspBO carry over; a null or empty info list gives an
            // empty rows list, not null.
            rows.addAll(JSON.parseArray(JSON.toJSONString(settlementsErp.getInfoList()), BusiGetOriginalDocumentsInfoRspBO.class));
        }
        rspBO.setRows(rows);
        Integer recordsTotal = settlementsErp.getRecordsTotal();
        // The page count is the ceiling of recordsTotal over pageSize: for 45 records and page
        // size 10, 45/10 gives 4 and the remainder 5 adds one page, so 5. A zero page size throws
        // ArithmeticException, and a null recordsTotal throws NullPointerException on unboxing.
        int total = recordsTotal / reqBO.getPageSize();
        if (recordsTotal % reqBO.getPageSize() != 0) {
            total += 1;
        }
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setTotal(total);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询价格结算汇总单列表成功");
        return rspBO;
    }

    // 查询入库单列表
    private BusiGetOriginalDocumentsInfoPageRspBO getPurchaseStorageSummary(BusiGetOriginalDocumentsInfoPageReqBO reqBO, String billType) {
        BusiGetOriginalDocumentsInfoPageRspBO rspBO = new BusiGetOriginalDocumentsInfoPageRspBO();
        List<BusiGetOriginalDocumentsInfoRspBO> rows = new ArrayList<>();
        FscPurchaseStorageReqBO storageReqBO = new FscPurchaseStorageReqBO();
        convert(reqBO, storageReqBO);
        // The storage query also sets the transaction type id and bill type explicitly, and takes
        // its supplier from supplierId rather than from the settlement supplier fields.
        storageReqBO.setCtrantTypeId(reqBO.getCtrantTypeId());
        storageReqBO.setBillType(billType);
        storageReqBO.setDocumentNo(reqBO.getStatementNo());
        storageReqBO.setPkOrg(reqBO.getPurDeptId());
        storageReqBO.setPkSupplier(umcPurSupInfoListQryExternalService.getCreditNoFromUMC(reqBO.getSupplierId()));
        FscPurchaseStorageRspBO storageErp = fscOriginalDocumentsInfoCombService.getPurchaseStorageErp(storageReqBO);
        if (!CollectionUtils.isEmpty(storageErp.getInfoList())) {
            rows.addAll(JSON.parseArray(JSON.toJSONString(storageErp.getInfoList()), BusiGetOriginalDocumentsInfoRspBO.class));
        }
        rspBO.setRows(rows);
        Integer recordsTotal = storageErp.getRecordsTotal();
        int total = recordsTotal / reqBO.getPageSize();
        if (recordsTotal % reqBO.getPageSize() != 0) {
            total += 1;
        }
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setTotal(total);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询入库单列表成功");
        return rspBO;
    }

    // 查询寄存消耗汇总单列表
    private BusiGetOriginalDocumentsInfoPageRspBO getConsumptionSummary(BusiGetOriginalDocumentsInfoPageReqBO reqBO) {
        FscConsumptionSummaryReqBO consumptionSummaryReqBO = new FscConsumptionSummaryReqBO();
        convert(reqBO, consumptionSummaryReqBO);
        consumptionSummaryReqBO.setDocumentNo(reqBO.getStatementNo());
        // Invoice status is fixed at "2" for every consumption query, whatever the input.
        consumptionSummaryReqBO.setInvoiceStatus("2");
        consumptionSummaryReqBO.setPkOrg(reqBO.getPurDeptId());
        consumptionSummaryReqBO.setPkSupplier(umcPurSupInfoListQryExternalService.getCreditNoFromUMC(reqBO.getSupplierId()));
        consumptionSummaryReqBO.setSortfield(reqBO.getSortfield());
        consumptionSummaryReqBO.setSorttype(reqBO.getSorttype());
        FscConsumptionSummaryRspBO consumptionSummaryErp = fscOriginalDocumentsInfoCombService.getConsumptionSummaryErp(consumptionSummaryReqBO);
        BusiGetOriginalDocumentsInfoPageRspBO rspBO = new BusiGetOriginalDocumentsInfoPageRspBO();
        List<BusiGetOriginalDocumentsInfoRspBO> rows = new ArrayList<>();
        if (!CollectionUtils.isEmpty(consumptionSummaryErp.getInfoList())) {
            rows.addAll(JSON.parseArray(JSON.toJSONString(consumptionSummaryErp.getInfoList()), BusiGetOriginalDocumentsInfoRspBO.class));
        }
        rspBO.setRows(rows);
        Integer recordsTotal = consumptionSummaryErp.getRecordsTotal();
        int total = recordsTotal / reqBO.getPageSize();
        if (recordsTotal % reqBO.getPageSize() != 0) {
            total += 1;
        }
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setTotal(total);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询寄存消耗汇总单列表成功");
        // Logs the finished response at debug level, after the page fields are set.
        log.debug("busi-{}", JSON.toJSONString(rspBO));
        return rspBO;
    }

    // 入参校验
    private void checkParams(BusiGetOriginalDocumentsInfoPageReqBO reqBO) {
        // A null request and a blank type both fail with code 18000, the same code used for an
        // unknown type.
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("18000", "查询类别type不能为空");
        }
    }

    private void convert(Object source, Object target) {
        // BeanCopier copies each readable source property to a writable target property with the
        // same name and type; with the converter flag false, properties whose types differ are
        // skipped, and other target fields keep their values.
        BeanCopier copy = BeanCopier.create(source.getClass(), target.getClass(), false);
        copy.copy(source, target, null);
    }
}
