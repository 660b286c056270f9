/*
 * Builds the invoicing view for one or more source documents. It validates the request, then loads
 * each document and its material summary rows. Rows come from the local tables, or from the ERP
 * combination service when a document is not stored locally, and merged documents must share one
 * supplier. Invoice records keyed by the same numbers then give how much of each row can still be
 * invoiced and at what amounts. SHOW requests only compute, while other operations also store the
 * documents and summaries not yet in the database; HOSTED requests skip all of this and go to
 * another implementation of the same interface.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiCheckDetailAndSummeryService;
import com.zenronix.pfscext.api.busi.bo.BillDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BillSummaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckDetailAndSummeryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckDetailAndSummeryRspBO;
import com.zenronix.pfscext.api.busi.bo.OriginalDocumentsInfoRspBO;
import com.zenronix.pfscext.dao.po.BillDetailInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.NInvoiceStatus;
import com.zenronix.pfscext.enums.OperationType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiPurchaseStorageConsumptionSummaryService;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailItem;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailRspBO;
import com.zenronix.pfscext.service.atom.api.FscBillSummaryInfoAtomService;
import com.zenronix.pfscext.service.atom.api.FscBillSummaryInfoInvoiceAtomService;
import com.zenronix.pfscext.service.atom.api.FscOriginalDocumentsInfoAtomService;
import com.zenronix.pfscext.service.comb.api.FscOriginalDocumentsInfoCombService;
import com.zenronix.pfscext.service.comb.bo.FscOriginalDocumentsInfoReqBO;
import com.zenronix.pfscext.service.comb.bo.FscOriginalDocumentsInfoRspBO;
import com.zenronix.pfscext.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class BusiCheckDetailAndSummeryService1Impl implements BusiCheckDetailAndSummeryService {

    private static final Logger log = LoggerFactory.getLogger(BusiCheckDetailAndSummeryService1Impl.class);

    /**
     * ERP client used only in initDataResult, to fetch detail lines for documents whose type has
     * ctrantType value "1".
     */
    @Autowired
    private BusiPurchaseStorageConsumptionSummaryService purchaseStorageConsumptionSummaryService;
    @Autowired
    FscOriginalDocumentsInfoAtomService fscOriginalDocumentsInfoAtomService;

    @Autowired
    FscOriginalDocumentsInfoCombService fscOriginalDocumentsInfoCombService;

    @Autowired
    FscBillSummaryInfoInvoiceAtomService fscBillSummaryInfoInvoiceAtomService;

    @Autowired
    private FscBillSummaryInfoAtomService fscBillSummaryInfoAtomService;

    /**
     * Selected by bean name because this class implements the same interface. The named
     * implementation receives every HOSTED request.
     */
    @Resource(name = "busiCheckDetailAndSummeryServiceImpl")
    private BusiCheckDetailAndSummeryService busiCheckDetailAndSummeryService;

    /**
     * @Description: 查看明细和展示汇总业务处理实现
     */
    @Override
    public BusiCheckDetailAndSummeryRspBO checkDetailAndSummery(BusiCheckDetailAndSummeryReqBO reqBO) {

        // HOSTED requests return the delegate's response unchanged. They skip validation, the
        // local and ERP lookups and all persistence below.
        if (CtrantType.HOSTED.getCode().equals(reqBO.getType())) {
          BusiCheckDetailAndSummeryRspBO rspBO =  busiCheckDetailAndSummeryService.checkDetailAndSummery(reqBO);
          return rspBO;
        }

        // After validation, the type and operation type codes map to known enum values, so
        // ctrantType and operationType below are not null.
        validateArgs(reqBO);
        CtrantType ctrantType = CtrantType.getInstance(reqBO.getType());
        OperationType operationType = OperationType.getInstance(reqBO.getOperationType());
        List<String> documentNoList = reqBO.getDocumentNo();

        // 原始单据从本地查询
        List<OriginalDocumentsInfo> docInfos = fscOriginalDocumentsInfoAtomService.qryListByDocumentNos(documentNoList);
        // If the lookup returns two rows with the same document number, the merge function keeps
        // the later one, so toMap does not throw on duplicates.
        Map<String, OriginalDocumentsInfo> documentNoMap = docInfos.stream().collect(Collectors.toMap(OriginalDocumentsInfo::getDocumentNo, item -> item, (oldValue, newValue) -> newValue));
        Set<String> documentNoSet = docInfos.stream().map(OriginalDocumentsInfo::getDocumentNo).collect(Collectors.toSet());

        // 原始单据信息
        List<OriginalDocumentsInfo> documentsInfoSource = new ArrayList<>();
        // 物料明细信息源数据
        List<BillSummaryInfo> summaryInfoSource = new ArrayList<>();

        List<BillSummaryInfo> summaryInfos = new ArrayList<>();
        // Request order is kept in documentsInfoSource. A number repeated in the request is
        // handled once per occurrence, so its document and summary rows are added again.
        for (String documentNo : documentNoList) {
            // 如果本地有原始单据信息
            if (documentNoSet.contains(documentNo)) {
                documentsInfoSource.add(documentNoMap.get(documentNo));
                List<BillSummaryInfo> list = fscBillSummaryInfoAtomService.qryListByDocumentNo(documentNo);
                summaryInfoSource.addAll(list);
            }
            // 本地没有原始单据信息，则从erp中取
            else if (StringUtils.hasText(documentNo)) {
                // Reached only for a non-blank number that is not stored locally; blank numbers
                // fall through both branches and are skipped without error. The ERP result
                // supplies both the document rows and their summary rows, which reach the database
                // only later through insertOrUpdate, and only for non-SHOW operations.
                FscOriginalDocumentsInfoReqBO documentsInfoReqBO = new FscOriginalDocumentsInfoReqBO();
                documentsInfoReqBO.setDocumentNo(documentNo);
                documentsInfoReqBO.setType(ctrantType.getCode());
                FscOriginalDocumentsInfoRspBO documentsInfoErp = fscOriginalDocumentsInfoCombService.getOriginalDocumentsInfoErp(documentsInfoReqBO);
                documentsInfoSource.addAll(documentsInfoErp.getInfoList());
                summaryInfoSource.addAll(documentsInfoErp.getSummaryInfoList());
            }

        }
        // 合并开票
        if (documentNoList.size() > 1) {
            // The size check counts the request list, so two entries of the same number still
            // trigger the supplier check. An empty documentsInfoSource makes checkMergeBilling
            // throw.
            checkMergeBilling(ctrantType.getCode(), documentsInfoSource);
        }

        // Invoice records are looked up by statement number using the request's document numbers.
        // insertOrUpdate relies on the same match between a summary's statement number and its
        // document number.
        List<BillSummaryInfoInvoicePO> billSummaryInfoInvoicePOS = fscBillSummaryInfoInvoiceAtomService.qryListByStatementNos(documentNoList);

        // SHOW only computes values for display. Every other operation computes summaryInfos first
        // and then persists, because insertOrUpdate saves summaryInfos with the computed fields
        // already set.
        if (OperationType.SHOW.getCode().equals(operationType.getCode())) {
            initShowSummaryData(reqBO, summaryInfoSource, billSummaryInfoInvoicePOS, summaryInfos);
        } else {
            initOtherSummaryData(reqBO, billSummaryInfoInvoicePOS, summaryInfoSource, summaryInfos);
            insertOrUpdate(documentsInfoSource, summaryInfos);
        }
        BusiCheckDetailAndSummeryRspBO rspBO = new BusiCheckDetailAndSummeryRspBO();
        // initDataResult fills rspBO in place, so its return value is not needed here.
        initDataResult(ctrantType, summaryInfos, documentsInfoSource, rspBO);
        return rspBO;
    }

    /**
     * Stores the documents and summary rows that are not yet in the database and leaves existing
     * rows unchanged. Nothing is written when documentsInfoSource is empty, even if summaryInfos
     * has entries.
     */
    public void insertOrUpdate(List<OriginalDocumentsInfo> documentsInfoSource, List<BillSummaryInfo> summaryInfos) {
        if (!CollectionUtils.isEmpty(documentsInfoSource)) {
            List<String> documentNos = documentsInfoSource.stream().map(OriginalDocumentsInfo::getDocumentNo).distinct().collect(Collectors.toList());
            List<String> documentNoList = fscOriginalDocumentsInfoAtomService.qryListDocumentNo(documentNos);
            // set holds the numbers that the batch lookup returns. Documents whose number is in it
            // count as already stored and are not inserted.
            Set<String> set = documentNoList.stream().collect(Collectors.toSet());
            List<OriginalDocumentsInfo> collect = documentsInfoSource.stream().filter(item -> !set.contains(item.getDocumentNo())).collect(Collectors.toList());
            // The returned row count is used only for logging.
            int i = fscOriginalDocumentsInfoAtomService.insertBatch(collect);
            if (i > 0) {
                log.info("新增原始单据:{} 条. 数据：{}", i, JSON.toJSONString(collect));
            }


            if (!CollectionUtils.isEmpty(summaryInfos)) {
                // Summaries are matched to documents by statement number, and only those whose
                // document was not already stored are insert candidates. Example: with document A
                // stored and B new, only summaries with statement number B remain.
                List<BillSummaryInfo> collect1 = summaryInfos.stream().filter(item -> !set.contains(item.getStatementNo())).collect(Collectors.toList());
                List<String> statementNos = collect1.stream().map(BillSummaryInfo::getStatementNo).distinct().collect(Collectors.toList());
                List<BillSummaryInfo> list = fscBillSummaryInfoAtomService.qryListByDocumentNos(statementNos);
                // A newly inserted document must not already have summary rows in the database.
                // Finding any aborts the call before the summary insert, after the document insert
                // above has run.
                if (!CollectionUtils.isEmpty(list)) {
                    log.error("存在没有原始单据但数据库有物料信息:{}", JSON.toJSONString(list));
                    throw new PfscExtBusinessException("18000", "存在没有原始单据但数据库有物料信息");
                }
                int i1 = fscBillSummaryInfoAtomService.insertBatch(collect1);
                if (i1 > 0) {
                    log.info("新增汇总信息:{} 条. 数据：{}", i1, JSON.toJSONString(collect1));
                }
            }
        } else {
            log.debug("没有新增的数据");
        }
    }

    /**
     * Fills summaryInfos_ for non-SHOW operations with each source row's remaining invoicable
     * quantity and its derived amounts. Invoice records are grouped by rid and matched to a
     * summary row's id.
     */
    private void initOtherSummaryData(BusiCheckDetailAndSummeryReqBO reqBO,
                                      List<BillSummaryInfoInvoicePO> summaryInfoInvoicePOS,
                                      List<BillSummaryInfo> summaryInfoSource,
                                      List<BillSummaryInfo> summaryInfos_) {
        if (!CollectionUtils.isEmpty(summaryInfoInvoicePOS)) {
            Map<String, List<BillSummaryInfoInvoicePO>> collectInvoiceMap = summaryInfoInvoicePOS.stream().collect(Collectors.groupingBy(BillSummaryInfoInvoicePO::getRid));
            for (BillSummaryInfo billSummaryInfo : summaryInfoSource) {
                List<BillSummaryInfoInvoicePO> pos = collectInvoiceMap.get(billSummaryInfo.getId());
                // A row with no invoice record can be invoiced in full, so its invoicable quantity
                // is its inventory quantity.
                if (CollectionUtils.isEmpty(pos)) {
                    billSummaryInfo.setInvoicableQuantity(billSummaryInfo.getInventoryQuantity());
                } else {
                    // For BILLING every recorded invoice quantity counts as used, so zero is
                    // passed as the current share. Example: inventory 100 with records of 30 and
                    // 20 leaves 50.
                    if (OperationType.BILLING.getCode().equals(reqBO.getOperationType())) {
                        subtractionQuantity(billSummaryInfo, pos, BigDecimal.ZERO);
                    } else {
                        // The first invoice record of this row with the request's merge number
                        // supplies the quantity and the invoice-side prices and amounts copied
                        // below. If no record matches, the row is left as loaded.
                        List<BillSummaryInfoInvoicePO> collect = pos.stream().filter(item -> reqBO.getMergeNo().equals(item.getMergeSetNo())).collect(Collectors.toList());
                        if (!CollectionUtils.isEmpty(collect)) {
                            // Passing this merge set's own quantity adds it back into the
                            // available total. Example: inventory 100, records 30 (this merge
                            // number) and 20 give 100 - (50 - 30) = 80.
                            String invoicableQuantityInvoice = collect.get(0).getInvoicableQuantityInvoice();
                            subtractionQuantity(billSummaryInfo, pos, BigDecimalUtils.getStr2BigDecimal(invoicableQuantityInvoice));
                            billSummaryInfo.setTaxInvoice(collect.get(0).getTaxInvoice());
                            billSummaryInfo.setTaxPriceInvoice(collect.get(0).getTaxPriceInvoice());
                            billSummaryInfo.setNoTaxPriceInvoice(collect.get(0).getNoTaxPriceInvoice());

                            billSummaryInfo.setInvoicableQuantityInvoice(collect.get(0).getInvoicableQuantityInvoice());
                            billSummaryInfo.setInvoicableAmtInvoice(collect.get(0).getInvoicableAmtInvoice());
                            billSummaryInfo.setNoTaxAmtInvoice(collect.get(0).getNoTaxAmtInvoice());
                        }
                    }
                }
                // Amounts are recomputed from the final invoicable quantity for every row. This
                // includes rows whose invoice records had no matching merge number.
                initDataSummaryInfoAmount(billSummaryInfo);
                summaryInfos_.add(billSummaryInfo);
            }
        } else {
            // Without any invoice record every row is invoicable in full. Rows are changed in
            // place and then all appended.
            for (BillSummaryInfo billSummaryInfo : summaryInfoSource) {
                billSummaryInfo.setInvoicableQuantity(billSummaryInfo.getInventoryQuantity());
                initDataSummaryInfoAmount(billSummaryInfo);
            }
            summaryInfos_.addAll(summaryInfoSource);
        }
    }

    /**
     * Computes display data for SHOW and writes nothing. In the not-invoiced state each source row
     * gets its inventory minus all recorded invoice quantities. In any other state the rows come
     * from the invoice records of the request's merge number instead of from the source rows.
     */
    private void initShowSummaryData(BusiCheckDetailAndSummeryReqBO reqBO,
                                     List<BillSummaryInfo> summaryInfoSource,
                                     List<BillSummaryInfoInvoicePO> summaryInfoInvoicePOS,
                                     List<BillSummaryInfo> summaryInfos_) {
        // 如果是未开票状态
        if (NInvoiceStatus.NOT_MAKE.getCode().equals(reqBO.getInvoiceStatus())) {
            // Grouping by rid lets each summary id find its invoice records. Unlike
            // subtractionQuantity, no comparison with the invoiced quantity is made here.
            Map<String, List<BillSummaryInfoInvoicePO>> collectInvoiceMap = summaryInfoInvoicePOS.stream().collect(Collectors.groupingBy(BillSummaryInfoInvoicePO::getRid));

            for (BillSummaryInfo summaryInfo : summaryInfoSource) {
                BigDecimal inventoryQuantity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getInventoryQuantity());
                // 根据库存数量减去可开票数量
                List<BillSummaryInfoInvoicePO> infoInvoicePOList = collectInvoiceMap.get(summaryInfo.getId());
                BigDecimal invoicableQuantityInvoiceAll = BigDecimal.ZERO;
                if (!CollectionUtils.isEmpty(infoInvoicePOList)) {
                    // Blank invoice quantities are left out; the rest are parsed as doubles and
                    // summed.
                    double sum = infoInvoicePOList.stream().filter(item -> StringUtils.hasText(item.getInvoicableQuantityInvoice()))
                            .mapToDouble(item -> Double.valueOf(item.getInvoicableQuantityInvoice())).sum();
                    invoicableQuantityInvoiceAll = invoicableQuantityInvoiceAll.add(BigDecimal.valueOf(sum));
                }
                // Example: inventory 100 with records of 30 and 20 gives 50.00, and a tax price of
                // 2 then gives an amount of 100.00. Only the tax-inclusive amount is set here, not
                // the net amount or the tax.
                BigDecimal invoicableQuantity = inventoryQuantity.subtract(invoicableQuantityInvoiceAll).setScale(2, BigDecimal.ROUND_HALF_UP);
                summaryInfo.setInvoicableQuantity(invoicableQuantity.toString());

                BigDecimal taxPrice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getTaxPrice());
                BigDecimal invoicableAmt = taxPrice.multiply(invoicableQuantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                summaryInfo.setInvoicableAmt(invoicableAmt.toString());
                summaryInfos_.add(summaryInfo);
            }
        } else {
            // Validation requires a merge number for SHOW outside the not-invoiced state, so
            // getMergeNo returns a non-blank value here.
            List<BillSummaryInfoInvoicePO> collect = summaryInfoInvoicePOS.stream().filter(item -> reqBO.getMergeNo().equals(item.getMergeSetNo())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(collect)) {
                // The JSON round trip copies invoice-record fields onto BillSummaryInfo by
                // matching property names, and fields without a counterpart stay unset. When no
                // record matches, summaryInfos_ stays empty.
                List<BillSummaryInfo> summaryInfoInvoices = JSON.parseArray(JSON.toJSONString(collect), BillSummaryInfo.class);
                summaryInfos_.addAll(summaryInfoInvoices);
            }
        }
    }

    /**
     * Derives the amounts from the invoicable quantity, each rounded half-up to two places.
     * Example: quantity 70, tax price 1.13 and net price 1.00 give an amount of 79.10, a net
     * amount of 70.00 and a tax of 9.10.
     */
    private void initDataSummaryInfoAmount(BillSummaryInfo billSummaryInfo) {
        BigDecimal invoicableQuantity = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getInvoicableQuantity());
        BigDecimal invoicableAmt = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getTaxPrice()).multiply(invoicableQuantity).setScale(2, BigDecimal.ROUND_HALF_UP);
        billSummaryInfo.setInvoicableAmt(invoicableAmt.toString());

        BigDecimal noTaxAmt = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getNoTaxPrice()).multiply(invoicableQuantity).setScale(2, BigDecimal.ROUND_HALF_UP);
        billSummaryInfo.setNoTaxAmt(noTaxAmt.toString());
        // Tax is the difference of the two already-rounded amounts.
        billSummaryInfo.setTax(invoicableAmt.subtract(noTaxAmt).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

    }

    /**
     * Sets the row's invoicable quantity to its inventory minus the quantity already on invoice
     * records. invoicableQuantityInvoice is then added back as the current merge set's share,
     * which is zero when billing.
     */
    private void subtractionQuantity(BillSummaryInfo billSummaryInfo, List<BillSummaryInfoInvoicePO> pos, BigDecimal invoicableQuantityInvoice) {
        BigDecimal inventoryQuantity = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getInventoryQuantity());
        BigDecimal invoicedQuantity = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getInvoicedQuantity());
        BigDecimal num = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(pos)) {
            // Blank record quantities are ignored; the others are parsed as doubles and summed as
            // BigDecimal.
            BigDecimal sum = pos.stream().filter(item -> StringUtils.hasText(item.getInvoicableQuantityInvoice())).map(item -> BigDecimal.valueOf(Double.valueOf(item.getInvoicableQuantityInvoice()))).reduce(BigDecimal.ZERO, BigDecimal::add);
            num = num.add(sum);
        }

        // 相等也有可能出现 无可开票数
        if (num.compareTo(inventoryQuantity) <= 0
                && num.compareTo(invoicedQuantity) <= 0) {
            // Reached only when the recorded total exceeds neither the inventory nor the invoiced
            // quantity, and a total equal to inventory leaves nothing to invoice. Example:
            // inventory 100, invoiced 60, records totalling 50 and a current share of 20 give 100
            // - (50 - 20) = 70.00.
            BigDecimal invoicableQuantity = inventoryQuantity.subtract(num.subtract(invoicableQuantityInvoice)).setScale(2, BigDecimal.ROUND_HALF_UP);
            log.debug("\n " +
                    "物料：{}. \n " +
                    "发票记录：{}. \n " +
                    "已开票数量：{} . \n " +
                    "当前单据的开票数量：{} . \n" +
                    " 最大可开票数量：{}", JSON.toJSONString(billSummaryInfo),
                    JSON.toJSONString(pos),
                    num,
                    invoicableQuantityInvoice,
                    invoicableQuantity);
            billSummaryInfo.setInvoicableQuantity(invoicableQuantity.toString());
        } else {
            log.debug("原始物料：{}", JSON.toJSONString(billSummaryInfo));
            log.debug("已开票物料明细：{}", JSON.toJSONString(pos));
            // A recorded total above the inventory or above the invoiced quantity stops the whole
            // request.
            throw new PfscExtBusinessException("18000", "已开票数量错误");
        }
    }

    /**
     * Fills the caller's rspBO with documents, detail lines and summaries, and marks it
     * successful. Lists that turn out empty are not set, so those response fields keep their
     * defaults.
     */
    private BusiCheckDetailAndSummeryRspBO initDataResult(CtrantType ctrantType,
                                                          List<BillSummaryInfo> summaryInfos,
                                                          List<OriginalDocumentsInfo> documents,
                                                          BusiCheckDetailAndSummeryRspBO rspBO) {
        // 调用采购入库详情查询物料信息的下层单据
        List<BillDetailInfo> detailInfos = new ArrayList<>();
        // Detail lines are fetched from ERP only when the type's ctrantType value is "1". For
        // every other type the details list stays empty and is not set.
        if ("1".equals(ctrantType.getCtrantType())) {

            List<BillDetailInfo> billDetailInfos = new ArrayList<>();
            for (OriginalDocumentsInfo document : documents) {
                BusiOriginalDocumentDetailReqBO erpReqBo = new BusiOriginalDocumentDetailReqBO();
                // One ERP call per document, in list order, keyed by the document's summeryHeadId.
                erpReqBo.setCgeneralhId(document.getSummeryHeadId());
                BusiOriginalDocumentDetailRspBO originalDocumentDetailErp = purchaseStorageConsumptionSummaryService.getOriginalDocumentDetailErp(erpReqBo);
                if (null != originalDocumentDetailErp.getDataList() && originalDocumentDetailErp.getDataList().size() != 0) {
                    List<BusiOriginalDocumentDetailErpRspBO> dataList = originalDocumentDetailErp.getDataList();
                    for (BusiOriginalDocumentDetailErpRspBO detailErpRspBO : dataList) {
                        List<BusiOriginalDocumentDetailItem> bvos = detailErpRspBO.getBvos();
                        for (BusiOriginalDocumentDetailItem bvo : bvos) {
                            BillDetailInfo billDetailInfo = new BillDetailInfo();
                            // copyProperties copies only the properties whose names and types
                            // match between the ERP item and BillDetailInfo.
                            BeanUtils.copyProperties(bvo, billDetailInfo);
                            billDetailInfos.add(billDetailInfo);
                        }
                    }
                }
            }
            if (billDetailInfos.size() != 0) {
                detailInfos.addAll(billDetailInfos);
            }
        }

        // An empty document list fails here, after the ERP loop above had nothing to iterate.
        if (CollectionUtils.isEmpty(documents)) {
            throw new PfscExtBusinessException("失败", "未查询到采购入库详情数据");
        }

        // Each JSON round trip maps an entity list to its response class by property name.
        List<OriginalDocumentsInfoRspBO> originalDocumentsInfoRspBOS = JSON.parseArray(JSON.toJSONString(documents), OriginalDocumentsInfoRspBO.class);
        List<BillDetailInfoRspBO> billDetailInfoRspBOS = JSON.parseArray(JSON.toJSONString(detailInfos), BillDetailInfoRspBO.class);
        List<BillSummaryInfoRspBO> billSummaryInfoRspBOS = JSON.parseArray(JSON.toJSONString(summaryInfos), BillSummaryInfoRspBO.class);
        if (billDetailInfoRspBOS.size() != 0) {
            rspBO.setDetails(billDetailInfoRspBOS);
        }
        if (billSummaryInfoRspBOS.size() != 0) {
            rspBO.setSummaries(billSummaryInfoRspBOS);
        }
        if (originalDocumentsInfoRspBOS.size() != 0) {
            rspBO.setDocuments(originalDocumentsInfoRspBOS);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    // 检测合并开票的单据是否符合
    private void checkMergeBilling(final String type, List<OriginalDocumentsInfo> infos) {
        // Merging needs at least one resolved document. The label passed to judgeSupplier only
        // changes the error wording, because every type checks the same supplierId field.
        if (CollectionUtils.isEmpty(infos)) {
            throw new PfscExtBusinessException("18000", "根据单据号查询的原始单据出错");
        }

        // Codes 3, 4 and 5 share the generic label. Any type outside the listed ones rejects the
        // merge.
        List<String> typeList2 = Arrays.asList("3", "4", "5");

        if (CtrantType.RAW_COAL.getCode().equals(type)) {
            judgeSupplier(infos, "煤炭供应商");
        } else if (CtrantType.CHEMICAL.getCode().equals(type)) {
            judgeSupplier(infos, "结算单位");
        } else if (typeList2.contains(type)) {
            judgeSupplier(infos, "供应商");
        } else {
            throw new PfscExtBusinessException("18000", "TYPE[ " + type + " ] 未知值");
        }
    }

    // 校验供应商或者煤炭供应商等字段
    private void judgeSupplier(List<OriginalDocumentsInfo> infos, String prefix) {
        // Every document must have a non-blank supplier id, and all the ids must be equal. The
        // first blank one aborts with that document's number in the message.
        LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
        for (OriginalDocumentsInfo item : infos) {
            if (!StringUtils.hasText(item.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "单据[" + item.getDocumentNo() + "]的" + prefix + "为空");
            }
            supplierIdList.add(item.getSupplierId());
        }

        if (supplierIdList.size() > 1) {
            throw new PfscExtBusinessException("18000", "[" + prefix + "]都相同的单据才能合并开票");
        }
    }

    private void validateArgs(BusiCheckDetailAndSummeryReqBO reqBO) {
        // The guard avoids serialising the request when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("开票数据查询入参：{}", JSON.toJSONString(reqBO));
        }
        checkParamsNotBlank(reqBO);
    }

    /**
     * @Description: 校验入参字段不为空且取值合法
     */
    private void checkParamsNotBlank(BusiCheckDetailAndSummeryReqBO reqBO) {
        // Each check runs only after the previous one has passed, so the enum lookups never
        // receive a blank code.
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("失败", "单据类型不能为空");
        }
        if (CtrantType.getInstance(reqBO.getType()) == null) {
            throw new PfscExtBusinessException("失败", "单据类型未知");
        }
        if (CollectionUtils.isEmpty(reqBO.getDocumentNo())) {
            throw new PfscExtBusinessException("失败", "单据号不能为空");
        }

        if (!StringUtils.hasText(reqBO.getInvoiceStatus())) {
            throw new PfscExtBusinessException("失败", "开票状态不能为空");
        }

        if (NInvoiceStatus.getInstance(reqBO.getInvoiceStatus()) == null) {
            throw new PfscExtBusinessException("失败", "开票状态未知");
        }

        if (!StringUtils.hasText(reqBO.getOperationType())) {
            throw new PfscExtBusinessException("失败", "操作类型不能为空");
        }
        if (OperationType.getInstance(reqBO.getOperationType()) == null) {
            throw new PfscExtBusinessException("失败", "操作类型未知");
        }

        // CONFIRM and MODIFY need a merge number because initOtherSummaryData matches invoice
        // records against it for operations other than BILLING.
        if (OperationType.CONFIRM.getCode().equals(reqBO.getOperationType())
                || OperationType.MODIFY.getCode().equals(reqBO.getOperationType())) {
            if (!StringUtils.hasText(reqBO.getMergeNo())) {
                throw new PfscExtBusinessException("失败", "【修改】【确认】时，合并单据号不能为空");
            }
        } else if (OperationType.SHOW.getCode().equals(reqBO.getOperationType())) {
            // SHOW needs a merge number only outside the not-invoiced state, where
            // initShowSummaryData selects rows by it. Operations other than CONFIRM, MODIFY and
            // SHOW have no merge number rule here.
            if (!NInvoiceStatus.NOT_MAKE.getCode().equals(reqBO.getInvoiceStatus())
                    && !StringUtils.hasText(reqBO.getMergeNo())) {
                throw new PfscExtBusinessException("失败", "非未开票状态查看详情，合并单据号不能为空");
            }
        }
    }
}
