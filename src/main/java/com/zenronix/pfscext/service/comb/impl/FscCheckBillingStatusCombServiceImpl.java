/*
 * Checks whether a set of documents may be opened for viewing or invoiced together. It throws
 * PfscExtBusinessException with code 18000 at the first rule broken and returns a 0000 response
 * otherwise. checkBillingStatus first validates the request, then loads the original documents
 * through the original-documents atom service and requires every requested number to be found. A
 * SHOW operation stops there; otherwise organisation, supplier and invoice-status rules are
 * applied, chosen by document type. The private judge methods share no state: each receives the
 * loaded documents or the requested numbers and either returns or throws.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.OperationType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.api.FscBillSummaryInfoAtomService;
import com.zenronix.pfscext.service.atom.api.FscBillSummaryInfoInvoiceAtomService;
import com.zenronix.pfscext.service.atom.api.FscOriginalDocumentsInfoAtomService;
import com.zenronix.pfscext.service.comb.api.FscCheckBillingStatusCombService;
import com.zenronix.pfscext.service.comb.bo.FscCheckBillingStatusAtomReqBO;
import com.zenronix.pfscext.utils.BigDecimalUtils;
import com.zenronix.pfscext.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Holds no per-request state: besides the constant, its fields are the three injected atom
 * services that read original documents, bill summary lines and their invoices.
 */
@Slf4j
@Service
public class FscCheckBillingStatusCombServiceImpl implements FscCheckBillingStatusCombService {

    @Autowired
    private FscOriginalDocumentsInfoAtomService fscOriginalDocumentsInfoAtomService;
    @Autowired
    private FscBillSummaryInfoInvoiceAtomService fscBillSummaryInfoInvoiceAtomService;
    @Autowired
    private FscBillSummaryInfoAtomService fscBillSummaryInfoAtomService;


    /**
     * Value of isProfessionalOrgExt that turns on the rule that all documents share one purchasing
     * organisation code; the comparison uses equals on the constant, so a null flag simply skips
     * that rule.
     */
    private final String PROFESSIONAL_SUPPLIER = "2";

    @Override
    public PfscExtRspBaseBO checkBillingStatus(FscCheckBillingStatusAtomReqBO reqBO) {
        LogUtil.debug(log, "isProfessionalOrgExt：{}", reqBO.getIsProfessionalOrgExt());
        List<String> orgCodeDocumentNos = reqBO.getOrgCodeDocumentNos();
        if (CollectionUtils.isEmpty(orgCodeDocumentNos)) {
            throw new PfscExtBusinessException("18000", "单据号不能为空");
        }
        // Each number must be non-blank and at least four characters long, because the
        // unsynced-number message below drops the first four characters with substring(4), which
        // would throw for shorter values.
        orgCodeDocumentNos.forEach(item->{
            if(StringUtils.hasText(item) && item.length() >= 4 ){
                return;
            }
            throw new PfscExtBusinessException("18000", "单据号异常，请联系管理员");
        });

        // getInstance yields null for a type code it does not know, and that is rejected here; a
        // known type outside the five handled below passes with no supplier or quantity check.
        CtrantType ctrantType = CtrantType.getInstance(reqBO.getType());
        if (Objects.isNull(ctrantType)) {
            throw new PfscExtBusinessException("18000", "单据类型错误");
        }
        // 第一步、判断合并开票的单据
        List<OriginalDocumentsInfo> documentsInfos = fscOriginalDocumentsInfoAtomService.listOriginalDocumentsInfo(orgCodeDocumentNos);
        Set<String> orgCodeDocumentNoSet = documentsInfos.stream().map(OriginalDocumentsInfo::getOrgCodeDocumentNo).collect(Collectors.toSet());
        // 判断单据是否已同步
        List<String> collect = orgCodeDocumentNos.stream().filter(item -> !orgCodeDocumentNoSet.contains(item)).collect(Collectors.toList());
        // Requested numbers the lookup did not return are reported without their first four
        // characters, e.g. ABCD123 is shown as 123.
        if (!CollectionUtils.isEmpty(collect)) {
            StringJoiner sj = new StringJoiner(", ", "单据号 [ ", " ]未同步，请等待其同步");
            for (String doc : collect) {
                sj.add(doc.substring(4));
            }
            throw new PfscExtBusinessException("18000", sj.toString());
        }
        // A SHOW request only needs the documents to exist, so it returns success here without the
        // organisation, supplier or invoice checks.
        if(OperationType.SHOW.getCode().equals(reqBO.getOperationType())){
            PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("单据已存在，可以进行查看");
            return rspBO;
        }
        if (PROFESSIONAL_SUPPLIER.equals(reqBO.getIsProfessionalOrgExt())) {
            // 专业组织 ，处理合并开票逻辑
            Set<String> orgCodeSet = documentsInfos.stream().map(OriginalDocumentsInfo::getOrgCode).collect(Collectors.toSet());
            // The org codes are collected into a set, so any null code shows up as a null element;
            // a null code or more than one distinct code is rejected before the type-specific
            // checks.
            if (CollectionUtils.isEmpty(orgCodeSet) || orgCodeSet.contains(null)) {
                throw new PfscExtBusinessException("18000", "单据错误，采购组织编码不能为空");
            }
            if (orgCodeSet.size() > 1) {
                LogUtil.debug(log, "不同采购组织编码不能合并开票，查询结果数据：{}", JSON.toJSONString(documentsInfos, SerializerFeature.WRITE_MAP_NULL_FEATURES));
                throw new PfscExtBusinessException("18000", "不同采购组织不能合并开票");
            }
        }
        // 第二步、判断开票数量
        if (CtrantType.RAW_COAL.getCode().equals(reqBO.getType())) {
            // 原煤：结算单位相同才可以合并开票，且集中购销单据不能开票
            judgeSupplier1(documentsInfos, "结算单位");
            judgeType(documentsInfos);
            judgeBillingQuantityRawCoal(orgCodeDocumentNos);
        } else if (CtrantType.CHEMICAL.getCode().equals(reqBO.getType())) {
            // 化产：结算单位相同才可以合并开票
            judgeSupplier1(documentsInfos, "结算单位");
            judgeBillingQuantityRawCoal(orgCodeDocumentNos);
        } else if (CtrantType.CHEMICAL_STORE.getCode().equals(reqBO.getType())) {
            // 化产超市：供应商相同才可以合并开票
            judgeSupplier2(documentsInfos, "供应商");
            // The three supermarket types compare supplierId instead of the settlement supplier
            // code. They reject only statements whose every line is fully invoiced, rather than
            // any document that has an invoice.
            judgeBillingQuantityWarehousingList(orgCodeDocumentNos);
        } else if (CtrantType.NON_HOSTED.getCode().equals(reqBO.getType())) {
            // 非托管超市：供应商相同才可以合并开票
            judgeSupplier2(documentsInfos, "供应商");
            judgeBillingQuantityWarehousingList(orgCodeDocumentNos);
        } else if (CtrantType.HOSTED.getCode().equals(reqBO.getType())) {
            // 托管超市：供应商相同才可以合并开票
            judgeSupplier2(documentsInfos, "供应商");
            judgeBillingQuantityWarehousingList(orgCodeDocumentNos);
        }

        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("检查开票单据通过，可以进行开票");
        return rspBO;
    }


