/*
 * Answers billing-record queries by checking the request, rewriting its pay type and supplier
 * fields into their dictionary and UMC forms, and then taking one of two routes. With no filters
 * set, it pages merge records directly. With filters set, it first finds matching original
 * documents and then pages the merge records linked to them. Both routes copy merge entities into
 * response rows, attach the linked original documents through the effective summary-invoice links,
 * look up a supplier name from UMC, and turn status and invoice-type codes into descriptions. The
 * request object is changed in place along the way, so each rewrite must happen before the step
 * that reads it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.aop.annotation.FscCommitDateLimit;
import com.zenronix.pfscext.api.busi.BusiGetBillingRecordService;
import com.zenronix.pfscext.api.busi.FscDictionaryBusiService;
import com.zenronix.pfscext.api.busi.bo.BillingRecordRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillingRecordReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillingRecordRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiReqBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiRspBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiRspDataBo;
import com.zenronix.pfscext.api.busi.vo.BillMergeInfoVO;
import com.zenronix.pfscext.dao.BillMergeInfoMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoInvoiceMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillMergeInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoInvoiceConditionVO;
import com.zenronix.pfscext.dao.vo.GetOriginalDocumentsInfoVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umcext.ability.supplier.UmcPurSupInfoListQryAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcPurQrySupInfoListBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityRspBO;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetBillingRecordService.class)
public class BusiGetBillingRecordServiceImpl implements BusiGetBillingRecordService {

    /**
     * Dictionary parent code that getDicCode sends to fetch the list of payment-type entries.
     */
    private static final Logger log = LoggerFactory.getLogger(BusiGetBillingRecordServiceImpl.class);

    @Autowired
    private BillMergeInfoMapper billMergeInfoMapper;

    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;

    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;

    @Autowired
    private BillSummaryInfoInvoiceMapper billSummaryInfoInvoiceMapper;

    @Autowired
    private FscDictionaryBusiService fscDictionaryBusiService;

    /**
     * Remote supplier service used by both UMC lookups: id to credit number, and credit number to
     * supplier name.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcPurSupInfoListQryAbilityService umcPurSupInfoListQryAbilityService;

    private final String PCODE = "APPLY_ARGEE_PAY_TYPE";

    /**
     * Checks run in order: type must be non-blank and known to CtrantType, then
     * isProfessionalOrgExt "1" needs purDeptId and "2" needs supplierId. Any other value of
     * isProfessionalOrgExt returns an empty successful page without touching the database.
     */
    @FscCommitDateLimit(fieldName = "startDate")
    @Override
    public BusiGetBillingRecordRspBO getBillingRecord(BusiGetBillingRecordReqBO reqBO) {
        log.info("查询开票记录入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("失败", "采购入库类型不能为空");
        }
        if (CtrantType.getInstance(reqBO.getType()) == null) {
            throw new PfscExtBusinessException("失败", "采购入库类型未知");
        }
        if ("1".equals(reqBO.getIsProfessionalOrgExt()) && null == reqBO.getPurDeptId()) {
            throw new PfscExtBusinessException("失败", "采购部门id不能为空");
        }
        if ("2".equals(reqBO.getIsProfessionalOrgExt()) && null == reqBO.getSupplierId()) {
            throw new PfscExtBusinessException("失败", "供应商编号不能为空");
        }
        //如果不是1/2，则直接返回空数据、第一页、0条、0页
        if (!("1".equals(reqBO.getIsProfessionalOrgExt()) || "2".equals(reqBO.getIsProfessionalOrgExt()))) {
            // Unlike the two query routes, which start total at 1, this early reply reports total
            // 0.
            BusiGetBillingRecordRspBO rspBO = new BusiGetBillingRecordRspBO();
            rspBO.setRows(new ArrayList<>());
            rspBO.setRecordsTotal(0);
            rspBO.setTotal(0);
            rspBO.setPageNo(1);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        }
        // The pay type is swapped for its dictionary description before the emptiness check, so
        // the query routes filter by description, not by code.
        String ptype = getDicCode(reqBO);
        reqBO.setPayType(ptype);
        // After this, supplierId holds the UMC credit number when one is found, and the original
        // id otherwise; getPageByCondition relies on this.
        reqBO.setSupplierId(getCreditNoFromUMC(reqBO.getSupplierId()));
        // True only when every listed filter is blank. Paging fields, type, isProfessionalOrgExt
        // and purDeptId are not checked, so a request carrying only purDeptId still takes the
        // default route.
        boolean emptyFlag = !StringUtils.hasText(reqBO.getDocumentNo()) && !StringUtils.hasText(reqBO.getSettlementSupplier())
                && !StringUtils.hasText(reqBO.getPayType())
                && !StringUtils.hasText(reqBO.getCoalSupplierId()) && !StringUtils.hasText(reqBO.getWarehouseId())
                && !StringUtils.hasText(reqBO.getCtrantTypeId()) && !StringUtils.hasText(reqBO.getStartDate())
                && !StringUtils.hasText(reqBO.getEndDate()) && !StringUtils.hasText(reqBO.getPreparedDate2St()) && !StringUtils.hasText(reqBO.getPreparedDate2End())
                && !StringUtils.hasText(reqBO.getSupplierId()) && !StringUtils.hasText(reqBO.getMaterialCode()) && !StringUtils.hasText(reqBO.getInvoceCode())
                && !StringUtils.hasText(reqBO.getMinePointId2()) && !StringUtils.hasText(reqBO.getAreaId2());
        if (emptyFlag) {
            // Replaces the request code with CtrantType's ctrantType value, which is the form the
            // mapper query receives.
            reqBO.setType(CtrantType.getInstance(reqBO.getType()).getCtrantType());
            return getBillingRecordDefault(reqBO);
        }
        return getPageByCondition(reqBO);
    }

    /**
     * Default route, used when no filter is set: pages merge records by type, then enriches each
     * row. If no links or statement numbers are found, the rows are still returned, but without
     * merge info or descriptions.
     */
    private BusiGetBillingRecordRspBO getBillingRecordDefault(BusiGetBillingRecordReqBO reqBO) {

        // 分页实体
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        log.debug("分页实体：{}", JSON.toJSONString(page));
        BusiGetBillingRecordRspBO rspBO = new BusiGetBillingRecordRspBO();
        // Placeholder totals stay in place when the page comes back empty; real totals are copied
        // from page only when rows exist.
        rspBO.setRecordsTotal(0);
        rspBO.setTotal(1);
        rspBO.setPageNo(1);
        List<BillMergeInfo> billMergeInfos = billMergeInfoMapper.selectPage(reqBO, page, reqBO.getType());
        List<BillingRecordRspBO> billingRecordRspBOS = new ArrayList<>();
        if (billMergeInfos.size() != 0) {
            // 从mergeNo开票汇总+待开、已开票关系查询
            billingRecordRspBOS.addAll(JSON.parseArray(JSON.toJSONString(billMergeInfos), BillingRecordRspBO.class));

            List<String> mergeNoList = billMergeInfos.stream().map(BillMergeInfo::getMergeSetNo).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(mergeNoList)) {
                BillSummaryInfoInvoiceConditionVO conditionVO = new BillSummaryInfoInvoiceConditionVO();
                conditionVO.setMergeNoInList(new ArrayList<>(mergeNoList));
                // Only links in the effective state are read, so links that are not in effect
                // never attach documents.
                conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                List<BillSummaryInfoInvoicePO> summaryInfoInvoicePOS = billSummaryInfoInvoiceMapper.selectListCondition(conditionVO);
                // Statement numbers are de-duplicated so each original document is fetched once.
                // The grouping gives mergeSetNo, then orgCodeStatementNo, then its links.
                List<String> orgCodeStatementNoList =
                        summaryInfoInvoicePOS.stream().map(BillSummaryInfoInvoicePO::getOrgCodeStatementNo).distinct().collect(Collectors.toList());
                Map<String, Map<String, List<BillSummaryInfoInvoicePO>>> summaryInfoInvoicePOMap =
                        summaryInfoInvoicePOS.stream().collect(Collectors.groupingBy(BillSummaryInfoInvoicePO::getMergeSetNo,
                                Collectors.groupingBy(BillSummaryInfoInvoicePO::getOrgCodeStatementNo)));
                if (!CollectionUtils.isEmpty(orgCodeStatementNoList)) {
                    List<GetOriginalDocumentsInfoVO> documentsInfoVOS =
                            originalDocumentsInfoMapper.listOriginalDocumentByOrgCodeDocumentNo(orgCodeStatementNoList);
                    // When two documents share a document number, the merge function keeps the
                    // later one.
                    Map<String, GetOriginalDocumentsInfoVO> documentsInfoVOMap =
                            documentsInfoVOS.stream().collect(Collectors.toMap(GetOriginalDocumentsInfoVO::getOrgCodeDocumentNo, item -> item,
                                    (oldItem, newItem) -> newItem));
                    for (BillingRecordRspBO billingRecord : billingRecordRspBOS) {
                        // The row's supplierId is sent to UMC as a credit number; the name is used
                        // when found, otherwise the same value is returned and stored.
                        billingRecord.setCoalSupplierName(getCreditNoFromUMCForName(billingRecord.getSupplierId()));//设置煤炭供应商名称
                        Map<String, List<BillSummaryInfoInvoicePO>> infoInvoicePOList = summaryInfoInvoicePOMap.get(billingRecord.getMergeSetNo());
                        List<GetOriginalDocumentsInfoVO> documentsInfoVOList = new ArrayList<>();
                        if (!CollectionUtils.isEmpty(infoInvoicePOList)) {
                            for (Map.Entry<String, List<BillSummaryInfoInvoicePO>> entry : infoInvoicePOList.entrySet()) {
                                // Each statement number grouped under this merge adds its
                                // document, and supplier is overwritten for each document whose
                                // supplierId is non-blank, so the last such entry in map iteration
                                // order wins.
                                GetOriginalDocumentsInfoVO documentsInfoVO = documentsInfoVOMap.get(entry.getKey());
                                documentsInfoVOList.add(documentsInfoVO);
                                if (StringUtils.hasText(documentsInfoVO.getSupplierId())) {
                                    billingRecord.setSupplier(documentsInfoVO.getSupplier());
                                }
                            }
                        }
                        // The shared filter writes null properties as empty strings before the
                        // documents are parsed as BillMergeInfoVO; an empty list serialises to []
                        // and gives an empty list.
                        String jsonString = JSON.toJSONString(documentsInfoVOList, filter, SerializerFeature.EMPTY);
                        List<BillMergeInfoVO> billMergeInfoVOS = JSON.parseArray(jsonString, BillMergeInfoVO.class);
                        billingRecord.setMergeInfoList(billMergeInfoVOS);
                        //设置状态描述
                        billingRecord.setInvoiceStatusDesc(FscBillStatus.getInstance(billingRecord.getInvoiceStatus()).getDescr());
                        // invoiceType is replaced in place by its description, so the row no
                        // longer carries the code.
                        billingRecord.setInvoiceType(InvoiceType.getInstance(billingRecord.getInvoiceType()).getDescr());
                    }

                }
            }
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setPageNo(page.getPageNo());
        }
        rspBO.setRows(billingRecordRspBOS);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Turns a numeric supplier id into its credit number through UMC. Blank input, a non-success
     * reply, no rows, or a blank credit number all return the input unchanged. A non-blank,
     * non-numeric id throws NumberFormatException from Long.valueOf. Only the first returned row
     * is used.
     */
    private String getCreditNoFromUMC(String supplierId) {
        if (StringUtils.hasText(supplierId)) {
            UmcPurSupInfoListQryAbilityReqBO umcPurSupInfoListQryAbilityReqBO = new UmcPurSupInfoListQryAbilityReqBO();
            log.debug("根据供应商id查询统一信息社会代码入参：{}", supplierId);
            umcPurSupInfoListQryAbilityReqBO.setSupplierId(Long.valueOf(supplierId));
            UmcPurSupInfoListQryAbilityRspBO umcPurSupInfoListQryAbilityRspBO =
                    umcPurSupInfoListQryAbilityService.qryPurSupInfoList(umcPurSupInfoListQryAbilityReqBO);
            log.debug("根据供应商id查询统一信息社会代码出参：{}", JSON.toJSONString(umcPurSupInfoListQryAbilityRspBO,
                    SerializerFeature.WriteMapNullValue));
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
     * Reverse lookup by credit number that returns the first row's supplier name, or the input
     * unchanged on blank input, a failed reply, no rows or a blank name.
     */
    private String getCreditNoFromUMCForName(String creditNo) {
        if (StringUtils.hasText(creditNo)) {
            UmcPurSupInfoListQryAbilityReqBO umcPurSupInfoListQryAbilityReqBO = new UmcPurSupInfoListQryAbilityReqBO();
            log.error("根据供应商统一代码查询供应商名称入参：{}", creditNo);
            umcPurSupInfoListQryAbilityReqBO.setCreditNo(creditNo);
            UmcPurSupInfoListQryAbilityRspBO umcPurSupInfoListQryAbilityRspBO =
                    umcPurSupInfoListQryAbilityService.qryPurSupInfoList(umcPurSupInfoListQryAbilityReqBO);
            log.error("根据供应商统一代码查询供应商名称出参：{}", JSON.toJSONString(umcPurSupInfoListQryAbilityRspBO,
                    SerializerFeature.WriteMapNullValue));
            if ("0000".equals(umcPurSupInfoListQryAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(umcPurSupInfoListQryAbilityRspBO.getRows())) {
                String supplierName = umcPurSupInfoListQryAbilityRspBO.getRows().get(0).getSupplierName();
                if (StringUtils.hasText(supplierName)) {
                    return supplierName;
                }
            }
        }
        return creditNo;
    }

    /**
     * Fetches all entries under PCODE and returns the trimmed description of the first whose code
     * equals payType. For example, payType "A" with an entry of code "A" and description " B "
     * returns "B". A blank pay type, or one with no matching code, is returned unchanged without
     * further work.
     */
    private String getDicCode(BusiGetBillingRecordReqBO reqBO) {
        String payType = reqBO.getPayType();
        if (StringUtils.hasText(payType)) {
            FscDictionaryBusiReqBo fscDictionaryBusiReqBo = new FscDictionaryBusiReqBo();
            fscDictionaryBusiReqBo.setpCode(PCODE);
            FscDictionaryBusiRspBo fscDictionaryBusiRspBo = fscDictionaryBusiService.qryDic(fscDictionaryBusiReqBo);
            log.info("查询合同付款方式:{}", JSON.toJSONString(fscDictionaryBusiReqBo, SerializerFeature.WriteMapNullValue));
            if (StringUtils.hasText(reqBO.getPayType())) {
                if (!CollectionUtils.isEmpty(fscDictionaryBusiRspBo.getRows())) {
                    List<FscDictionaryBusiRspDataBo> collect = fscDictionaryBusiRspBo.getRows().stream().filter(row -> row.getCode().equals(payType)).
                            collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(collect)) {
                        return collect.get(0).getDescrip().trim();
                    }
                }
            }
        }
        return reqBO.getPayType();
    }


    /**
     * Filter route. It rewrites date bounds to full-day limits, turns supplier ids into credit
     * numbers, adjusts conditions by type, and queries every matching original document. It then
     * expands to all merges linked to those documents and pages those merges.
     */
    private BusiGetBillingRecordRspBO getPageByCondition(BusiGetBillingRecordReqBO reqBO) {
        BusiGetBillingRecordRspBO rspBO = new BusiGetBillingRecordRspBO();
        // Captured before the settlement and coal supplier rewrites; the caller has already
        // changed it to a credit number where UMC knew one.
        String supplierId = reqBO.getSupplierId();
        // Each incoming date must match this pattern, or LocalDateTime.parse throws
        // DateTimeParseException.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        //预计到货日期起（后台拼接时分秒）
        if (StringUtils.hasText(reqBO.getStartDate())) {
            DateTimeFormatter formatterStart = DateTimeFormatter.ofPattern("yyyy-MM-dd 00:00:00");
            // The digits in the output pattern are printed as literal text, so the time of day
            // becomes 00:00:00 and the date part is kept.
            reqBO.setStartDate(LocalDateTime.parse(reqBO.getStartDate(), formatter).format(formatterStart));
        }
        //预计到货日期止（后台拼接时分秒）
        if (StringUtils.hasText(reqBO.getEndDate())) {
            DateTimeFormatter formatterEnd = DateTimeFormatter.ofPattern("yyyy-MM-dd 23:59:59");
            // The upper bound keeps its date and takes time 23:59:59, which covers the whole final
            // day.
            reqBO.setEndDate(LocalDateTime.parse(reqBO.getEndDate(), formatter).format(formatterEnd));
        }
        //制单日期起（后台拼接时分秒）
        if (StringUtils.hasText(reqBO.getPreparedDate2St())) {
            DateTimeFormatter formatterStart = DateTimeFormatter.ofPattern("yyyy-MM-dd 00:00:00");
            reqBO.setPreparedDate2St(LocalDateTime.parse(reqBO.getPreparedDate2St(), formatter).format(formatterStart));
        }
        //制单日期止（后台拼接时分秒）
        if (StringUtils.hasText(reqBO.getPreparedDate2End())) {
            DateTimeFormatter formatterEnd = DateTimeFormatter.ofPattern("yyyy-MM-dd 23:59:59");
            reqBO.setPreparedDate2End(LocalDateTime.parse(reqBO.getPreparedDate2End(), formatter).format(formatterEnd));
        }
        // The settlement supplier moves into settlementSupplierCode as a credit number and the
        // original field is cleared, so the query filters on the code only.
        reqBO.setSettlementSupplierCode(getCreditNoFromUMC(reqBO.getSettlementSupplier()));
        reqBO.setSettlementSupplier(null);
        // The coal supplier filter is converted to a credit number the same way; blank stays
        // blank.
        reqBO.setCoalSupplierId(getCreditNoFromUMC(reqBO.getCoalSupplierId()));
        if (CtrantType.RAW_COAL.getCode().equals(reqBO.getType())) {
            if (StringUtils.hasText(supplierId)) {
                // 直接设为供应商统一社会代码
                reqBO.setSupplierId(null);
                // For this type, a present supplier credit number replaces the settlement supplier
                // code set just above, and the supplierId filter is dropped.
                reqBO.setSettlementSupplierCode(supplierId);
            }
        } else if (CtrantType.CHEMICAL.getCode().equals(reqBO.getType())
                || CtrantType.CHEMICAL_STORE.getCode().equals(reqBO.getType())) {
            // 无需调整查询条件
        } else if (CtrantType.NON_HOSTED.getCode().equals(reqBO.getType())) {
            // 无需调整查询条件
        } else if (CtrantType.HOSTED.getCode().equals(reqBO.getType())) {
            if (StringUtils.hasText(reqBO.getStartDate())) {
                // For HOSTED, the already-normalised bounds move to the sum-date fields and the
                // plain fields are cleared, so the query filters on the sum dates instead.
                reqBO.setSumStartDate(reqBO.getStartDate());
                reqBO.setStartDate(null);
            }
            if (StringUtils.hasText(reqBO.getEndDate())) {
                reqBO.setSumEndDate(reqBO.getEndDate());
                reqBO.setEndDate(null);
            }
        }
        // Conversion happens after the branch above, because those comparisons use the raw request
        // code.
        reqBO.setType(CtrantType.getInstance(reqBO.getType()).getCtrantType());
        // This document query takes no page; paging applies only to the merge query further down.
        List<GetOriginalDocumentsInfoVO> documentsInfoVOS = originalDocumentsInfoMapper.selectByBillingRecordReqBO(reqBO);

        // 分页实体
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        rspBO.setRecordsTotal(0);
        rspBO.setPageNo(1);
        rspBO.setTotal(1);
        List<BillingRecordRspBO> billingRecordRspBOS = new ArrayList<>();
        if (documentsInfoVOS.size() != 0) {
            List<String> orgCodeDocumentNoList = documentsInfoVOS.stream()
                    .map(GetOriginalDocumentsInfoVO::getOrgCodeDocumentNo).collect(Collectors.toList());
            BillSummaryInfoInvoiceConditionVO conditionVO = new BillSummaryInfoInvoiceConditionVO();
            // Links are found by document number, giving the merges that contain at least one
            // filtered document.
            conditionVO.setOrgCodeStatementNoListIn(orgCodeDocumentNoList);
            conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
            List<BillSummaryInfoInvoicePO> billSummaryInfoInvoicePOList = billSummaryInfoInvoiceMapper.selectListCondition(conditionVO);
            if (!CollectionUtils.isEmpty(billSummaryInfoInvoicePOList)) {
                List<String> mergeSetNoList =
                        billSummaryInfoInvoicePOList.stream().map(BillSummaryInfoInvoicePO::getMergeSetNo).distinct().collect(Collectors.toList());
                //主单和子单关系
                BillSummaryInfoInvoiceConditionVO condition = new BillSummaryInfoInvoiceConditionVO();
                // A second query loads every effective link of those merges, including documents
                // the filters did not match.
                condition.setMergeNoInList(mergeSetNoList);
                condition.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                List<BillSummaryInfoInvoicePO> summaryInfoInvoiceAll = billSummaryInfoInvoiceMapper.selectListCondition(condition);
                Map<String, List<BillSummaryInfoInvoicePO>> summaryInfoInvoiceMap =
                        summaryInfoInvoiceAll.stream().collect(Collectors.groupingBy(BillSummaryInfoInvoicePO::getMergeSetNo));

                // The page of merges is limited to the collected merge set numbers and further
                // narrowed by invoceCode; page totals come from this query.
                List<BillMergeInfo> billMergeInfos = billMergeInfoMapper.selectPageByMergeNo(mergeSetNoList,
                        reqBO.getInvoceCode(), page);
                billingRecordRspBOS.addAll(JSON.parseArray(JSON.toJSONString(billMergeInfos), BillingRecordRspBO.class));
                log.error("billingRecordRspBOS的值为==" + JSON.toJSONString(billingRecordRspBOS));
                for (BillingRecordRspBO billingRecord : billingRecordRspBOS) {
                    log.error("开始封装煤炭供应商");
                    billingRecord.setCoalSupplierName(getCreditNoFromUMCForName(billingRecord.getSupplierId()));
                    log.error("结束封装煤炭供应商");
                    List<GetOriginalDocumentsInfoVO> documentsInfoVOList = new ArrayList<>();
                    List<BillSummaryInfoInvoicePO> infoInvoiceSubList = summaryInfoInvoiceMap.get(billingRecord.getMergeSetNo());
                    List<String> orgCodeStatementNos =
                            infoInvoiceSubList.stream().map(BillSummaryInfoInvoicePO::getOrgCodeStatementNo).distinct().collect(Collectors.toList());
                    // With a document number, every document linked to the merge is reloaded by
                    // statement number. Otherwise only documents already returned by the filtered
                    // query are kept.
                    if (StringUtils.hasText(reqBO.getDocumentNo())) {
                        //通过单据编号搜索时只展示对应的原始凭证
                        List<GetOriginalDocumentsInfoVO> infoVOS =
                                originalDocumentsInfoMapper.listOriginalDocumentByOrgCodeDocumentNo(orgCodeStatementNos);
                        documentsInfoVOList.addAll(infoVOS);
                    } else {
                        List<GetOriginalDocumentsInfoVO> infoVOS =
                                documentsInfoVOS.stream().filter(item -> orgCodeStatementNos.contains(item.getOrgCodeDocumentNo()))
                                        .collect(Collectors.toList());
                        documentsInfoVOList.addAll(infoVOS);
                    }
                    String jsonString = JSON.toJSONString(documentsInfoVOList, filter, SerializerFeature.EMPTY);
                    List<BillMergeInfoVO> billMergeInfoVOS = JSON.parseArray(jsonString, BillMergeInfoVO.class);
                    billingRecord.setMergeInfoList(billMergeInfoVOS);
                    //设置状态描述
                    billingRecord.setInvoiceStatusDesc(FscBillStatus.getInstance(billingRecord.getInvoiceStatus()).getDescr());
                    billingRecord.setInvoiceType(InvoiceType.getInstance(billingRecord.getInvoiceType()).getDescr());
                    // supplier and supplierId are overwritten by each document in turn, so the
                    // last document's values remain; the name lookup above has already used the
                    // earlier supplierId.
                    if (!CollectionUtils.isEmpty(documentsInfoVOList)) {
                        for (GetOriginalDocumentsInfoVO vo : documentsInfoVOList) {
                            billingRecord.setSupplier(vo.getSupplier());
                            billingRecord.setSupplierId(vo.getSupplierId());
                        }
                    }
                }
            }
            // Totals are filled only when documents matched; otherwise 0 records, page 1 and total
            // 1 stay.
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setPageNo(page.getPageNo());
        }
        rspBO.setRows(billingRecordRspBOS);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Shared by both routes while serialising documents. A null value becomes an empty string and
     * any other value passes through unchanged.
     */
    ValueFilter filter = new ValueFilter() {
        public Object process(Object obj, String s, Object v) {
            if (v == null) {
                return "";
            }
            return v;
        }
    };
}
