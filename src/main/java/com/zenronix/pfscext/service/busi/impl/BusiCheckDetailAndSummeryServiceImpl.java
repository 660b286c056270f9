/*
 * Builds the detail-and-summary view for a set of original documents before invoicing.
 * checkDetailAndSummery first validates the request and switches the merge set's in-effect invoice
 * records back to not in effect. It then routes by document type. Raw-coal and chemical types
 * return the stored summaries unchanged, while non-hosted and hosted types recompute from the
 * in-effect invoice records how much of each summary line can still be invoiced. Both paths load
 * the original documents, check for a common supplier or settlement unit when several document
 * numbers are requested, and finish in initDataResult.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.collect.Lists;
import com.zenronix.pfscext.api.busi.BusiCheckDetailAndSummeryService;
import com.zenronix.pfscext.api.busi.bo.BillDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BillSummaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckDetailAndSummeryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckDetailAndSummeryRspBO;
import com.zenronix.pfscext.api.busi.bo.OriginalDocumentsInfoRspBO;
import com.zenronix.pfscext.dao.BillSummaryInfoInvoiceMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillDetailInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoConditionVO;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoInvoiceConditionVO;
import com.zenronix.pfscext.dao.vo.GetOriginalDocumentsInfoVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.enums.NInvoiceStatus;
import com.zenronix.pfscext.enums.OperationType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiPurchaseStorageConsumptionSummaryService;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailItem;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailRspBO;
import com.zenronix.pfscext.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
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
 * Exposed as an HSF remote service; apart from the logger, the only fields are the injected
 * mappers and ERP client, so each call works on what it loads itself.
 */
@HSFProvider(serviceInterface = BusiCheckDetailAndSummeryService.class ,serviceGroup = "FSC_GROUP_DEV",serviceVersion = "1.0.0")
public class BusiCheckDetailAndSummeryServiceImpl implements BusiCheckDetailAndSummeryService {

    private static final Logger log = LoggerFactory.getLogger(BusiCheckDetailAndSummeryServiceImpl.class);

    /**
     * Both type paths use this to load original documents by the request's document numbers; an
     * empty result ends the call in checkMergeBilling or initDataResult.
     */
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;
    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;
    /**
     * Invoice records point to a summary line through their rid, which is compared with
     * BillSummaryInfo ids when the records are grouped.
     */
    @Autowired
    private BillSummaryInfoInvoiceMapper billSummaryInfoInvoiceMapper;
    /**
     * Called once per original document in initDataResult, and only for types whose ctrantType
     * code is "1".
     */
    @Autowired
    private BusiPurchaseStorageConsumptionSummaryService purchaseStorageConsumptionSummaryService;

    /**
     * Validation runs before the merge-set cleanup, so a request that fails validation changes no
     * invoice record. Raw coal and chemical share one path and non-hosted and hosted the other.
     * The chemical-store branch returns nothing and reaches the unknown-type exception, as does
     * any other type code.
     */
    public BusiCheckDetailAndSummeryRspBO checkDetailAndSummery(BusiCheckDetailAndSummeryReqBO reqBO) {
        checkParamsNotBlank(reqBO);
        checkBillSummeryInvoiceData(reqBO);
        if (CtrantType.RAW_COAL.getCode().equals(reqBO.getType())) {//原煤
            return checkDetailAndSummeryType1Or2(reqBO);
        } else if (CtrantType.CHEMICAL.getCode().equals(reqBO.getType())) {//化产
            return checkDetailAndSummeryType1Or2(reqBO);
        } else if (CtrantType.CHEMICAL_STORE.getCode().equals(reqBO.getType())) {//化产入库单，暂不支持
        } else if (CtrantType.NON_HOSTED.getCode().equals(reqBO.getType())) {//非寄售
            return checkDetailAndSummeryType4Or5(reqBO);

        } else if (CtrantType.HOSTED.getCode().equals(reqBO.getType())) {//寄售
            return checkDetailAndSummeryType4Or5(reqBO);

        }
        throw new PfscExtBusinessException("18000", "单据类型未知");
    }