    /**
     * 交易类型判断，集中购销单据不能开票
     *
     * @param documentsInfos
     */
    private void judgeType(List<OriginalDocumentsInfo> documentsInfos) {
        // Each matching document appends far more than ten characters, so the length test below
        // throws as soon as one document's type contains the phrase, listing every matching
        // document in one message.
        String typeStr = "集中购销";
        StringJoiner stringJoiner = new StringJoiner("");
        documentsInfos.forEach(item -> {
            if (StringUtils.hasText(item.getType()) && item.getType().contains(typeStr)) {
                stringJoiner.add("单据[ ").add(item.getDocumentNo()).add(" ] 的交易类型为 [ ").add(item.getType()).add(" ] 是集中购销单据，不能开票.").add(" \n ");
            }
        });
        if (stringJoiner.length() > 10) {
            throw new PfscExtBusinessException("18000", stringJoiner.toString());
        }
    }

    /**
     * 最大可开票数量 判断
     * 单据存在发票信息且最大可开票数量=入库数量则认定为该单据已全部开票
     *
     * @param orgCodeDocumentNos
     */
    private void judgeBillingQuantityWarehousingList(List<String> orgCodeDocumentNos) {
        // Invoice rows are linked to summary lines by rid equal to the line id, and summary lines
        // are grouped per statement by orgCodeStatementNo; statements with no summary lines are
        // never examined.
        List<BillSummaryInfo> summaryInfos = fscBillSummaryInfoAtomService.listBillSummaryInfo(orgCodeDocumentNos);

        // 查询所有存在的发票
        List<BillSummaryInfoInvoicePO> infoInvoicePOList = fscBillSummaryInfoInvoiceAtomService.listBillSummaryInfoInvoice(orgCodeDocumentNos);

        Map<String, List<BillSummaryInfoInvoicePO>> infoInvoicePOMap = infoInvoicePOList.stream().collect(Collectors.groupingBy(BillSummaryInfoInvoicePO::getRid));

        Map<String, List<BillSummaryInfo>> summaryInfosMap = summaryInfos.stream().collect(Collectors.groupingBy(BillSummaryInfo::getOrgCodeStatementNo));

        List<String> billingDocmentNos = new ArrayList<>();

        for (Map.Entry<String, List<BillSummaryInfo>> itemEntry : summaryInfosMap.entrySet()) {

            int count = 0;
            for (BillSummaryInfo summaryInfo : itemEntry.getValue()) {
                // 该物料行对应的发票集合
                List<BillSummaryInfoInvoicePO> pos = infoInvoicePOMap.get(summaryInfo.getId());
                BigDecimal invoicableQuantityInvoice = BigDecimal.ZERO;
                BigDecimal inventoryQuantity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getInventoryQuantity());
                if (!CollectionUtils.isEmpty(pos)) {
                    // 单个物料的可开票数之和
                    BigDecimal sum = pos.stream().map(item -> BigDecimal.valueOf(Double.valueOf(item.getInvoicableQuantityInvoice()))).reduce(BigDecimal.ZERO, BigDecimal::add);
                    invoicableQuantityInvoice = invoicableQuantityInvoice.add(sum);
                }
                // 单个物料的最大可开票数
                if (BigDecimal.ZERO.compareTo(inventoryQuantity) == 0) {
                    StringJoiner sj = new StringJoiner("", "错误：单据 [", "");
                    sj.add(summaryInfo.getStatementNo()).add(" ]").add("的物料 行号[")
                            .add(summaryInfo.getLineNumber()).add(" ]")
                            .add(" 物料编号 [").add(summaryInfo.getMaterialCode()).add("] 的最大可开票数量为0");
                    throw new PfscExtBusinessException("18000", sj.toString());
                }
                // compareTo ignores scale, so 10 and 10.00 count as equal. Example: lines with
                // inventory 5 and 3 and invoiced totals 5 and 2 give count 1 of 2, so the
                // statement is not reported; totals 5 and 3 would mark it fully invoiced.
                if (inventoryQuantity.compareTo(invoicableQuantityInvoice) == 0) {
                    count = count + 1;
                }
            }
            if (count == itemEntry.getValue().size()) {
                // The statement number of the group's first line names the statement in the
                // report.
                billingDocmentNos.add(itemEntry.getValue().get(0).getStatementNo());
            }
        }
        // All fully invoiced statements are gathered first and reported together as one JSON
        // array.
        if (!CollectionUtils.isEmpty(billingDocmentNos)) {
            StringJoiner sj = new StringJoiner("", "单据 ", " 已全部开票，请在开票记录中查询");
            sj.add(JSON.toJSONString(billingDocmentNos));
            throw new PfscExtBusinessException("18000", sj.toString());
        }
    }

    /**
     * Unlike the supermarket check, any invoice row whose orgCodeStatementNo matches a requested
     * number blocks that document, whatever quantity it covers. Matches are listed in request
     * order as a JSON array.
     */
    private void judgeBillingQuantityRawCoal(List<String> orgCodeDocumentNos) {
        List<BillSummaryInfoInvoicePO> infoInvoicePOList = fscBillSummaryInfoInvoiceAtomService.listBillSummaryInfoInvoice(orgCodeDocumentNos);
        Set<String> collecSet = infoInvoicePOList.stream().map(BillSummaryInfoInvoicePO::getOrgCodeStatementNo).collect(Collectors.toSet());

        List<String> collect = orgCodeDocumentNos.stream().filter(item -> collecSet.contains(item)).collect(Collectors.toList());

        if (!CollectionUtils.isEmpty(collect)) {
            StringJoiner sj = new StringJoiner("");
            sj.add("单据 ").add(JSON.toJSONString(collect)).add(" 已发起开票，请在开票记录中查询");
            throw new PfscExtBusinessException("18000", sj.toString());
        }
    }

    /**
     * With one document or none there is nothing to merge, so no code is checked, not even a blank
     * one. Otherwise each document needs a non-blank settlement supplier code, and the set must
     * end with one distinct value; prefix only labels the field in the messages.
     */
    private void judgeSupplier1(List<OriginalDocumentsInfo> documentsInfos, String prefix) {
        if (!CollectionUtils.isEmpty(documentsInfos) && documentsInfos.size() > 1) {
            LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
            for (OriginalDocumentsInfo item : documentsInfos) {
                if (!StringUtils.hasText(item.getSettlementSupplierCode())) {
                    throw new PfscExtBusinessException("18000", "单据 [" + item.getDocumentNo() + "] 对应的[ " + prefix + " ]为空");
                }
                supplierIdList.add(item.getSettlementSupplierCode());
            }
            if (supplierIdList.size() > 1) {
                throw new PfscExtBusinessException("18000", "["+prefix+"]都相同的单据才能合并开票");
            }
        }
    }

    /**
     * Same rule as judgeSupplier1, but compares supplierId instead of the settlement supplier
     * code.
     */
    private void judgeSupplier2(List<OriginalDocumentsInfo> documentsInfos, String prefix) {
        if (!CollectionUtils.isEmpty(documentsInfos) && documentsInfos.size() > 1) {
            LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
            for (OriginalDocumentsInfo item : documentsInfos) {
                if (!StringUtils.hasText(item.getSupplierId())) {
                    throw new PfscExtBusinessException("18000", "单据 [" + item.getDocumentNo() + "] 对应的 [" + prefix + "] 为空");
                }
                supplierIdList.add(item.getSupplierId());
            }
            if (supplierIdList.size() > 1) {
                throw new PfscExtBusinessException("18000", "["+prefix+"]都相同的单据才能合并开票");
            }
        }
    }
    /**
     * Prints the sample number with its first four characters removed, using the same substring(4)
     * as the unsynced-document message.
     */
    public static void main(String[] args) {
        String ss = "0105HBJS21083000124";
        System.out.println(ss.substring(4));
    }
}
