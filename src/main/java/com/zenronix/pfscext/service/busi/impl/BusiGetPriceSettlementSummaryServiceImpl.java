/*
 * Builds a paged price-settlement summary of raw-coal original documents. initSelectParams first
 * turns the request into query conditions: a material code becomes statement numbers, dates become
 * whole-day bounds, supplier ids become credit codes and the billing status becomes lists of
 * invoice statuses. It can also report that nothing can match. The main method then pages the
 * documents by invoice date, attaches the effective bill summaries found under each document's
 * org-code document number and, unless told not to, attaches line details from the
 * purchase-storage service. Finally it maps each invoice status onto a two-way billing status.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.aop.annotation.FscCommitDateLimit;
import com.zenronix.pfscext.api.busi.BusiGetPriceSettlementSummaryService;
import com.zenronix.pfscext.api.busi.bo.BillDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BillSummaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryRspBO;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillDetailInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoConditionVO;
import com.zenronix.pfscext.dao.vo.OriginalDocumentsInfoVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.FscBillStatusType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiPurchaseStorageConsumptionSummaryService;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailItem;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailRspBO;
import com.zenronix.umcext.ability.supplier.UmcPurSupInfoListQryAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityRspBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 查询价格结算汇总
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetPriceSettlementSummaryService.class)
public class BusiGetPriceSettlementSummaryServiceImpl implements BusiGetPriceSettlementSummaryService {

    private final static Logger log = LoggerFactory.getLogger(BusiGetPriceSettlementSummaryServiceImpl.class);

    /**
     * Source of per-document line details, called once for each returned row unless showDetails is
     * "2".
     */
    @Autowired
    private BusiPurchaseStorageConsumptionSummaryService purchaseStorageConsumptionSummaryService;
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;
    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;

    /**
     * Remote supplier query, used only to turn supplier ids into unified social credit codes.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcPurSupInfoListQryAbilityService umcPurSupInfoListQryAbilityService;


    /**
     * 显示明细标志
     */
    private final String SHOW_DETAILS_Y = "1";


    /**
     * 不显示明细标志
     */
    private final String SHOW_DETAILS_N = "2";

    @Override
    @FscCommitDateLimit(fieldName = "startDate")
    public BusiGetPriceSettlementSummaryRspBO getPriceSettlementSummary(BusiGetPriceSettlementSummaryReqBO reqBO) {
        log.debug("查询价格结算入参：{}", JSON.toJSONString(reqBO));
        // type, pageNo and pageSize are required: a blank type or a null paging field is rejected
        // with code 18000 before any query runs.
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("18000", "查询类别不能为空");
        }
        if (null == reqBO.getPageNo() || null == reqBO.getPageSize()) {
            throw new PfscExtBusinessException("18000", "分页参数不能为空");
        }
        BusiGetPriceSettlementSummaryRspBO rspBO = new BusiGetPriceSettlementSummaryRspBO();
        OriginalDocumentsInfoVO whereVO = new OriginalDocumentsInfoVO();
        // Same-named request properties become the base conditions, and initSelectParams then
        // overrides or clears the ones that need translating.
        BeanUtils.copyProperties(reqBO, whereVO);
        Boolean isSelectOriginalDocuments = initSelectParams(reqBO, whereVO);
        // A material code with no matching effective statements means no document can match, so an
        // empty first page is returned without querying documents.
        if (!isSelectOriginalDocuments) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("查询价格结算汇总成功");
            rspBO.setPageNo(1);
            rspBO.setRecordsTotal(0);
            rspBO.setTotal(0);
            rspBO.setRows(new ArrayList<>());
            return rspBO;
        }
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        // Newest invoices come first.
        whereVO.setOrderByClause(" INVOICE_DATE DESC ");
        List<OriginalDocumentsInfo> documentsInfoList = originalDocumentsInfoMapper.selectListPageCondition(whereVO, page);

        List<BusiGetPriceSettlementSummaryInfoRspBO> rspBOList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(documentsInfoList)) {
            // Distinct org-code document numbers of this page let all of their effective summaries
            // be fetched in a single query.
            List<String> collect = documentsInfoList.stream().
                    map(OriginalDocumentsInfo::getOrgCodeDocumentNo).
                    distinct().
                    collect(Collectors.toList());
            BillSummaryInfoConditionVO conditionVO = new BillSummaryInfoConditionVO();
            conditionVO.setOrgCodeStatementNoListIn(collect);
            conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
            List<BillSummaryInfo> billSummaryInfoList = billSummaryInfoMapper.getList(conditionVO);
            // Summaries are grouped by orgCodeStatementNo, which is matched against each
            // document's orgCodeDocumentNo below. A document without summaries keeps null material
            // fields and null summaries.
            Map<String, List<BillSummaryInfo>> billSummaryInfoMap = billSummaryInfoList.stream().collect(Collectors.groupingBy(BillSummaryInfo::getOrgCodeStatementNo));
            for (OriginalDocumentsInfo documentsInfo : documentsInfoList) {
                BusiGetPriceSettlementSummaryInfoRspBO info = new BusiGetPriceSettlementSummaryInfoRspBO();
                BeanUtils.copyProperties(documentsInfo, info);
                List<BillSummaryInfo> summaryInfos = billSummaryInfoMap.get(documentsInfo.getOrgCodeDocumentNo());
                if (!CollectionUtils.isEmpty(summaryInfos)) {
                    // Material code and name come from the first summary of the group, in the
                    // order the query returned them.
                    info.setMaterialCode(summaryInfos.get(0).getMaterialCode());
                    info.setMaterialName(summaryInfos.get(0).getMaterialName());
                    info.setSummaries(JSON.parseArray(JSON.toJSONString(summaryInfos), BillSummaryInfoRspBO.class));
                }
                // 不显示明细时，不查询明细
                if (!SHOW_DETAILS_N.equals(reqBO.getShowDetails())) {
                    // Runs whenever showDetails is anything but "2", including null or "1", and
                    // makes one remote call per row.
                    List<BillDetailInfo> billDetailInfos = getDetailFromErp(info);
                    if (!CollectionUtils.isEmpty(billDetailInfos)) {
                        info.setDetails(JSON.parseArray(JSON.toJSONString(billDetailInfos), BillDetailInfoRspBO.class));
                    }
                }
                // 采购单位名称取入参中的采购单位名称
                info.setPurchase(reqBO.getPkOrgName());
                // 规则是已录入、未开票 --> 未开票，已收票、已开票 --> 已开票
                String billStatus = Optional.ofNullable(info.getInvoiceStatus()).orElse("0");
                if (Arrays.asList(FscBillStatus.NOT_INVOICED.getCode(), FscBillStatus.ENTERED.getCode()).contains(billStatus)) {
                    info.setBillStatus(FscBillStatusType.NOT_INVOICED.getCode());
                    info.setBillStatusName(FscBillStatusType.NOT_INVOICED.getDescr());
                } else if (Arrays.asList(FscBillStatus.INVOICED.getCode(), FscBillStatus.TICKETS_RECEIVED.getCode()).contains(billStatus)) {
                    info.setBillStatus(FscBillStatusType.INVOICED.getCode());
                    info.setBillStatusName(FscBillStatusType.INVOICED.getDescr());
                }
                rspBOList.add(info);
            }
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询价格结算汇总成功");
        // pageNo echoes the request, while both counts come from the Page filled during the paged
        // query.
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRows(rspBOList);
        return rspBO;
    }

    /**
     * Returns false only when a material code is given and no effective raw-coal summary matches
     * it together with the request's document number and org; every other path returns true. A
     * material code takes precedence over a plain document number, and the statement numbers it
     * finds become the document filter. For example, material M with summaries for statements S1,
     * S1 and S2 gives documentNoInList [S1, S2].
     */
    private Boolean initSelectParams(BusiGetPriceSettlementSummaryReqBO reqBO, OriginalDocumentsInfoVO whereVO) {
        List<String> docNoList = new ArrayList<>();
        if (StringUtils.hasText(reqBO.getMaterialCode())) {
            BillSummaryInfoConditionVO vo = new BillSummaryInfoConditionVO();
            vo.setMaterialCode(reqBO.getMaterialCode());
            vo.setStatementNo(reqBO.getDocumentNo());
            vo.setOrgCode(reqBO.getPkOrg());
            vo.setBillType(CtrantType.RAW_COAL.getCtrantType());
            vo.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
            List<BillSummaryInfo> summaryInfos = billSummaryInfoMapper.getList(vo);
            List<String> collect = summaryInfos.stream().map(BillSummaryInfo::getStatementNo).distinct().collect(Collectors.toList());
            docNoList.addAll(collect);
            if (CollectionUtils.isEmpty(collect)) {
                return false;
            }
        } else if (StringUtils.hasText(reqBO.getDocumentNo())) {
            docNoList.add(reqBO.getDocumentNo());
            whereVO.setDocumentNo(null);
        }
        // Whichever branch filled docNoList, the numbers are searched through documentNoInList,
        // and the exact documentNo copied from the request is cleared so it does not narrow the
        // search.
        if (docNoList.size() > 0) {
            whereVO.setDocumentNoInList(docNoList);
            whereVO.setDocumentNo(null);
        }
        // Dates become strings with fixed time parts, so the range covers whole days: a start and
        // end on the same day span that day from 00:00:00 to 23:59:59.
        if (null != reqBO.getStartDate()) {
            // 开始日期取当天零点
            whereVO.setStartDate(new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(reqBO.getStartDate()));
        }
        if (null != reqBO.getEndDate()) {
            // 结束日期取当天最后一秒
            whereVO.setEndDate(new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(reqBO.getEndDate()));
        }
        // 供应商id转换为统一社会信用代码
        whereVO.setCoalSupplierId(getCreditNo(reqBO.getCoalSupplierId()));
        // Both supplier fields go through the same lookup, and an id with no credit code found is
        // kept as given.
        whereVO.setSettlementSupplierCode(getCreditNo(reqBO.getSettlementSupplierCode()));
        // type has already been checked as required, so this always clears the copied type and it
        // never becomes a query condition.
        if(StringUtils.hasText(reqBO.getType())){
            whereVO.setType(null);
        }
        // 按开票状态查询
        if (StringUtils.hasText(reqBO.getBillStatus())) {
            // Billing status codes other than INVOICED or NOT_INVOICED add no invoice-status
            // condition.
            if (FscBillStatusType.INVOICED.getCode().equals(reqBO.getBillStatus())) {
                whereVO.setInvoiceStatusListIn(Arrays.asList(FscBillStatus.INVOICED.getCode(), FscBillStatus.TICKETS_RECEIVED.getCode()));
            } else if (FscBillStatusType.NOT_INVOICED.getCode().equals(reqBO.getBillStatus())) {
                whereVO.setInvoiceStatusListIn(Arrays.asList(FscBillStatus.NOT_INVOICED.getCode(), FscBillStatus.ENTERED.getCode()));
            }
        }
        // The bill type is fixed to raw coal whatever the request holds.
        whereVO.setBillType(CtrantType.RAW_COAL.getCtrantType());
        return true;
    }

    /**
     * Returns the first supplier row's credit code when the query answers "0000" with rows and
     * that code has text; otherwise the input comes back unchanged. Blank or null input skips the
     * remote call entirely. A non-numeric id makes Long.valueOf throw NumberFormatException.
     */
    private String getCreditNo(String supplierId) {
        if (StringUtils.hasText(supplierId)) {
            UmcPurSupInfoListQryAbilityReqBO umcPurSupInfoListQryAbilityReqBO = new UmcPurSupInfoListQryAbilityReqBO();
            log.debug("根据供应商id查询统一信息社会代码入参：{}", supplierId);
            umcPurSupInfoListQryAbilityReqBO.setSupplierId(Long.valueOf(supplierId));
            UmcPurSupInfoListQryAbilityRspBO umcPurSupInfoListQryAbilityRspBO = umcPurSupInfoListQryAbilityService.qryPurSupInfoList(umcPurSupInfoListQryAbilityReqBO);
            log.debug("根据供应商id查询统一信息社会代码出参：{}", JSON.toJSONString(umcPurSupInfoListQryAbilityRspBO, SerializerFeature.WriteMapNullValue));
            if ("0000".equals(umcPurSupInfoListQryAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(umcPurSupInfoListQryAbilityRspBO.getRows())) {
                String creditNo = umcPurSupInfoListQryAbilityRspBO.getRows().get(0).getCreditNo();
                if (StringUtils.hasText(creditNo)) {
                    return creditNo;
                }
            }
        }
        return supplierId;
    }

    /**
     * Sends the row's summeryHeadId as cgeneralhId and flattens the bvos items of every returned
     * entry into BillDetailInfo copies, matching property names. A null or empty data list, or
     * entries without items, give an empty list rather than null.
     */
    private List<BillDetailInfo> getDetailFromErp(BusiGetPriceSettlementSummaryInfoRspBO infoRspBO) {
        List<BillDetailInfo> billDetailInfos = new ArrayList<>();
        BusiOriginalDocumentDetailReqBO erpReqBo = new BusiOriginalDocumentDetailReqBO();
        erpReqBo.setCgeneralhId(infoRspBO.getSummeryHeadId());
        BusiOriginalDocumentDetailRspBO originalDocumentDetailErp = purchaseStorageConsumptionSummaryService.getOriginalDocumentDetailErp(erpReqBo);
        if (null != originalDocumentDetailErp.getDataList() && originalDocumentDetailErp.getDataList().size() != 0) {
            List<BusiOriginalDocumentDetailErpRspBO> dataList = originalDocumentDetailErp.getDataList();
            for (BusiOriginalDocumentDetailErpRspBO detailErpRspBO : dataList) {
                List<BusiOriginalDocumentDetailItem> bvos = detailErpRspBO.getBvos();
                if (!CollectionUtils.isEmpty(bvos)) {
                    for (BusiOriginalDocumentDetailItem bvo : bvos) {
                        BillDetailInfo billDetailInfo = new BillDetailInfo();
                        BeanUtils.copyProperties(bvo, billDetailInfo);
                        billDetailInfos.add(billDetailInfo);
                    }
                }
            }
        }
        return billDetailInfos;
    }
}