    /**
     * With a merge number, loads the summaries for the requested document numbers that are not in
     * effect. It then switches every in-effect invoice record of that merge set whose rid is one
     * of those summary ids back to not in effect, one update per record. Without a merge number
     * nothing happens. This runs for every operation type, SHOW included, before either reading
     * path.
     */
    private void checkBillSummeryInvoiceData(BusiCheckDetailAndSummeryReqBO reqBO) {
        if (StringUtils.hasText(reqBO.getMergeNo())) {
            BillSummaryInfoConditionVO conditionVO = new BillSummaryInfoConditionVO();
            conditionVO.setOrgCodeStatementNoListIn(reqBO.getOrgCodeDocumentNos());
            conditionVO.setEffectiveState(EffectiveState.NOT_EFFECT.getCode());
            List<BillSummaryInfo> list = billSummaryInfoMapper.getList(conditionVO);
            if (!CollectionUtils.isEmpty(list)) {
                List<String> collect = list.stream().map(BillSummaryInfo::getId).distinct().collect(Collectors.toList());
                BillSummaryInfoInvoiceConditionVO infoInvoiceConditionVO = new BillSummaryInfoInvoiceConditionVO();
                infoInvoiceConditionVO.setRidListIn(collect);
                infoInvoiceConditionVO.setMergeSetNo(reqBO.getMergeNo());
                infoInvoiceConditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                List<BillSummaryInfoInvoicePO> billSummaryInfoInvoicePOS = billSummaryInfoInvoiceMapper.selectListCondition(infoInvoiceConditionVO);
                if (!CollectionUtils.isEmpty(billSummaryInfoInvoicePOS)) {
                    for (BillSummaryInfoInvoicePO item : billSummaryInfoInvoicePOS) {
                        // Only the id and the new state are set on the record passed to the
                        // update.
                        BillSummaryInfoInvoicePO record = new BillSummaryInfoInvoicePO();
                        record.setId(item.getId());
                        record.setEffectiveState(EffectiveState.NOT_EFFECT.getCode());
                        billSummaryInfoInvoiceMapper.updateByPrimaryKeySelective(record);
                    }
                }
            }
        }

    }

    /**
     * Summaries are returned as stored: only in-effect ones are read, and none of their quantities
     * or amounts are recomputed here. The document number list is copied for the document query,
     * while the summary condition takes the request's list itself.
     */
    public BusiCheckDetailAndSummeryRspBO checkDetailAndSummeryType1Or2(BusiCheckDetailAndSummeryReqBO reqBO) {
        CtrantType ctrantType = CtrantType.getInstance(reqBO.getType());
        List<String> orgCodeDocumentNos = reqBO.getOrgCodeDocumentNos();
        List<GetOriginalDocumentsInfoVO> documents =
                originalDocumentsInfoMapper.listOriginalDocumentByOrgCodeDocumentNo(new ArrayList<>(orgCodeDocumentNos));
        // The supplier check applies only when more than one document number was requested. With a
        // single number it is skipped, and an empty document result is then caught by
        // initDataResult instead.
        if (orgCodeDocumentNos.size() > 1) {
            checkMergeBilling(ctrantType.getCode(), documents);
        }
        BillSummaryInfoConditionVO billSummaryInfoConditionVO = new BillSummaryInfoConditionVO();
        billSummaryInfoConditionVO.setOrgCodeStatementNoListIn(orgCodeDocumentNos);
        billSummaryInfoConditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.getList(billSummaryInfoConditionVO);
        BusiCheckDetailAndSummeryRspBO rspBO =new BusiCheckDetailAndSummeryRspBO();
         initDataResult(ctrantType,billSummaryInfos,documents,rspBO);
         return  rspBO;
    }

