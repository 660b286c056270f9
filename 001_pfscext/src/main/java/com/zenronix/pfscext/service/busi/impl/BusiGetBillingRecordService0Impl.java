/*
 * Answers the billing-record (merged invoicing) query for one supplier or one purchasing
 * department. getBillingRecord checks the request and folds the incoming type code into one of
 * three groups. It then swaps the pay-type code for its dictionary description and the supplier id
 * for a UMC credit code. If any filter field is set, getPageByCondition starts from original
 * documents and works up to merge batches; otherwise merge records are paged directly and their
 * documents are found through the summary table. Both paths rewrite the request object in place,
 * convert entities with fastjson round trips, attach each batch's documents with nulls written as
 * "", and read paging totals from the Page passed to the mapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.ohaotian.plugin.db.Page;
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
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillMergeInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.vo.GetOriginalDocumentsInfoVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umcext.ability.supplier.UmcPurSupInfoListQryAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityRspBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class BusiGetBillingRecordService0Impl implements BusiGetBillingRecordService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetBillingRecordService0Impl.class);

    @Autowired
    private BillMergeInfoMapper billMergeInfoMapper;

    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;

    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;

    @Autowired
    private FscDictionaryBusiService fscDictionaryBusiService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcPurSupInfoListQryAbilityService umcPurSupInfoListQryAbilityService;

    /**
     * Dictionary parent code that getDicCode uses to fetch the pay-type entries.
     */
    private final String PCODE = "APPLY_ARGEE_PAY_TYPE";

    @Override
    public BusiGetBillingRecordRspBO getBillingRecord(BusiGetBillingRecordReqBO reqBO) {
        log.info("查询开票记录入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        // The type is required. "".equals(null) is false, so a null type still reaches the second
        // test and is rejected there.
        if ("".equals(reqBO.getType()) || null == reqBO.getType()) {
            throw new PfscExtBusinessException("失败", "采购入库类型不能为空");
        }
        // A flag of "1" scopes the query to a department and needs purDeptId. Any other flag
        // value, null included, scopes it to a supplier and needs supplierId, so exactly one of
        // the two ids is enforced.
        if ("1".equals(reqBO.getIsProfessionalOrgExt()) && null == reqBO.getPurDeptId()) {
            throw new PfscExtBusinessException("失败", "采购部门id不能为空");
        }
        if (!"1".equals(reqBO.getIsProfessionalOrgExt()) && null == reqBO.getSupplierId()) {
            throw new PfscExtBusinessException("失败", "供应商编号不能为空");
        }
        String type = reqBO.getType();
        // Folds the type into the group the mappers filter on: RAW_COAL or CHEMICAL become "1",
        // CHEMICAL_STORE or NON_HOSTED become "2", and any other code, unknown ones included,
        // becomes "3". The raw value stays only in the local type.
        if(CtrantType.RAW_COAL.getCode().equals(type) || CtrantType.CHEMICAL.getCode().equals(type)){
            reqBO.setType("1");
        }else if(CtrantType.CHEMICAL_STORE.getCode().equals(type) || CtrantType.NON_HOSTED.getCode().equals(type)){
            reqBO.setType("2");
        }else{
            reqBO.setType("3");
        }
        // Runs before the filter test below. A non-blank pay type sends the request down the
        // condition path either way, but the value passed on is the dictionary description when a
        // matching entry exists.
        String ptype =  getDicCode(reqBO);
        reqBO.setPayType(ptype);
        // A blank supplier id skips the lookup and stays as it is. Otherwise the id is replaced by
        // the credit code when UMC returns one.
        reqBO.setSupplierId(getCreditNoFromUMC(reqBO.getSupplierId()));

        // A non-blank value in any one of these seven fields switches to the document-driven path.
        // Merge records are paged directly only when all seven are blank.
        if(StringUtils.hasText(reqBO.getDocumentNo())
        || StringUtils.hasText(reqBO.getSettlementSupplier())
        || StringUtils.hasText(reqBO.getPayType())
        || StringUtils.hasText(reqBO.getCoalSupplierId())
        || StringUtils.hasText(reqBO.getWarehouseId())
        || StringUtils.hasText(reqBO.getCtrantTypeId())
        || StringUtils.hasText(reqBO.getMaterialCode())) {
            return getPageByCondition(reqBO);
        }

        // These defaults describe an empty result (zero records, one page, page one). They are
        // overwritten only when merge records come back.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        BusiGetBillingRecordRspBO rspBO = new BusiGetBillingRecordRspBO();
        rspBO.setRecordsTotal(0);  // 总记录数
        rspBO.setTotal(1);  //总页数
        rspBO.setPageNo(1); // 当前页
        //开票信息汇总主表
        List<BillMergeInfo> billMergeInfos = billMergeInfoMapper.selectPage(reqBO, page, reqBO.getType());
        //构建最终返回结果集
        List<BillingRecordRspBO> billingRecordRspBOS = new ArrayList<>();

        // 单据分账无数据直接返回空
        if (billMergeInfos.size() != 0) {
            // The fastjson serialize-then-parse step copies each BillMergeInfo into a
            // BillingRecordRspBO by matching property names. Properties with no counterpart are
            // dropped.
            billingRecordRspBOS.addAll(JSON.parseArray(JSON.toJSONString(billMergeInfos), BillingRecordRspBO.class));
            //组装查询参数-合并批次号
            List<String> mergeNoList = billMergeInfos.stream().map(BillMergeInfo::getMergeSetNo).collect(Collectors.toList());
            //根据合并批次号查询分账单据编号(原始单据单编号)
            List<String> statementNos = billSummaryInfoMapper.selectDocNoByMergeNo(mergeNoList);
            // With no statement numbers, the rows go back without document lists and with status
            // and invoice type left untranslated.
            if (statementNos.size() != 0) {
                //查询原始单据相关信息
                List<GetOriginalDocumentsInfoVO> documentsInfoVOS = originalDocumentsInfoMapper.selectUnionListByStatementNos(statementNos);
                // Indexes documents by document number for the lookup in each batch.
                // Collectors.toMap throws IllegalStateException if two documents share a number.
                Map<String, GetOriginalDocumentsInfoVO> documentsInfoVOMap = documentsInfoVOS
                        .stream()
                        .collect(Collectors.toMap(GetOriginalDocumentsInfoVO::getDocumentNo, documentsInfoVO -> documentsInfoVO));
                // 循环给合并开票实体赋值列表信息
                for (BillingRecordRspBO billMergeInfo : billingRecordRspBOS) {
                    //查询分账汇总表-用于查询原始单据单号
                    List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.selectByMergeNo(billMergeInfo.getMergeSetNo());
                    //【原始单据单号】
                    HashSet<String> documentsNOs = new HashSet<>();
                    //根据原始单据单编号-给列表赋值
                    billSummaryInfos.forEach(billSummaryInfo -> {
                        // The summary's statementNo is used as the key into documentsInfoVOMap.
                        // The HashSet drops repeats, so each document appears once per batch, in
                        // no fixed order.
                        String documentNo = billSummaryInfo.getStatementNo();
                        documentsNOs.add(documentNo);
                    });
                    List<GetOriginalDocumentsInfoVO> documentsInfoVOList = new ArrayList<>();

                    for (String documentsNO : documentsNOs) {
                        GetOriginalDocumentsInfoVO getOriginalDocumentsInfoVO = documentsInfoVOMap.get(documentsNO);
                        documentsInfoVOList.add(getOriginalDocumentsInfoVO);
                        // The supplier name comes from documents that carry a supplier id. When
                        // several do, the last one iterated wins.
                        if (StringUtils.hasText(getOriginalDocumentsInfoVO.getSupplierId())) {
                            billMergeInfo.setSupplier(getOriginalDocumentsInfoVO.getSupplier());
                        }
                    }
                    // 处理null值转换成"" 作返回
                    String jsonString = JSON.toJSONString(documentsInfoVOList, filter);
                    // Passing through JSON with filter turns null fields into "" before they are
                    // mapped to BillMergeInfoVO.
                    List<BillMergeInfoVO> billMergeInfoVOS = JSON.parseArray(jsonString, BillMergeInfoVO.class);
                    billMergeInfo.setMergeInfoList(billMergeInfoVOS);
                    // The status code gets a description field. invoiceType is overwritten in
                    // place with its description, so the row no longer carries the code.
                    billMergeInfo.setInvoiceStatusDesc(FscBillStatus.getInstance(billMergeInfo.getInvoiceStatus()).getDescr());
                    billMergeInfo.setInvoiceType(InvoiceType.getInstance(billMergeInfo.getInvoiceType()).getDescr());

                }
            }
            log.debug("分页实体：{}", JSON.toJSONString(page));
            // Totals are read from the Page object that was passed to selectPage.
            rspBO.setRecordsTotal(page.getTotalCount());  // 总记录数
            rspBO.setTotal(page.getTotalPages());  //总页数
            rspBO.setPageNo(page.getPageNo()); // 当前页
        }

        rspBO.setRows(billingRecordRspBOS);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 调用统一信息中心接口查询供应商的统一社会信用代码，查不到时返回原供应商id
     */
    private String getCreditNoFromUMC(String supplierId) {
        // A blank id skips the remote call and is returned unchanged, so null stays null. For a
        // non-numeric id, Long.valueOf throws NumberFormatException.
        if (StringUtils.hasText(supplierId)) {
            UmcPurSupInfoListQryAbilityReqBO umcPurSupInfoListQryAbilityReqBO = new UmcPurSupInfoListQryAbilityReqBO();
            log.debug("根据供应商id查询统一信息社会代码入参：{}", supplierId);
            umcPurSupInfoListQryAbilityReqBO.setSupplierId(Long.valueOf(supplierId));
            UmcPurSupInfoListQryAbilityRspBO umcPurSupInfoListQryAbilityRspBO = umcPurSupInfoListQryAbilityService.qryPurSupInfoList(umcPurSupInfoListQryAbilityReqBO);
            log.debug("根据供应商id查询统一信息社会代码出参：{}", JSON.toJSONString(umcPurSupInfoListQryAbilityRspBO, SerializerFeature.WriteMapNullValue));
            // Only the first row's credit code is used, and only when the response code is "0000"
            // and rows are present. A blank credit code also falls back to the original id.
            if ("0000".equals(umcPurSupInfoListQryAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(umcPurSupInfoListQryAbilityRspBO.getRows())) {
                String creditNo = umcPurSupInfoListQryAbilityRspBO.getRows().get(0).getCreditNo();
                if (StringUtils.hasText(creditNo)) {
                    return creditNo;
                }
            }
        }
        return supplierId;
    }

    private String getDicCode(BusiGetBillingRecordReqBO reqBO) {
        String payType = reqBO.getPayType();
        // The dictionary is queried only when a pay type is given. Otherwise the blank value is
        // returned as it is.
        if (StringUtils.hasText(payType)) {
            // 调用接口查询字典表
            FscDictionaryBusiReqBo fscDictionaryBusiReqBo = new FscDictionaryBusiReqBo();
            fscDictionaryBusiReqBo.setpCode(PCODE);
            FscDictionaryBusiRspBo fscDictionaryBusiRspBo = fscDictionaryBusiService.qryDic(fscDictionaryBusiReqBo);
            log.info("查询合同付款方式:{}", JSON.toJSONString(fscDictionaryBusiReqBo, SerializerFeature.WriteMapNullValue));
            // Keeps the dictionary rows whose code equals the pay type exactly. The first match's
            // description, trimmed, replaces the code: a pay type "X" with a row {code "X",
            // descrip " cash "} gives "cash".
            if(StringUtils.hasText(reqBO.getPayType()) && !CollectionUtils.isEmpty(fscDictionaryBusiRspBo.getRows())){
                List<FscDictionaryBusiRspDataBo> collect =
                    fscDictionaryBusiRspBo.getRows().stream().filter(row -> row.getCode().equals(payType)).collect(Collectors.toList());
                if(!CollectionUtils.isEmpty(collect)){
                    return collect.get(0).getDescrip().trim();
                }
            }
        }
        // With no matching row or an empty dictionary, the pay-type code is returned unchanged.
        return reqBO.getPayType();
    }

    /**
     * Document-driven search: find original documents matching the filters, load their summaries,
     * and keep the batch numbers of summaries that are not NOT_INVOICED. It then pages merge
     * records by those batch numbers and attaches each batch's documents.
     */
    private BusiGetBillingRecordRspBO getPageByCondition(BusiGetBillingRecordReqBO reqBO) {
        BusiGetBillingRecordRspBO rspBO = new BusiGetBillingRecordRspBO();
        String supplierId = reqBO.getSupplierId();
        // When the type group is "1" and a supplier is given, the supplier filter moves to
        // coalSupplierId, so the mapper matches on that field instead.
        if(reqBO.getType() == "1"
                && StringUtils.hasText(supplierId)){
            reqBO.setSupplierId(null);
            reqBO.setCoalSupplierId(supplierId);
        }
        List<GetOriginalDocumentsInfoVO> documentsInfoVOS = originalDocumentsInfoMapper.selectByBillingRecordReqBO(reqBO);
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        rspBO.setRecordsTotal(0);  // 总记录数
        rspBO.setPageNo(1); // 当前页
        rspBO.setTotal(1);  //总页数
        //构建最终返回结果集
        List<BillingRecordRspBO> billingRecordRspBOS = new ArrayList<>();
        // If no documents match, the defaults above are returned with no rows.
        if (documentsInfoVOS.size() != 0) {
            //原始单据编号
            List<String> documentsNoList = documentsInfoVOS.stream().map(GetOriginalDocumentsInfoVO::getDocumentNo).collect(Collectors.toList());

            //根据原始单据编号查询分账汇总信息
            List<BillSummaryInfo>billSummaryInfos = billSummaryInfoMapper.selectByDocumentNos(documentsNoList);
            // distinct removes batch numbers that repeat across summaries, so each merge record is
            // requested once.
            if (billSummaryInfos.size() != 0) {
                //合并批次号【已开票】
                List<String> mergeNoList = billSummaryInfos
                        .stream()
                        .filter(billSummaryInfo -> !FscBillStatus.NOT_INVOICED.getCode().equals(billSummaryInfo.getInvoiceStatus()))
                        .map(BillSummaryInfo::getMergeSetNo)
                        .distinct()
                        .collect(Collectors.toList());
                //按合并批次号分页查询合并开票信息
                List<BillMergeInfo> billMergeInfos = billMergeInfoMapper.selectPageByMergeNo(mergeNoList, page);

                billingRecordRspBOS.addAll(JSON.parseArray(JSON.toJSONString(billMergeInfos), BillingRecordRspBO.class));

                for (BillingRecordRspBO billingRecordRspBO : billingRecordRspBOS) {
                    String mergeSetNo = billingRecordRspBO.getMergeSetNo();
                    List<GetOriginalDocumentsInfoVO> documentsInfoVOList = new ArrayList<>();
                    // With a document-number filter, documentsInfoVOS holds only the matching
                    // documents, so the batch's full document list is reloaded from its summaries.
                    // Without that filter, the documents already loaded are narrowed to this
                    // batch.
                    if (StringUtils.hasText(reqBO.getDocumentNo())) {
                        List<BillSummaryInfo> summaryInfos = billSummaryInfoMapper.selectByMerges(Arrays.asList(mergeSetNo));
                        List<String> statementNos = summaryInfos
                                .stream()
                                .map(BillSummaryInfo::getStatementNo)
                                .collect(Collectors.toList());
                        List<GetOriginalDocumentsInfoVO> infoVOS = originalDocumentsInfoMapper.selectUnionListByDocumentNos(statementNos);
                        documentsInfoVOList.addAll(infoVOS);
                    } else {
                        List<String> documentsNos = billSummaryInfos
                                .stream()
                                .filter(billSummaryInfo -> mergeSetNo.equals(billSummaryInfo.getMergeSetNo()))
                                .map(BillSummaryInfo::getStatementNo)
                                .distinct()
                                .collect(Collectors.toList());
                        List<GetOriginalDocumentsInfoVO> infoVOS = documentsInfoVOS.stream()
                                .filter(documentsInfo -> documentsNos.contains(documentsInfo.getDocumentNo()))
                                .collect(Collectors.toList());
                        documentsInfoVOList.addAll(infoVOS);
                    }
                    // 处理null值转换成"" 作返回
                    String jsonString = JSON.toJSONString(documentsInfoVOList, filter);
                    List<BillMergeInfoVO> billMergeInfoVOS = JSON.parseArray(jsonString, BillMergeInfoVO.class);
                    billingRecordRspBO.setMergeInfoList(billMergeInfoVOS);
                    billingRecordRspBO.setInvoiceStatusDesc(FscBillStatus.getInstance(billingRecordRspBO.getInvoiceStatus()).getDescr());
                    billingRecordRspBO.setInvoiceType(InvoiceType.getInstance(billingRecordRspBO.getInvoiceType()).getDescr());
                    // Supplier and supplier id are taken from the last document in the list. An
                    // empty list leaves the values copied from the merge record.
                    if (!CollectionUtils.isEmpty(documentsInfoVOList)) {
                        for (GetOriginalDocumentsInfoVO vo : documentsInfoVOList) {
                            billingRecordRspBO.setSupplier(vo.getSupplier());
                            billingRecordRspBO.setSupplierId(vo.getSupplierId());
                        }
                    }
                }

            }
            log.debug("分页实体：{}", JSON.toJSONString(page));
            rspBO.setRecordsTotal(page.getTotalCount());  // 总记录数
            rspBO.setTotal(page.getTotalPages());  //总页数
            rspBO.setPageNo(page.getPageNo()); // 当前页
        }
        rspBO.setRows(billingRecordRspBOS);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * fastjson ValueFilter used by both paths: every null property value is written as "" during
     * serialization, and other values pass through unchanged.
     */
    ValueFilter filter = new ValueFilter() {
        @Override
        public Object process(Object obj, String s, Object v) {
            if (v == null)
                return "";
            return v;
        }
    };
}