    /**
     * Works out, per summary line, how much is still invoicable, choosing the branch by operation
     * type and invoice status. SHOW with not-made status computes the remainder directly. SHOW
     * with another status returns the merge set's own invoice records as summaries. Every other
     * operation recomputes quantities through subtractionQuantity and amounts through
     * initDataSummaryInfoAmount.
     */
    public BusiCheckDetailAndSummeryRspBO checkDetailAndSummeryType4Or5(BusiCheckDetailAndSummeryReqBO reqBO) {
        CtrantType ctrantType = CtrantType.getInstance(reqBO.getType());
        OperationType operationType = OperationType.getInstance(reqBO.getOperationType());

        List<String> orgCodeDocumentNos = reqBO.getOrgCodeDocumentNos();
        List<BillSummaryInfo> summaryInfos = new ArrayList<>();
        List<GetOriginalDocumentsInfoVO> documents =
                originalDocumentsInfoMapper.listOriginalDocumentByOrgCodeDocumentNo(new ArrayList<>(orgCodeDocumentNos));
        if (orgCodeDocumentNos.size() > 1) {
            checkMergeBilling(ctrantType.getCode(), documents);
        }
        BillSummaryInfoInvoiceConditionVO conditionVO = new BillSummaryInfoInvoiceConditionVO();
        // Invoice records are looked up by the same document numbers; only in-effect records take
        // part in any branch below.
        conditionVO.setOrgCodeStatementNoListIn(new ArrayList<>(orgCodeDocumentNos));
        conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        List<BillSummaryInfoInvoicePO> billSummaryInfoInvoicePOS = billSummaryInfoInvoiceMapper.selectListCondition(conditionVO);

        // Records are grouped by rid, and each summary's id is then used as the lookup key.
        // Collectors.groupingBy rejects a null key with NullPointerException, so every record
        // needs a rid.
        Map<String, List<BillSummaryInfoInvoicePO>> collectInvoiceMap = billSummaryInfoInvoicePOS.stream().collect(Collectors.groupingBy(BillSummaryInfoInvoicePO::getRid));
        // checkParamsNotBlank makes mergeNo non-blank only for CONFIRM, MODIFY, and SHOW with a
        // status other than not made.
        String mergeNo = reqBO.getMergeNo();
        if (OperationType.SHOW.getCode().equals(operationType.getCode())) {
            if (NInvoiceStatus.NOT_MAKE.getCode().equals(reqBO.getInvoiceStatus())) {
                BillSummaryInfoConditionVO billSummaryInfoConditionVO = new BillSummaryInfoConditionVO();
                billSummaryInfoConditionVO.setOrgCodeStatementNoListIn(orgCodeDocumentNos);
                billSummaryInfoConditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.getList(billSummaryInfoConditionVO);
                if (!CollectionUtils.isEmpty(billSummaryInfos)) {
                    for (BillSummaryInfo summaryInfo : billSummaryInfos) {
                        BigDecimal inventoryQuantity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getInventoryQuantity());
                        // A summary with no invoice record keeps its whole inventory quantity as
                        // invoicable.
                        List<BillSummaryInfoInvoicePO> infoInvoicePOList = collectInvoiceMap.get(summaryInfo.getId());
                        BigDecimal invoicableQuantityInvoiceAll = BigDecimal.ZERO;

                        if (!CollectionUtils.isEmpty(infoInvoicePOList)) {
                            // Blank quantities are skipped. Non-numeric text throws
                            // NumberFormatException. The quantities are summed as decimals, so
                            // the scale-2 rounding at the next step sees the exact remainder.
                            BigDecimal sum = infoInvoicePOList.stream().
                                    filter(item -> StringUtils.hasText(item.getInvoicableQuantityInvoice())).
                                    map(item -> BigDecimal.valueOf(Double.valueOf(item.getInvoicableQuantityInvoice()))).
                                    reduce(BigDecimal.ZERO, BigDecimal::add);
                            invoicableQuantityInvoiceAll = invoicableQuantityInvoiceAll.add(sum);
                        }
                        // Example: inventory 10.005 with records 3.5 and 2 leaves 4.505, which
                        // HALF_UP at scale 2 makes 4.51.
                        BigDecimal invoicableQuantity = inventoryQuantity.subtract(invoicableQuantityInvoiceAll).setScale(2, BigDecimal.ROUND_HALF_UP);
                        summaryInfo.setInvoicableQuantity(invoicableQuantity.toString());

                        BigDecimal taxPrice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getTaxPrice());
                        // With a tax price of 12.3 and the 4.51 above, 55.473 is stored as 55.47.
                        // This path sets only the taxed amount, not the untaxed amount or the tax.
                        BigDecimal invoicableAmt = taxPrice.multiply(invoicableQuantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                        summaryInfo.setInvoicableAmt(invoicableAmt.toString());
                        summaryInfos.add(summaryInfo);
                    }
                }
            } else {
                // Each in-effect record of this merge set becomes one summary entry. fastjson
                // fills the BillSummaryInfo properties whose names match, the rest stay unset, and
                // no amounts are computed. With no records at all the summary list stays empty.
                if (!CollectionUtils.isEmpty(billSummaryInfoInvoicePOS)) {
                    List<BillSummaryInfoInvoicePO> collect = billSummaryInfoInvoicePOS.stream().
                            filter(item -> mergeNo.equals(item.getMergeSetNo())).
                            collect(Collectors.toList());
                    String toJSONString = JSON.toJSONString(new ArrayList(collect));
                    List<BillSummaryInfo> summaryInfoInvoices = JSON.parseArray(toJSONString, BillSummaryInfo.class);
                    summaryInfos.addAll(summaryInfoInvoices);
                }
            }

        } else {
            BillSummaryInfoConditionVO billSummaryInfoConditionVO = new BillSummaryInfoConditionVO();
            billSummaryInfoConditionVO.setOrgCodeStatementNoListIn(orgCodeDocumentNos);
            billSummaryInfoConditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
            List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.getList(billSummaryInfoConditionVO);
            // If no in-effect record exists for any requested document, the else branch gives
            // every summary its inventory quantity as invoicable.
            if (!CollectionUtils.isEmpty(billSummaryInfoInvoicePOS)) {

                for (BillSummaryInfo billSummaryInfo : billSummaryInfos) {
                    List<BillSummaryInfoInvoicePO> pos = collectInvoiceMap.get(billSummaryInfo.getId());
                    if (CollectionUtils.isEmpty(pos)) {
                        billSummaryInfo.setInvoicableQuantity(billSummaryInfo.getInventoryQuantity());
                    } else {
                        if (OperationType.BILLING.getCode().equals(operationType.getCode())) {
                            // BILLING passes zero as the current quantity, so every recorded
                            // quantity counts as used. Example: inventory 100 with records 30 and
                            // 50 leaves 20.
                            subtractionQuantity(billSummaryInfo, pos, BigDecimal.ZERO);
                        } else {
                            // For other operations, the merge set's own record is added back so
                            // its quantity can be invoiced again. With the same records and the
                            // merge set's record at 50, the result is 100 - (80 - 50) = 70. Only
                            // the first matching record is used, both for the add-back and for the
                            // copied invoice fields.
                            List<BillSummaryInfoInvoicePO> collect = pos.stream().
                                    filter(item -> mergeNo.equals(item.getMergeSetNo())).
                                    collect(Collectors.toList());

                            log.debug("根据合并单号[{}]查的的开票记录：{}.原始记录：{}",
                                    mergeNo, JSON.toJSONString(collect), JSON.toJSONString(pos)
                            );
                            // If none of this summary's records belongs to the merge set,
                            // invoicableQuantity keeps whatever value the mapper loaded.
                            if (!CollectionUtils.isEmpty(collect)) {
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
                    // Amounts are recomputed from whatever invoicable quantity the summary now
                    // holds, in every case of this loop.
                    initDataSummaryInfoAmount(billSummaryInfo);
                    summaryInfos.add(billSummaryInfo);
                }
            } else {
                for (BillSummaryInfo billSummaryInfo : billSummaryInfos) {
                    billSummaryInfo.setInvoicableQuantity(billSummaryInfo.getInventoryQuantity());
                    initDataSummaryInfoAmount(billSummaryInfo);
                }
                summaryInfos.addAll(billSummaryInfos);
            }
        }
        BusiCheckDetailAndSummeryRspBO rspBO =new BusiCheckDetailAndSummeryRspBO();
        initDataResult(ctrantType,summaryInfos,documents,rspBO);
        return  rspBO;
    }

    /**
     * Derives the taxed amount, the untaxed amount and the tax from the invoicable quantity, each
     * rounded HALF_UP to two places. The tax is the difference of the two rounded amounts, not a
     * rate applied. Example: quantity 4.5, tax price 11.3 and untaxed price 10 give 50.85 and
     * 45.00, so the tax is 5.85.
     */
    private void initDataSummaryInfoAmount(BillSummaryInfo billSummaryInfo) {
        BigDecimal invoicableQuantity = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getInvoicableQuantity());
        BigDecimal invoicableAmt = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getTaxPrice()).
                multiply(invoicableQuantity).setScale(2, BigDecimal.ROUND_HALF_UP);
        billSummaryInfo.setInvoicableAmt(invoicableAmt.toString());
        BigDecimal noTaxAmt = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getNoTaxPrice()).
                multiply(invoicableQuantity).setScale(2, BigDecimal.ROUND_HALF_UP);
        billSummaryInfo.setNoTaxAmt(noTaxAmt.toString());
        billSummaryInfo.setTax(invoicableAmt.subtract(noTaxAmt).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * Renders a number with two decimals and a leading integer digit. Zero gives "0.00", 0.25
     * gives "0" + ".25", -0.25 goes through the "0.00" pattern to "-0.25", and 10.2 gives "10.20".
     * The two ranges between -1 and 1 are handled apart because "#.00" alone drops the zero before
     * the point. A null argument throws NullPointerException at the first comparison.
     * DecimalFormat rounds HALF_EVEN by default, but initDataResult passes values already at two
     * places.
     */
    public static String formatToNumber(BigDecimal obj) {
        //格式化结果至少保留两位小数，不足的补零，如 0.00，10.25，10.20，20.00
        DecimalFormat df = new DecimalFormat("#.00");
        if (obj.compareTo(BigDecimal.ZERO) == 0) {
            //等于0处理
            return "0.00";
        } else if (obj.compareTo(BigDecimal.ZERO) > 0 && obj.compareTo(new BigDecimal(1)) < 0) {
            //大于0，小于1，补零开头，如果大于1，正常保留两位小数，不在这之列
            return "0" + df.format(obj).toString();
        } else if (obj.compareTo(BigDecimal.ZERO) < 0 && obj.compareTo(new BigDecimal(-1)) > 0) {
            //大于-1，小于0，格式化后，整数位为0丢失，手动补充上
            df = new DecimalFormat("0.00");
            return df.format(obj).toString();
        } else {
            return df.format(obj).toString();
        }
    }

    /**
     * Parses a non-blank amount and rounds it HALF_UP to the given scale, so "12.345" at scale 2
     * becomes 12.35. Blank and unparsable text raise the same business exception, which is why
     * callers check hasText first.
     */
    private BigDecimal getBigDecimalFormat(String amtStr, int scale) {
        MathContext mc = new MathContext(6);
        BigDecimal amt = BigDecimal.ZERO;
        if (!StringUtils.hasText(amtStr)) {
            throw new PfscExtBusinessException("18000", "金额精度转换错误");
        }
        try {
            amt = amt.add(new BigDecimal(amtStr));
        } catch (Exception e) {
            throw new PfscExtBusinessException("18000", "金额精度转换错误");
        }

        return amt.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Sets the summary's invoicable quantity to its inventory minus what the other invoice records
     * have used. That is the sum of all record quantities less the quantity passed in for the
     * record being edited. The result is kept at eight places and written with toPlainString, so
     * 0.00000001 is not rendered as 1E-8.
     */
    private void subtractionQuantity(BillSummaryInfo billSummaryInfo, List<BillSummaryInfoInvoicePO> pos,
                                     BigDecimal invoicableQuantityInvoice) {
        BigDecimal inventoryQuantity = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getInventoryQuantity());
        BigDecimal invoicedQuantity = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getInvoicedQuantity());
        BigDecimal num = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(pos)) {
            BigDecimal sum = pos.stream().filter(item -> StringUtils.hasText(item.getInvoicableQuantityInvoice())).
                    map(item -> BigDecimal.valueOf(Double.valueOf(item.getInvoicableQuantityInvoice()))).
                    reduce(BigDecimal.ZERO, BigDecimal::add);
            num = num.add(sum);
        }
        // b, b1 and the invoiced quantity only feed these log lines; the check below uses the
        // inventory comparison alone.
        boolean b = num.compareTo(inventoryQuantity) > 0;
        log.error("num的值=="+num);
        log.error("inventoryQuantity的值=="+inventoryQuantity);
        log.error("b的值=="+b);
        log.error("invoicedQuantity的值=="+invoicedQuantity);
        boolean b1 = num.compareTo(invoicedQuantity) > 0;
        log.error("b1的值=="+b1);

        //累计开票数量>实际入库数量报错
        if(num.compareTo(inventoryQuantity)>0){
            log.debug("原始物料：{}", JSON.toJSONString(billSummaryInfo));
            log.debug("已开票物料明细：{}", JSON.toJSONString(pos));
            throw new PfscExtBusinessException("18000", "已开票数量错误");
        }
        // Taking the current quantity off the total first means the merge set's own record counts
        // as still available.
        BigDecimal invoicableQuantity = inventoryQuantity.subtract(num.subtract(invoicableQuantityInvoice)).
                setScale(8, BigDecimal.ROUND_HALF_UP);
        log.debug("\n 物料：{}. \n 发票记录：{}. \n 已开票数量：{} . \n 当前单据的开票数量：{} . \n 最大可开票数量：{}",
                JSON.toJSONString(billSummaryInfo),
                JSON.toJSONString(pos),
                num,
                invoicableQuantityInvoice,
                invoicableQuantity
        );

        billSummaryInfo.setInvoicableQuantity(invoicableQuantity.toPlainString());

    }


    /**
     * Fills the passed rspBO in place and returns it; callers use the object they passed, not the
     * return value. Summaries are reformatted in place before conversion, so the caller's list
     * elements change too.
     */
    private BusiCheckDetailAndSummeryRspBO initDataResult(CtrantType ctrantType, List<BillSummaryInfo> summaryInfos, List<GetOriginalDocumentsInfoVO> documents,BusiCheckDetailAndSummeryRspBO rspBO) {
        List<BillDetailInfo> detailInfos = new ArrayList<>();

        // Both type paths reach this check, so an empty document lookup always ends here, even for
        // a single requested number.
        if(CollectionUtils.isEmpty(documents)){
            throw new PfscExtBusinessException("失败", "未查询到原始单据数据");
        }
        // Only types whose ctrantType code is "1" get line details from the ERP call; for any
        // other type the response's details list is empty.
        if ("1".equals(ctrantType.getCtrantType())) {
            List<BillDetailInfo> billDetailInfos = new ArrayList<>();
            for (GetOriginalDocumentsInfoVO document : documents) {
                BusiOriginalDocumentDetailReqBO erpReqBo = new BusiOriginalDocumentDetailReqBO();
                erpReqBo.setCgeneralhId(document.getSummeryHeadId());
                BusiOriginalDocumentDetailRspBO originalDocumentDetailErp = purchaseStorageConsumptionSummaryService.getOriginalDocumentDetailErp(erpReqBo);
                // A document whose ERP answer has a null or empty data list, or entries without
                // items, adds no details and raises no error.
                if (null != originalDocumentDetailErp.getDataList() && originalDocumentDetailErp.getDataList().size() != 0) {
                    List<BusiOriginalDocumentDetailErpRspBO> dataList = originalDocumentDetailErp.getDataList();
                    for (BusiOriginalDocumentDetailErpRspBO detailErpRspBO : dataList) {
                        List<BusiOriginalDocumentDetailItem> bvos = detailErpRspBO.getBvos();
                        if (CollectionUtils.isEmpty(bvos)) {
                            continue;
                        }
                        for (BusiOriginalDocumentDetailItem bvo : bvos) {
                            BillDetailInfo billDetailInfo = new BillDetailInfo();
                            // Properties with matching names are copied onto the detail. Each
                            // detail is then tagged with the number of the document it came from,
                            // so the details of merged documents can be told apart.
                            BeanUtils.copyProperties(bvo, billDetailInfo);
                            billDetailInfo.setOrgCodeStatementNo(document.getOrgCodeDocumentNo());
                            billDetailInfos.add(billDetailInfo);
                        }
                    }
                }
            }
            if (billDetailInfos.size() != 0) {
                detailInfos.addAll(billDetailInfos);
            }
        }
        // Only the invoice-side amounts are reformatted, and only when they have text. Non-numeric
        // content makes getBigDecimalFormat throw, failing the whole call.
        for (BillSummaryInfo bo : summaryInfos) {
            if(StringUtils.hasText(bo.getInvoicableAmtInvoice())){
                bo.setInvoicableAmtInvoice(formatToNumber(getBigDecimalFormat(bo.getInvoicableAmtInvoice(),2)));
            }
            if(StringUtils.hasText(bo.getNoTaxAmtInvoice())){
                bo.setNoTaxAmtInvoice(formatToNumber(getBigDecimalFormat(bo.getNoTaxAmtInvoice(),2)));
            }
        }
        // Each list is converted to its response type by a fastjson serialize-and-parse round
        // trip, which carries over same-named properties. The Optional replaces a null parse
        // result with an empty list.
        rspBO.setDocuments(Optional.ofNullable(JSON.parseArray(JSON.toJSONString(documents), OriginalDocumentsInfoRspBO.class)).orElse(Lists.newArrayList()));
        rspBO.setSummaries(Optional.ofNullable(JSON.parseArray(JSON.toJSONString(summaryInfos), BillSummaryInfoRspBO.class)).orElse(Lists.newArrayList()));
        rspBO.setDetails(
                Optional.ofNullable(JSON.parseArray(JSON.toJSONString(detailInfos), BillDetailInfoRspBO.class)).orElse(Lists.newArrayList()));
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Requires merged documents to share one party. Raw coal and chemical compare settlement unit
     * codes; chemical store, non-hosted and hosted compare supplier ids. A single document is not
     * compared, while an empty list or an unknown type throws.
     */
    private void checkMergeBilling(final String type, List<GetOriginalDocumentsInfoVO> originalDocumentsInfoVOS) {
        if (CollectionUtils.isEmpty(originalDocumentsInfoVOS)) {
            throw new PfscExtBusinessException("18000", "根据单据号查询的原始单据出错");
        }
        if (originalDocumentsInfoVOS.size() > 1) {
            if (CtrantType.RAW_COAL.getCode().equals(type)) {
                judgeSettlementSupplier(originalDocumentsInfoVOS, "结算单位");
            } else if (CtrantType.CHEMICAL.getCode().equals(type)) {
                judgeSettlementSupplier(originalDocumentsInfoVOS, "结算单位");
            } else if (CtrantType.CHEMICAL_STORE.getCode().equals(type)) {
                judgeSupplier(originalDocumentsInfoVOS, "供应商");
            } else if (CtrantType.NON_HOSTED.getCode().equals(type)) {
                judgeSupplier(originalDocumentsInfoVOS, "供应商");
            } else if (CtrantType.HOSTED.getCode().equals(type)) {
                judgeSupplier(originalDocumentsInfoVOS, "供应商");
            } else {
                throw new PfscExtBusinessException("18000", "TYPE[ " + type + " ] 未知值");
            }
        }
    }

    /**
     * Collects the codes in a set, so duplicates collapse. A blank code on any document, or more
     * than one distinct code, rejects the merge. Codes are compared as exact strings: A, A, B
     * gives two entries and throws.
     */
    private void judgeSettlementSupplier(List<GetOriginalDocumentsInfoVO> documentsInfos, String prefix) {
        if (!CollectionUtils.isEmpty(documentsInfos) && documentsInfos.size() > 1) {
            LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
            for (GetOriginalDocumentsInfoVO item : documentsInfos) {
                if (!StringUtils.hasText(item.getSettlementSupplierCode())) {
                    throw new PfscExtBusinessException("18000", "单据 [" + item.getDocumentNo() + "] 对应的[ " + prefix + " ]为空");
                }
                supplierIdList.add(item.getSettlementSupplierCode());
            }
            if (supplierIdList.size() > 1) {
                throw new PfscExtBusinessException("18000", "[" + prefix + "]都相同的单据才能合并开票");
            }
        }
    }

    /**
     * Applies the same rule to supplier ids but without its own size guard, since
     * checkMergeBilling already requires more than one document. An empty list passes because the
     * set stays empty.
     */
    private void judgeSupplier(List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS, String prefix) {
        LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
        for (GetOriginalDocumentsInfoVO item : getOriginalDocumentsInfoVOS) {
            if (!StringUtils.hasText(item.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "单据[" + item.getDocumentNo() + "]的" + prefix + "为空");
            }
            supplierIdList.add(item.getSupplierId());
        }
        if (supplierIdList.size() > 1) {
            throw new PfscExtBusinessException("18000", "[" + prefix + "]都相同的单据才能合并开票");
        }
    }


    /**
     * Logs the request with null fields written out, then stops at the first failing rule. The
     * order is: type present and known, at least one document number, invoice status present and
     * known, operation type present and known, then the merge-number rule.
     */
    private void checkParamsNotBlank(BusiCheckDetailAndSummeryReqBO reqBO) {
        log.info("查看汇总和明细详情入参：{}",
                JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue)
        );
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("失败", "单据类型不能为空");
        }
        if (CtrantType.getInstance(reqBO.getType()) == null) {
            throw new PfscExtBusinessException("失败", "单据类型未知");
        }
        if (CollectionUtils.isEmpty(reqBO.getOrgCodeDocumentNos())) {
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
        // CONFIRM and MODIFY always need a merge number. SHOW needs one unless the status is not
        // made. No other operation type is checked for it.
        if (OperationType.CONFIRM.getCode().equals(reqBO.getOperationType()) ||
                OperationType.MODIFY.getCode().equals(reqBO.getOperationType())) {
            if (!StringUtils.hasText(reqBO.getMergeNo())) {
                throw new PfscExtBusinessException("失败", "【修改】【确认】时，合并单据号不能为空");
            }
        } else if (OperationType.SHOW.getCode().equals(reqBO.getOperationType())) {
            if (!NInvoiceStatus.NOT_MAKE.getCode().equals(reqBO.getInvoiceStatus()) &&
                    !StringUtils.hasText(reqBO.getMergeNo())) {
                throw new PfscExtBusinessException("失败", "非未开票状态查看详情，合并单据号不能为空");
            }
        }

    }
}
