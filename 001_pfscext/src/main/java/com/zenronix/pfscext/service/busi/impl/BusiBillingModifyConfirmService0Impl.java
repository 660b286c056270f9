/*
 * Records invoices against one or more inbound documents as a single merged bill, and for
 * purchaser requests also pushes the invoice to the ERP. billingModifyConfirm validates the
 * request, then runs billingOrConfirm for operation types 1 and 3 or modify for type 2.
 * billingOrConfirm loads the documents and their summaries and checks supplier consistency and
 * invoice totals. It builds a BillMergeInfo and an InvoiceInfoTemp that share one merge number and
 * hands them to purInvoice (purchasers, which pushes one of three ERP invoice kinds and copies the
 * ERP keys back) or supInvoice (suppliers). Only after that are both records inserted when
 * billing, or updated by merge number when confirming. The paramType field keeps the request's
 * original type, because billingOrConfirm and modify overwrite reqBO's type with a bill type of 1,
 * 2 or 3.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.aop.annotation.FscDuplicateCommitLimit;
import com.zenronix.pfscext.api.busi.BusiBillingModifyConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.vo.BillSummaryInfoVO;
import com.zenronix.pfscext.dao.BillDetailInfoMapper;
import com.zenronix.pfscext.dao.BillMergeInfoMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.InvoiceInfoTempMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.PriceSettlementSummaryInfoMapper;
import com.zenronix.pfscext.dao.po.BillMergeInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.InvoiceInfoTemp;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.dao.vo.GetOriginalDocumentsInfoVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiInvoiceCreatePushErpSercive;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreatePushErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiStoreInvoiceCreateBodyPushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiStoreInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSummaryInvoiceBodyPushErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSummaryInvoiceCreatePushErpReqBO;
import com.zenronix.pfscext.external.api.bo.InvoicePushErpItemInfo;
import com.zenronix.pfscext.external.api.bo.InvoicePushErpRspBO;
import com.zenronix.umcext.ability.supplier.UmcPurSupInfoListQryAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityRspBO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Implements BusiBillingModifyConfirmService; all work goes through billingModifyConfirm, and
 * every other method is a private step of it. Failures surface as PfscExtBusinessException, mostly
 * with code 18000, and a call that returns normally always carries code 0000.
 */
public class BusiBillingModifyConfirmService0Impl implements BusiBillingModifyConfirmService {

    private static final Logger log = LoggerFactory.getLogger(BusiBillingModifyConfirmService0Impl.class);

    // Operation types
    private static final String BILLING = "1";
    /**
     * billingVerification rejects MODIFY for purchasers and CONFIRM for suppliers, so purchasers
     * only bill or confirm and suppliers only bill or modify. These constants are compared with
     * the operation type, and updateSummary also compares them with the rewritten bill type.
     */
    private static final String MODIFY = "2";
    private static final String CONFIRM = "3";

    /**
     * Default ERP transaction type written to vdef3 by the ERP request builders whenever the
     * invoice info carries no transaction type of its own.
     */
    private static final String FSC_ERP_TRANSACTION_TYPE_MANAGE = "1001A31000000000161A";

    /**
     * Leading part of every merge number that getMergeNO generates; together with the date it is
     * also the key passed to selectMaxPayAbleNoNum to find the day's highest sequence.
     */
    private static final String PREFIX = "HBDH";

    /**
     * Original order type of the current request, captured before billingOrConfirm or modify
     * rewrite reqBO.getType() into a bill type. checkMergeBilling, createStoreInvoice and
     * billingVerification read this field rather than reqBO, so it must be set at the top of
     * billingModifyConfirm before any of them runs.
     */
    private String paramType;

    /**
     * Remote HSF consumer used only by getCreditNoBySupplierId to look up a supplier's credit
     * code.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcPurSupInfoListQryAbilityService umcPurSupInfoListQryAbilityService;

    /**
     * Stores the InvoiceInfoTemp record, which is keyed by the merge number through its
     * inoviceInfoId.
     */
    @Autowired
    private InvoiceInfoTempMapper invoiceInfoTempMapper;

    /**
     * Stores the BillMergeInfo header and also supplies the highest existing sequence for new
     * merge numbers.
     */
    @Autowired
    private BillMergeInfoMapper billMergeInfoMapper;

    /**
     * Reads documents joined with their settlement data and writes document-level invoice status
     * and the invoiced quantity and amount.
     */
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;

    @Autowired
    private PriceSettlementSummaryInfoMapper priceSettlementSummaryInfoMapper;

    /**
     * Reads and updates the per-document summary lines whose invoice status and merge number
     * change with each billing.
     */
    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;

    @Autowired
    private BillDetailInfoMapper billDetailInfoMapper;


    /**
     * Client for the ERP invoice creation calls; each caller treats a response code other than "0"
     * as failure.
     */
    @Autowired
    private BusiInvoiceCreatePushErpSercive busiInvoiceCreatePushErpSercive;

    /**
     * Entry point for all three operations. The request is logged in full, including null fields,
     * then paramType is captured and the request is validated and dispatched by operation type.
     */
    @Override
    @FscDuplicateCommitLimit(toast = "\u8bf7\u52ff\u91cd\u590d\u63d0\u4ea4\u5f00\u7968\u6570\u636e")
    public BusiBillingModifyConfirmRspBO billingModifyConfirm(BusiBillingModifyConfirmReqBO reqBO) {

        log.info("\u91c7\u8d2d\u5165\u5e93\u5f00\u7968\uff0c\u4fee\u6539\uff0c\u786e\u8ba4\u5165\u53c2\uff1a{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        // Must run first, because later steps read paramType and reqBO's type is overwritten
        // during billing or modification.
        paramType = reqBO.getType();

        // Validation throws on the first missing or invalid field, so no database or ERP work
        // starts for a rejected request.
        billingVerification(reqBO);

        // Operation types 1 and 3 share one path and differ only at the end: billing inserts new
        // records, while confirmation updates the existing ones by merge number. Any operation
        // type other than 1, 2 or 3 passes validation, performs no writes and still reaches the
        // success response.
        if (BILLING.equals(reqBO.getOperationType()) || CONFIRM.equals(reqBO.getOperationType())) {
            billingOrConfirm(reqBO);
        } else if (MODIFY.equals(reqBO.getOperationType())) {
            modify(reqBO);
        }

        // Errors propagate as exceptions, so reaching this point means every step for the chosen
        // operation finished.
        BusiBillingModifyConfirmRspBO rspBO = new BusiBillingModifyConfirmRspBO();
        rspBO.setRespDesc("\u6210\u529f");
        rspBO.setRespCode("0000");
        return rspBO;
    }

    /**
     * Builds the merged bill for billing or confirmation in a fixed order: checks against the
     * loaded documents, the total amount (computed while reqBO still holds the original type), the
     * type rewrite, role-specific status updates and ERP push, and finally the save. The ERP keys
     * that purInvoice sets on billMergeInfo and invoiceInfoTemp are persisted only because the
     * insert or update comes last.
     */
    private void billingOrConfirm(BusiBillingModifyConfirmReqBO reqBO) {
        // Billing gets a freshly generated number. Confirmation reuses the merge document number
        // from the request, which billingVerification requires for non-billing operations.
        String mergeNO = getMergeNO(reqBO.getOperationType(), reqBO.getMergeDocumentNo());
        List<String> documentNos = reqBO.getDocumentNos();
        // Every requested document should resolve to a row here. The header fields below are taken
        // from the first row, so an empty result ends in an IndexOutOfBoundsException at the first
        // get(0).
        List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS = originalDocumentsInfoMapper.selectUnionListByDocumentNos(documentNos);
        // Runs before anything is written, so a supplier mismatch or a total mismatch leaves the
        // database untouched.
        checkMergeBilling(reqBO, getOriginalDocumentsInfoVOS);
        // Summaries for all requested documents. getTotalAmt maps them by statement number, and
        // the ERP builders take currency and contract from the first one.
        List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.selectSummeriesByDocumentNos(documentNos);

        // Document numbers as found in the database, used for the bulk summary update when the
        // bill type is 1; the per-document status loops use reqBO.getDocumentNos() instead.
        List<String> documentNoList = getOriginalDocumentsInfoVOS.stream().map(GetOriginalDocumentsInfoVO::getDocumentNo).collect(Collectors.toList());
        // Non-null here because billingVerification rejects a request without invoice info.
        InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();

        BillMergeInfo billMergeInfo = new BillMergeInfo();
        // Computed here because getTotalAmt branches on reqBO.getType(), which still holds the
        // original order type until the rewrite below.
        BigDecimal totalAmt = getTotalAmt(reqBO, getOriginalDocumentsInfoVOS, billSummaryInfos);
        billMergeInfo.setTotalAmt(String.valueOf(totalAmt));
        billMergeInfo.setMergeSetNo(mergeNO);
        // Fall back to the coal supplier when no supplier id is set
        String supplierId = getOriginalDocumentsInfoVOS.get(0).getSupplierId();
        String coalSupplierId = getOriginalDocumentsInfoVOS.get(0).getCoalSupplierId();
        // For supplier requests supInvoice later replaces this with the credit code lookup result,
        // which can be null.
        billMergeInfo.setSupplierId(StringUtils.hasText(supplierId) ? supplierId : coalSupplierId);
        // Header fields come from the first document only. When there are several documents,
        // checkMergeBillingSupper has already required them to share one supplier id.
        billMergeInfo.setSetUnitCode(getOriginalDocumentsInfoVOS.get(0).getSettlementSupplier());
        // The invoiced quantity comes from the actual invoiced quantity, which billingVerification
        // requires to be non-null.
        billMergeInfo.setTotalIncoicedNum(invoiceInfoReqBO.getActualInvoicedQuantity());
        billMergeInfo.setInvoiceType(invoiceInfoReqBO.getInvoceType());
        // Dates are copied only when present. Purchasers always have all three because
        // billingVerification requires them for purchasers.
        if (null != invoiceInfoReqBO.getCreditDate()) {
            billMergeInfo.setCreditDate(invoiceInfoReqBO.getCreditDate());
        }
        if (null != invoiceInfoReqBO.getDArriveDate()) {
            billMergeInfo.setDArriveDate(invoiceInfoReqBO.getDArriveDate());
        }
        if (null != invoiceInfoReqBO.getInvoiceIssuanceDate()) {
            billMergeInfo.setInvoiceIssuanceDate(invoiceInfoReqBO.getInvoiceIssuanceDate());
        }
        // Purchasers ("1") mark the bill invoiced and suppliers mark it entered; the same choice
        // is made for invoiceInfoTemp below and for the summaries and documents in purInvoice and
        // supInvoice.
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            billMergeInfo.setInvoiceStatus(FscBillStatus.INVOICED.getCode());
        } else {
            billMergeInfo.setInvoiceStatus(FscBillStatus.ENTERED.getCode());
        }
        // Map the order type to the bill type
        String type = reqBO.getType();
        // Rewrites reqBO's type in place: RAW_COAL and CHEMICAL become bill type 1, CHEMICAL_STORE
        // and NON_HOSTED become 2, and everything else becomes 3. Later code that needs the
        // original type must read paramType, and updateSummary sees the rewritten value.
        if (CtrantType.RAW_COAL.getCode().equals(type) || CtrantType.CHEMICAL.getCode().equals(type)) {
            reqBO.setType("1");
        } else if (CtrantType.CHEMICAL_STORE.getCode().equals(type) || CtrantType.NON_HOSTED.getCode().equals(type)) {
            reqBO.setType("2");
        } else {
            // The else also covers HOSTED and any unrecognised type; all of them are stored as
            // bill type 3.
            reqBO.setType("3");
        }
        // The bill type is stored on both records so the merge header and the temporary invoice
        // agree.
        billMergeInfo.setBillType(reqBO.getType());
        billMergeInfo.setEffectiveState("1");
        InvoiceInfoTemp invoiceInfoTemp = new InvoiceInfoTemp();
        // Copies matching properties from the request's invoice info; the explicit sets after it
        // override the id, the effective state and the bill type.
        BeanUtils.copyProperties(invoiceInfoReqBO, invoiceInfoTemp);
        // The merge number doubles as the temporary invoice's id, which is how updateByMergrNo
        // finds the record during confirmation and modify.
        invoiceInfoTemp.setInoviceInfoId(mergeNO);
        invoiceInfoTemp.setEffectiveState("1");
        invoiceInfoTemp.setBillType(reqBO.getType());
        // purInvoice may fill the ERP key, invoice code and row list into billMergeInfo and
        // invoiceInfoTemp. supInvoice changes only the supplier and organisation fields of
        // billMergeInfo.
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            purInvoice(reqBO, mergeNO, getOriginalDocumentsInfoVOS, billSummaryInfos, documentNoList, invoiceInfoReqBO, billMergeInfo, invoiceInfoTemp);
        } else {
            supInvoice(reqBO, mergeNO, getOriginalDocumentsInfoVOS, documentNoList, billMergeInfo);
        }
        // Set after the role handler and the bean copy, so the temporary invoice's status always
        // matches the role regardless of what the copy brought over.
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            invoiceInfoTemp.setInvoiceStatus(FscBillStatus.INVOICED.getCode());
        } else {
            invoiceInfoTemp.setInvoiceStatus(FscBillStatus.ENTERED.getCode());
        }
        // Billing inserts both records and fails unless each insert reports at least one row.
        // Confirmation updates both records by merge number and fails if either update touches no
        // row.
        if (BILLING.equals(reqBO.getOperationType())) {
            int insert = billMergeInfoMapper.insert(billMergeInfo);
            if (insert < 1) {
                throw new PfscExtBusinessException("18000", "\u4fdd\u5b58\u5f00\u7968\u4fe1\u606f\u5931\u8d25");
            }
            int insert1 = invoiceInfoTempMapper.insert(invoiceInfoTemp);
            if (insert1 < 1) {
                throw new PfscExtBusinessException("18000", "\u4fdd\u5b58\u53d1\u7968\u4e34\u65f6\u4fe1\u606f\u5931\u8d25");
            }
        } else {
            int i = billMergeInfoMapper.updateByMergrNo(billMergeInfo);
            if (i < 1) {
                throw new PfscExtBusinessException("18000", "\u66f4\u65b0\u5f00\u7968\u4fe1\u606f\u5931\u8d25");
            }
            int i1 = invoiceInfoTempMapper.updateByMergrNo(invoiceInfoTemp);
            if (i1 < 1) {
                throw new PfscExtBusinessException("18000", "\u66f4\u65b0\u53d1\u7968\u4e34\u65f6\u4fe1\u606f\u5931\u8d25");
            }
        }
    }

    /**
     * Sums the bill amount from a source that depends on the original order type: request summary
     * lines for CHEMICAL_STORE and NON_HOSTED, a computed tax-inclusive figure for HOSTED, and
     * each document's actual pay amount otherwise. Blank amounts are skipped in the final sum, but
     * a non-blank value that is not a number throws NumberFormatException.
     */
    private BigDecimal getTotalAmt(BusiBillingModifyConfirmReqBO reqBO, List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS, List<BillSummaryInfo> billSummaryInfos) {
        BigDecimal totalAmt = BigDecimal.ZERO;
        // Collected as strings first, so all three branches share the blank-skipping sum below.
        List<String> amtList = new ArrayList<>();
        if (CtrantType.CHEMICAL_STORE.getCode().equals(reqBO.getType()) || CtrantType.NON_HOSTED.getCode().equals(reqBO.getType())) {
            List<BillSummaryInfoVO> billSummaryInfoVos = reqBO.getBillSummaryInfos();
            // An empty list is rejected with a business error; the list itself must not be null,
            // because size() is called on it directly.
            if (billSummaryInfoVos.size() == 0) {
                throw new PfscExtBusinessException("18000", "\u6c47\u603b\u660e\u7ec6\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            }
            // Each request line contributes its invoicable amount.
            List<String> amts = billSummaryInfoVos.stream().map(BillSummaryInfoVO::getInvoicableAmt).collect(Collectors.toList());
            amtList.addAll(amts);
        } else if (CtrantType.HOSTED.getCode().equals(reqBO.getType())) {
            // Keyed by statement number, so each document can find its summary by document number.
            // Collectors.toMap throws IllegalStateException if two summaries share a statement
            // number, and a document without a matching summary leaves billSummaryInfo null below,
            // which fails when its tax rate is read.
            Map<String, BillSummaryInfo> summaryInfoMap = billSummaryInfos.stream().collect(Collectors.toMap(BillSummaryInfo::getStatementNo, billSummaryInfo -> billSummaryInfo));
            Double quantity = new Double("0");
            BigDecimal totalNoTaxAmt = BigDecimal.ZERO;
            BigDecimal totalTaxAmt = BigDecimal.ZERO;
            for (GetOriginalDocumentsInfoVO getOriginalDocumentsInfoVO : getOriginalDocumentsInfoVOS) {
                quantity = quantity + new Double(getOriginalDocumentsInfoVO.getSetTotalNum());
                // The line amount is the summary quantity times the untaxed price, and it is added
                // to a running untaxed total.
                BigDecimal qua = new BigDecimal(getOriginalDocumentsInfoVO.getSumTotalNum());
                BigDecimal noTaxPrice = new BigDecimal(getOriginalDocumentsInfoVO.getNoTaxPrice());
                totalNoTaxAmt = (totalNoTaxAmt.add(qua.multiply(noTaxPrice)));
                // Looked up by document number, because the map key is the summary's statement
                // number.
                BillSummaryInfo billSummaryInfo = summaryInfoMap.get(getOriginalDocumentsInfoVO.getDocumentNo());
                String taxRateStr = billSummaryInfo.getTaxRate();
                // Turns a percentage string into a fraction. The quotient keeps the scale of the
                // rate string, so "13.00" gives 0.13, which setScale(5) widens to 0.13000.
                BigDecimal taxRate = new BigDecimal(taxRateStr).divide(new BigDecimal("100"), RoundingMode.HALF_UP).setScale(5);
                // Tax is taken on the running untaxed total, and that total plus its tax is added
                // to totalTaxAmt on every pass. Example with one document: quantity 10, price 5
                // and rate "13.00" give 50, tax 6.50000 and a total of 56.50000.
                BigDecimal tax = totalNoTaxAmt.multiply(taxRate);
                totalTaxAmt = totalTaxAmt.add(totalNoTaxAmt.add(tax));
            }
            // The hosted branch contributes a single amount, the accumulated tax-inclusive total.
            amtList.add(totalTaxAmt.toString());
        } else {
            // Default branch: each document's actual pay amount.
            List<String> amts = getOriginalDocumentsInfoVOS.stream().map(GetOriginalDocumentsInfoVO::getActualPayAmt).collect(Collectors.toList());
            amtList.addAll(amts);
        }
        // Adds every non-blank amount; if every amount is blank the total stays zero.
        for (String amt : amtList) {
            if (StringUtils.hasText(amt)) {
                BigDecimal bigDecimal = new BigDecimal(amt);
                totalAmt = totalAmt.add(bigDecimal);
            }
        }
        return totalAmt;
    }

    // Checks merged billing; for purchasers also checks that the invoice totals match the line totals
    private void checkMergeBilling(BusiBillingModifyConfirmReqBO reqBO, List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS) {
        // Supplier consistency is checked for every role; the total checks below apply only to
        // purchasers.
        checkMergeBillingSupper(reqBO, getOriginalDocumentsInfoVOS);

        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {

            // The four header figures that the line sums must match later.
            InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
            // Blank or non-numeric strings become zero (resultNull false), so a missing amount is
            // compared as 0 here rather than rejected. Example: totalAmtTax "113.00", totalAmt
            // "100" and taxRate "13" pass, since compareTo ignores scale.
            BigDecimal totalAmtTax = getString2BigDecimal(invoiceInfoReqBO.getTotalAmtTax(), false);
            BigDecimal totalAmt = getString2BigDecimal(invoiceInfoReqBO.getTotalAmt(), false);
            BigDecimal taxRate = getString2BigDecimal(invoiceInfoReqBO.getTaxRate(), false);
            BigDecimal invoceNum = getString2BigDecimal(invoiceInfoReqBO.getInvoceNum(), false);

            // Header identity: the tax-inclusive total must equal the untaxed total plus the value
            // in taxRate, which this check uses as a tax amount, not a percentage.
            if (totalAmtTax.compareTo(totalAmt.add(taxRate)) != 0) {
                throw new PfscExtBusinessException("18000", "\u4e0d\u6ee1\u8db3[\u542b\u7a0e\u91d1\u989d] = [\u4e0d\u542b\u7a0e\u91d1\u989d] + [\u7a0e\u989d]");
            }

            // The line-by-line reconciliation runs only for NON_HOSTED and HOSTED. It uses
            // paramType, the original type, which at this point also equals reqBO's type.
            if (CtrantType.NON_HOSTED.getCode().equals(paramType) || CtrantType.HOSTED.getCode().equals(paramType)) {

                List<BillSummaryInfoVO> billSumInfoVos = reqBO.getBillSummaryInfos();
                // A null summary list fails with a NullPointerException; an empty one fails with
                // the business error.
                if (billSumInfoVos.size() == 0) {
                    throw new PfscExtBusinessException("18000", "\u6c47\u603b\u660e\u7ec6\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                }

                // Running sums of the line figures, compared with the header after the loop.
                BigDecimal vosTaxInvoice = BigDecimal.ZERO;
                BigDecimal vosInvoicableQuantityInvoice = BigDecimal.ZERO;
                BigDecimal vosInvoicableAmtInvoice = BigDecimal.ZERO;
                BigDecimal vosNoTaxAmtInvoice = BigDecimal.ZERO;

                for (BillSummaryInfoVO item : billSumInfoVos) {
                    BigDecimal taxInvoice = getString2BigDecimal(item.getTaxInvoice(), false);
                    BigDecimal invoicableAmtInvoice = getString2BigDecimal(item.getInvoicableAmtInvoice(), false);
                    BigDecimal noTaxAmtInvoice = getString2BigDecimal(item.getNoTaxAmtInvoice(), false);
                    BigDecimal invoicableQuantityInvoice = getString2BigDecimal(item.getInvoicableQuantityInvoice(), false);
                    if (invoicableAmtInvoice.compareTo(noTaxAmtInvoice.add(taxInvoice)) != 0) {
                        log.error("\u53d1\u7968\u8be6\u60c5\u4e0d\u6ee1\u8db3[\u542b\u7a0e\u91d1\u989d] = [\u4e0d\u542b\u7a0e\u91d1\u989d] + [\u7a0e\u989d]:{}", JSON.toJSONString(item, SerializerFeature.WriteMapNullValue));
                        throw new PfscExtBusinessException("18000", "\u53d1\u7968\u8be6\u60c5\u4e0d\u6ee1\u8db3[\u542b\u7a0e\u91d1\u989d\uff1a" + invoicableAmtInvoice + "] = [\u4e0d\u542b\u7a0e\u91d1\u989d:" + noTaxAmtInvoice + "] + [\u7a0e\u989d:" + taxInvoice + "]");
                    }
                    vosTaxInvoice = vosTaxInvoice.add(taxInvoice);
                    vosInvoicableAmtInvoice = vosInvoicableAmtInvoice.add(invoicableAmtInvoice);
                    vosNoTaxAmtInvoice = vosNoTaxAmtInvoice.add(noTaxAmtInvoice);
                    vosInvoicableQuantityInvoice = vosInvoicableQuantityInvoice.add(invoicableQuantityInvoice);
                }

                // Each header figure must equal its line sum, checked in this order: tax-inclusive
                // amount, untaxed amount, tax, quantity. The first mismatch is logged and thrown,
                // so later mismatches are never reported.
                if (totalAmtTax.compareTo(vosInvoicableAmtInvoice) != 0) {
                    log.error("\u53d1\u7968[\u542b\u7a0e\u91d1\u989d\uff1a{}] \u4e0d\u7b49\u4e8e [\u5f00\u7968\u91d1\u989d\u884c\u5408\u8ba1\uff1a{}]", totalAmtTax, vosInvoicableAmtInvoice);
                    throw new PfscExtBusinessException("18000", "\u53d1\u7968[\u542b\u7a0e\u91d1\u989d\uff1a" + totalAmtTax + "] \u4e0d\u7b49\u4e8e [\u5f00\u7968\u91d1\u989d\u884c\u5408\u8ba1\uff1a" + vosInvoicableAmtInvoice + "]");
                }
                if (totalAmt.compareTo(vosNoTaxAmtInvoice) != 0) {
                    log.error("\u53d1\u7968[\u4e0d\u542b\u7a0e\u91d1\u989d\uff1a{}] \u4e0d\u7b49\u4e8e [\u65e0\u7a0e\u91d1\u989d\u884c\u5408\u8ba1\uff1a{}]", totalAmt, vosNoTaxAmtInvoice);
                    throw new PfscExtBusinessException("18000", "\u53d1\u7968[\u542b\u7a0e\u91d1\u989d\uff1a" + totalAmt + "] \u4e0d\u7b49\u4e8e [\u542b\u7a0e\u91d1\u989d\u884c\u5408\u8ba1\uff1a" + vosNoTaxAmtInvoice + "]");
                }
                if (taxRate.compareTo(vosTaxInvoice) != 0) {
                    log.error("\u53d1\u7968[\u7a0e\u989d\uff1a{}] \u4e0d\u7b49\u4e8e [\u7a0e\u989d\u884c\u5408\u8ba1\uff1a{}]", taxRate, vosTaxInvoice);
                    throw new PfscExtBusinessException("18000", "\u53d1\u7968[\u7a0e\u989d\uff1a" + taxRate + "] \u4e0d\u7b49\u4e8e [\u7a0e\u989d\u884c\u5408\u8ba1\uff1a" + vosTaxInvoice + "]");
                }
                if (invoceNum.compareTo(vosInvoicableQuantityInvoice) != 0) {
                    log.error("\u53d1\u7968[\u603b\u6570\u91cf\uff1a{}] \u4e0d\u7b49\u4e8e [\u5f00\u7968\u6570\u91cf\u884c\u5408\u8ba1\uff1a{}]", invoceNum, vosInvoicableQuantityInvoice);
                    throw new PfscExtBusinessException("18000", "\u53d1\u7968[\u603b\u6570\u91cf\uff1a" + invoceNum + "] \u4e0d\u7b49\u4e8e [\u5f00\u7968\u6570\u91cf\u884c\u5408\u8ba1\uff1a" + vosInvoicableQuantityInvoice + "]");
                }

            }
        }
    }


    // Documents may only be merged when they share the same supplier
    private void checkMergeBillingSupper(BusiBillingModifyConfirmReqBO reqBO, List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS) {
        // The merge rules apply only when more than one document is requested, so a single
        // document passes whatever its type. With several documents, RAW_COAL, CHEMICAL and the
        // codes 3, 4 and 5 each run judgeSupplier, and any other type is rejected.
        String type = reqBO.getType();
        if (!CollectionUtils.isEmpty(reqBO.getDocumentNos()) && reqBO.getDocumentNos().size() > 1) {
            // Compared with the raw type string, not through CtrantType.
            List<String> typeList2 = Arrays.asList("3", "4", "5");
            // Every branch checks getSupplierId; the label passed in changes only the wording of
            // the error.
            if (CtrantType.RAW_COAL.getCode().equals(type)) {
                judgeSupplier(getOriginalDocumentsInfoVOS, "\u7164\u70ad\u4f9b\u5e94\u5546");
            } else if (CtrantType.CHEMICAL.getCode().equals(type)) {
                judgeSupplier(getOriginalDocumentsInfoVOS, "\u7ed3\u7b97\u5355\u4f4d");
            } else if (typeList2.contains(type)) {
                judgeSupplier(getOriginalDocumentsInfoVOS, "\u4f9b\u5e94\u5546");
            } else {
                throw new PfscExtBusinessException("18000", "TYPE[ " + type + " ] \u672a\u77e5\u503c");
            }
        }
    }

    private void judgeSupplier(List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS, String prefix) {
        // Collects the distinct supplier ids, and more than one distinct id blocks the merge. A
        // document with a blank supplier id fails immediately with an error naming that document
        // and the label in prefix. An empty list passes.
        LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
        for (GetOriginalDocumentsInfoVO item : getOriginalDocumentsInfoVOS) {
            if (!StringUtils.hasText(item.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "\u5355\u636e[" + item.getDocumentNo() + "]\u7684" + prefix + "\u4e3a\u7a7a");
            }
            supplierIdList.add(item.getSupplierId());
        }
        if (supplierIdList.size() > 1) {
            throw new PfscExtBusinessException("18000", "[" + prefix + "]\u90fd\u76f8\u540c\u7684\u5355\u636e\u624d\u80fd\u5408\u5e76\u5f00\u7968");
        }
    }

    // Purchaser invoicing: updates statuses and pushes the invoice to the ERP
    private void purInvoice(BusiBillingModifyConfirmReqBO reqBO, String mergeNO, List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS, List<BillSummaryInfo> billSummaryInfos, List<String> documentNoList, InvoiceInfoReqBO invoiceInfoReqBO, BillMergeInfo billMergeInfo, InvoiceInfoTemp invoiceInfoTemp) {
        // Purchaser path, in a fixed order: the summaries are updated first so the per-document
        // loop can see which ones are still uninvoiced, then the single-document totals are
        // stored, and only then is the ERP invoice created. Organisation code and purchasing
        // department both come from the request's orgCode.
        billMergeInfo.setOrgCode(reqBO.getOrgCode());
        billMergeInfo.setPurDeptId(reqBO.getOrgCode());
        // Sets summaries to INVOICED with this merge number; which summaries are touched depends
        // on the rewritten bill type (see updateSummary).
        updateSummary(reqBO, FscBillStatus.INVOICED.getCode(), mergeNO, documentNoList);
        for (String documentNo : reqBO.getDocumentNos()) {
            // A one-element list, because updateByDocumentNos takes a list.
            List<String> documentList = new ArrayList<>();
            documentList.add(documentNo);
            // Re-read after updateSummary so the filter sees the new statuses.
            List<BillSummaryInfo> billSummaryInfoList = billSummaryInfoMapper.selectListByDocumentNo(documentNo);
            // Summaries that are still NOT_INVOICED. The document is marked invoiced only when
            // none remain, so a partly invoiced document keeps its current status.
            List<BillSummaryInfo> summaryInfos = billSummaryInfoList.stream().filter(billSummaryInfo -> FscBillStatus.NOT_INVOICED.getCode().equals(billSummaryInfo.getInvoiceStatus())).collect(Collectors.toList());
            // The document is marked invoiced only once none of its summaries is left uninvoiced
            if (summaryInfos.size() == 0)
                try {
                    originalDocumentsInfoMapper.updateByDocumentNos(documentList, FscBillStatus.INVOICED.getCode());
                } catch (Exception e) {
                    // A failed status update is logged with the document number and rethrown as a
                    // business error, which stops the loop.
                    log.error("\u66f4\u65b0\u91c7\u8d2d\u5165\u5e93\u5355\u72b6\u6001\u5931\u8d25,\u5355\u636e\u53f7\uff1a{}", documentNo);
                    throw new PfscExtBusinessException("18000", "\u66f4\u65b0\u91c7\u8d2d\u5165\u5e93\u5355\u72b6\u6001\u5931\u8d25");
                }
        }

        // Records the invoiced quantity and amount only when exactly one document is billed.
        updateInvoiceNumAndAmtByDocumentNos(reqBO);

        // The ERP invoice kind follows the first document's stored bill type, not the request
        // type: 3 creates a consumption summary invoice, 2 a warehousing invoice and 1 a
        // settlement invoice. Any other value creates none, and the bill is still saved without
        // ERP keys.
        if ("3".equals(getOriginalDocumentsInfoVOS.get(0).getBillType())) {
            createSummeryInvoice(invoiceInfoReqBO, getOriginalDocumentsInfoVOS, billSummaryInfos, invoiceInfoTemp, billMergeInfo, reqBO);
        }
        if ("2".equals(getOriginalDocumentsInfoVOS.get(0).getBillType())) {
            createStoreInvoice(invoiceInfoReqBO, getOriginalDocumentsInfoVOS, billSummaryInfos, invoiceInfoTemp, billMergeInfo, reqBO);
        }
        if ("1".equals(getOriginalDocumentsInfoVOS.get(0).getBillType())) {
            createInvoice(invoiceInfoReqBO, getOriginalDocumentsInfoVOS, billSummaryInfos, invoiceInfoTemp, billMergeInfo, reqBO);
        }
    }

    // Stores the invoiced quantity and amount on the document when a single document is invoiced
    private void updateInvoiceNumAndAmtByDocumentNos(BusiBillingModifyConfirmReqBO reqBO) {
        // With several documents nothing is written. With one, only documentNo and the two
        // invoiced fields are set, so the selective update writes the invoice quantity and the
        // tax-inclusive total and leaves other columns alone.
        List<String> documentNos = reqBO.getDocumentNos();
        if (null != documentNos && documentNos.size() == 1) {
            OriginalDocumentsInfo info = new OriginalDocumentsInfo();
            info.setDocumentNo(documentNos.get(0));
            info.setInvoicedNum(reqBO.getInvoiceInfoReqBO().getInvoceNum());
            info.setInvoicedAmt(reqBO.getInvoiceInfoReqBO().getTotalAmtTax());
            try {
                log.info("\u66f4\u65b0\u5355\u636e\u7684\u5f00\u7968\u91d1\u989d\u548c\u5f00\u7968\u6570\u91cf\u5165\u53c2\uff1a{}", JSON.toJSONString(info, SerializerFeature.WriteMapNullValue));
                originalDocumentsInfoMapper.updateByPrimaryKeySelective(info);
            } catch (Exception e) {
                log.error("\u66f4\u65b0\u5355\u636e\u3010DocumentNo={}\u3011\u7684\u5f00\u7968\u91d1\u989d\u548c\u5f00\u7968\u6570\u91cf\u5931\u8d25,e:{}", documentNos, e);
                throw new PfscExtBusinessException("18000", "r\u66f4\u65b0\u5355\u636e\u7684\u5f00\u7968\u91d1\u989d\u548c\u5f00\u7968\u6570\u91cf\u5931\u8d25");
            }
        }
    }

    // Supplier invoicing: records the invoice without pushing it to the ERP
    private void supInvoice(BusiBillingModifyConfirmReqBO reqBO, String mergeNO, List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS, List<String> documentNoList, BillMergeInfo billMergeInfo) {

        log.info("\u4f9b\u5e94\u5546\u5f00\u7968--reqBO:{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        log.info("\u4f9b\u5e94\u5546\u5f00\u7968--mergeNO:{}", mergeNO);
        log.info("\u4f9b\u5e94\u5546\u5f00\u7968--getOriginalDocumentsInfoVOS:{}", JSON.toJSONString(getOriginalDocumentsInfoVOS, SerializerFeature.WriteMapNullValue));
        log.info("\u4f9b\u5e94\u5546\u5f00\u7968--documentNoList:{}", JSON.toJSONString(documentNoList, SerializerFeature.WriteMapNullValue));
        log.info("\u4f9b\u5e94\u5546\u5f00\u7968--billMergeInfo:{}", JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));

        // Supplier path. The merge record's supplier id is replaced by the credit code found for
        // the request's org id, which is null when the lookup finds nothing. No ERP call is made.
        String supplierId = getCreditNoBySupplierId(reqBO.getOrgId());
        billMergeInfo.setSupplierId(supplierId);
        // Organisation code comes from the first document, whereas purInvoice uses the request's
        // orgCode.
        billMergeInfo.setOrgCode(getOriginalDocumentsInfoVOS.get(0).getOrgCode());
        billMergeInfo.setPurDeptId(getOriginalDocumentsInfoVOS.get(0).getOrgCode());
        // Summaries move to ENTERED with the merge number; each document none of whose summaries
        // is still NOT_INVOICED is then set to ENTERED, mirroring purInvoice.
        updateSummary(reqBO, FscBillStatus.ENTERED.getCode(), mergeNO, documentNoList);
        for (String documentNo : reqBO.getDocumentNos()) {
            List<String> documentList = new ArrayList<>();
            documentList.add(documentNo);
            // Uses the list-based query with a one-element list, where purInvoice uses the
            // single-number query.
            List<BillSummaryInfo> billSummaryInfoList = billSummaryInfoMapper.selectListByDocumentNos(documentList);
            List<BillSummaryInfo> summaryInfos = billSummaryInfoList.stream().filter(billSummaryInfo -> FscBillStatus.NOT_INVOICED.getCode().equals(billSummaryInfo.getInvoiceStatus())).collect(Collectors.toList());
            if (summaryInfos.size() == 0) {
                try {
                    originalDocumentsInfoMapper.updateByDocumentNos(documentList, FscBillStatus.ENTERED.getCode());
                } catch (Exception e) {
                    log.error("\u66f4\u65b0\u91c7\u8d2d\u5165\u5e93\u5355\u72b6\u6001\u5931\u8d25,\u5355\u636e\u53f7\uff1a{}", documentNo);
                    throw new PfscExtBusinessException("18000", "\u66f4\u65b0\u91c7\u8d2d\u5165\u5e93\u5355\u72b6\u6001\u5931\u8d25");
                }
            }
        }
    }

    // Looks up the supplier's unified social credit code
    private String getCreditNoBySupplierId(Long supplierId) {
        // Returns null for a null id, a response code other than 0000, an empty row list, or a
        // blank credit code; otherwise it returns the first row's credit code. An exception thrown
        // by the HSF call itself is not caught here.
        if (null != supplierId) {
            UmcPurSupInfoListQryAbilityReqBO umcPurSupInfoListQryAbilityReqBO = new UmcPurSupInfoListQryAbilityReqBO();
            log.debug("\u6839\u636e\u4f9b\u5e94\u5546id\u67e5\u8be2\u7edf\u4e00\u4fe1\u606f\u793e\u4f1a\u4ee3\u7801\u5165\u53c2\uff1a{}", supplierId);
            umcPurSupInfoListQryAbilityReqBO.setSupplierId(supplierId);
            UmcPurSupInfoListQryAbilityRspBO umcPurSupInfoListQryAbilityRspBO = umcPurSupInfoListQryAbilityService.qryPurSupInfoList(umcPurSupInfoListQryAbilityReqBO);
            log.debug("\u6839\u636e\u4f9b\u5e94\u5546id\u67e5\u8be2\u7edf\u4e00\u4fe1\u606f\u793e\u4f1a\u4ee3\u7801\u51fa\u53c2\uff1a{}", JSON.toJSONString(umcPurSupInfoListQryAbilityRspBO, SerializerFeature.WriteMapNullValue));
            if ("0000".equals(umcPurSupInfoListQryAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(umcPurSupInfoListQryAbilityRspBO.getRows())) {
                String creditNo = umcPurSupInfoListQryAbilityRspBO.getRows().get(0).getCreditNo();
                if (StringUtils.hasText(creditNo)) {
                    return creditNo;
                }
            }
        }
        return null;
    }

    // Pushes a settlement invoice to the ERP
    private void createInvoice(InvoiceInfoReqBO invoiceInfoReqBO, List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS, List<BillSummaryInfo> billSummaryInfos, InvoiceInfoTemp invoiceInfoTemp, BillMergeInfo billMergeInfo, BusiBillingModifyConfirmReqBO reqBO) {
        log.info("\u521b\u5efa\u7ed3\u7b97\u5355\u53d1\u7968-\u91c7\u8d2d\u53d1\u7968\u521b\u5efa-invoiceInfoReqBO-{}", JSON.toJSONString(invoiceInfoReqBO, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u7ed3\u7b97\u5355\u53d1\u7968-\u91c7\u8d2d\u53d1\u7968\u521b\u5efa-getOriginalDocumentsInfoVOS-{}", JSON.toJSONString(getOriginalDocumentsInfoVOS, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u7ed3\u7b97\u5355\u53d1\u7968-\u91c7\u8d2d\u53d1\u7968\u521b\u5efa-billSummaryInfos-{}", JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u7ed3\u7b97\u5355\u53d1\u7968-\u91c7\u8d2d\u53d1\u7968\u521b\u5efa-invoiceInfoTemp-{}", JSON.toJSONString(invoiceInfoTemp, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u7ed3\u7b97\u5355\u53d1\u7968-\u91c7\u8d2d\u53d1\u7968\u521b\u5efa-billMergeInfo-{}", JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u7ed3\u7b97\u5355\u53d1\u7968-\u91c7\u8d2d\u53d1\u7968\u521b\u5efa-reqBO-{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        // Settlement invoice for bill type 1. Header fields come from the request's invoice info
        // and the first document, and the body rows come from every loaded summary.
        BusiInvoiceCreatePushErpReqBO erpReqBO = new BusiInvoiceCreatePushErpReqBO();
        // The ERP bill type and, below, the invoice code come from the request's invoice info.
        erpReqBO.setCtrantypeid(reqBO.getInvoiceInfoReqBO().getErpBillType());
        // ERP invoice class: normal 10, special 0, other 20
        if (InvoiceType.NORMAL.getErpCode().equals(invoiceInfoReqBO.getInvoceType())) {
            erpReqBO.setFinvoiceclass("10");
        } else if (InvoiceType.SPECIAL.getErpCode().equals(invoiceInfoReqBO.getInvoceType())) {
            erpReqBO.setFinvoiceclass("0");
        } else {
            erpReqBO.setFinvoiceclass("20");
        }
        // Used for all three dates. billingVerification requires them for purchasers, and only
        // purchasers reach this method, so format is never given a null date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        erpReqBO.setVbillcode(reqBO.getInvoiceInfoReqBO().getInvoceCode());
        erpReqBO.setDbilldate(format.format(invoiceInfoReqBO.getCreditDate()));
        erpReqBO.setDarrivedate(format.format(invoiceInfoReqBO.getDArriveDate()));
        // The supplier falls back to the coal supplier id when blank, the same rule
        // billingOrConfirm uses for the merge record.
        erpReqBO.setPkSupplier(StringUtils.hasText(getOriginalDocumentsInfoVOS.get(0).getSupplierId()) ? getOriginalDocumentsInfoVOS.get(0).getSupplierId() : getOriginalDocumentsInfoVOS.get(0).getCoalSupplierId());
        // The invoice quantity and the reasonable loss quantity travel in the custom fields vdef5
        // and vdef6.
        erpReqBO.setVdef5(invoiceInfoReqBO.getInvoceNum());
        erpReqBO.setVdef6(invoiceInfoReqBO.getReasonLossNum());
        erpReqBO.setPkBalatype(reqBO.getInvoiceInfoReqBO().getSettlementType());
        // The business person is the first document's preparer, not the request's username as in
        // the other two builders.
        erpReqBO.setPkBizpsn(getOriginalDocumentsInfoVOS.get(0).getPreparedMan());
        erpReqBO.setPkDeptv(reqBO.getInvoiceInfoReqBO().getPurchaseCode());
        erpReqBO.setVdef4(reqBO.getInvoiceInfoReqBO().getInputTaxType());
        // vdef18 carries the first document's settlement supplier code and vdef68 its coal
        // supplier id.
        erpReqBO.setVdef18(getOriginalDocumentsInfoVOS.get(0).getSettlementSupplierCode());
        // The annex count must be an integer string; anything else throws NumberFormatException.
        erpReqBO.setVdef19(Integer.valueOf(invoiceInfoReqBO.getAnnexNum()));
        erpReqBO.setVdef68(getOriginalDocumentsInfoVOS.get(0).getCoalSupplierId());
        erpReqBO.setVdef3(StringUtils.hasText(invoiceInfoReqBO.getTransactionType()) ? invoiceInfoReqBO.getTransactionType() : FSC_ERP_TRANSACTION_TYPE_MANAGE);
        erpReqBO.setVdef7(invoiceInfoReqBO.getEngineerType());
        erpReqBO.setVdef8(invoiceInfoReqBO.getCommissionType());

        erpReqBO.setVdef28(invoiceInfoReqBO.getOverhaulType());
        // Total settlement quantity; values that are not integers are skipped
        if (!CollectionUtils.isEmpty(getOriginalDocumentsInfoVOS)) {
            // Example: "10", "12.5" and "5" give 15, because "12.5" fails Integer.valueOf; blank
            // values are skipped as well. A sum beyond Integer.MAX_VALUE would wrap around.
            Integer totalNum = 0;
            for (GetOriginalDocumentsInfoVO vo : getOriginalDocumentsInfoVOS) {
                if (StringUtils.hasText(vo.getSetTotalNum())) {
                    try {
                        totalNum = totalNum + Integer.valueOf(vo.getSetTotalNum());
                    } catch (Exception e) {
                        log.debug("\u7ed3\u7b97\u6570\u91cf\u5408\u8ba1\u8f6c\u6362\u6570\u503c\u5931\u8d25\uff1a{}", vo.getSetTotalNum());
                    }
                }
            }
            // Sent as a string; it stays "0" when every value was blank or not an integer.
            erpReqBO.setNtotalastnum(totalNum.toString());
        }
        if (InvoiceType.NORMAL.getErpCode().equals(invoiceInfoReqBO.getInvoceType())) {
            erpReqBO.setFinvoiceclass("10");
        } else if (InvoiceType.SPECIAL.getErpCode().equals(invoiceInfoReqBO.getInvoceType())) {
            erpReqBO.setFinvoiceclass("0");
        } else {
            erpReqBO.setFinvoiceclass("20");
        }
        erpReqBO.setPkBalatype(reqBO.getInvoiceInfoReqBO().getSettlementType());
        erpReqBO.setVdef70(format.format(invoiceInfoReqBO.getInvoiceIssuanceDate()));
        // Currency and contract come from the first summary, so at least one summary must exist.
        erpReqBO.setCorigcurrencyid(billSummaryInfos.get(0).getCurrency());
        // The tax-inclusive total is rounded half up to two decimals; a blank or non-numeric total
        // throws a business error.
        erpReqBO.setNtotalorigmny(getBigDecimalFormat(invoiceInfoReqBO.getTotalAmtTax(), 2));
        // The exchange rate is fixed at 1 for this invoice kind.
        erpReqBO.setNexchangerate(1D);
        erpReqBO.setVdef2(billSummaryInfos.get(0).getSettlementContract());
        erpReqBO.setVmemo(reqBO.getInvoiceInfoReqBO().getRemark());
        erpReqBO.setVdef50("N");
        // Each document's summary head id links the invoice to its source head.
        List<String> settlehlist = new ArrayList<>();
        for (GetOriginalDocumentsInfoVO getOriginalDocumentsInfoVO : getOriginalDocumentsInfoVOS) {
            settlehlist.add(getOriginalDocumentsInfoVO.getSummeryHeadId());
        }
        erpReqBO.setSettlehlist(settlehlist);
        List<InvoicePushErpItemInfo> invoicePushErpItemInfos = new ArrayList<>();
        // Row numbers start at 10 and step by 10
        int crown = 10;
        // One body row per summary, numbered 10, 20, 30 and so on, with amounts rounded to two
        // decimals.
        for (BillSummaryInfo billSummaryInfo : billSummaryInfos) {
            InvoicePushErpItemInfo invoicePushErpItemInfo = new InvoicePushErpItemInfo();
            invoicePushErpItemInfo.setCrowno(String.valueOf(crown));
            invoicePushErpItemInfo.setPkMaterial(billSummaryInfo.getMaterialCode());
            invoicePushErpItemInfo.setCastunitid(billSummaryInfo.getUnit());
            invoicePushErpItemInfo.setNorigmny(getBigDecimalFormat(billSummaryInfo.getNoTaxAmt(), 2));
            invoicePushErpItemInfo.setNorigtaxmny(getBigDecimalFormat(billSummaryInfo.getPriceTaxTotal(), 2));
            invoicePushErpItemInfo.setCgeneralbid(billSummaryInfo.getExtBodyId());
            // The quantity is the stored settlement quantity, passed through without rounding.
            invoicePushErpItemInfo.setNnum(billSummaryInfo.getSettlementQuantity());
            invoicePushErpItemInfo.setFtaxtypeflag("1");
            // Every row carries the first document's finance organisation.
            invoicePushErpItemInfo.setPkApfinanceorgV(getOriginalDocumentsInfoVOS.get(0).getSetFinance());
            invoicePushErpItemInfos.add(invoicePushErpItemInfo);
            crown = crown + 10;
        }
        erpReqBO.setInvoicelist(invoicePushErpItemInfos);
        log.info("\u521b\u5efa\u7ed3\u7b97\u5355\u53d1\u7968-\u91c7\u8d2d\u53d1\u7968\u521b\u5efa-invoiceCreatePushErp-{}", JSON.toJSONString(erpReqBO, SerializerFeature.WriteMapNullValue));
        BusiInvoiceCreatePushErpRspBO erpRspBO = busiInvoiceCreatePushErpSercive.invoiceCreatePushErp(erpReqBO);
        // Only code "0" counts as success; otherwise the ERP message, when present, is appended to
        // the thrown error.
        if (!"0".equals(erpRspBO.getCode())) {
            log.error("\u53d1\u7968\u63a8\u9001erp\u5931\u8d25\uff1a{}", erpRspBO.getMsg());
            StringBuilder sb = new StringBuilder("\u4ef7\u683c\u7ed3\u7b97\u53d1\u7968\u521b\u5efa\u5931\u8d25");
            if (null != erpRspBO.getMsg()) {
                sb.append("-ERP\u8fd4\u56de\u4fe1\u606f\uff1a").append(erpRspBO.getMsg());
            }
            throw new PfscExtBusinessException("18000", sb.toString());
        }
        // On success the ERP invoice key goes onto both records, and the ERP bill code and the
        // JSON of its row list go onto the merge record, which billingOrConfirm persists
        // afterwards. A null data block leaves these fields unset.
        InvoicePushErpRspBO data = erpRspBO.getData();
        if (null != data) {
            invoiceInfoTemp.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setInvoceCode(data.getVbillcode());
            String jsonString = JSON.toJSONString(data.getPkInvoiceBList(), SerializerFeature.WriteMapNullValue);
            billMergeInfo.setIncoiveCrownoList(jsonString);
        }
    }

    // Formats an amount to the given scale, rounding half up
    private String getBigDecimalFormat(String amtStr, int scale) {
        // Example: "12.345" with scale 2 gives "12.35", and "7" gives "7.00". A blank or
        // non-numeric string throws a business error instead of defaulting to zero.
        BigDecimal amt = BigDecimal.ZERO;
        if (!StringUtils.hasText(amtStr)) {
            throw new PfscExtBusinessException("18000", "\u91d1\u989d\u7cbe\u5ea6\u8f6c\u6362\u9519\u8bef");
        }
        try {
            // Adding to zero keeps the parsed value and its scale until setScale rounds it.
            amt = amt.add(new BigDecimal(amtStr));
        } catch (Exception e) {
            throw new PfscExtBusinessException("18000", "\u91d1\u989d\u7cbe\u5ea6\u8f6c\u6362\u9519\u8bef");
        }
        return amt.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // Pushes a purchase warehousing invoice to the ERP
    private void createStoreInvoice(InvoiceInfoReqBO invoiceInfoReqBO, List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS, List<BillSummaryInfo> billSummaryInfos, InvoiceInfoTemp invoiceInfoTemp, BillMergeInfo billMergeInfo, BusiBillingModifyConfirmReqBO reqBO) {
        log.info("\u521b\u5efa\u5165\u5e93\u5355-\u91c7\u8d2d\u5165\u5e93\u53d1\u7968\u521b\u5efa-invoiceInfoReqBO-{}", JSON.toJSONString(invoiceInfoReqBO, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u5165\u5e93\u5355-\u91c7\u8d2d\u5165\u5e93\u53d1\u7968\u521b\u5efa-getOriginalDocumentsInfoVOS-{}", JSON.toJSONString(getOriginalDocumentsInfoVOS, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u5165\u5e93\u5355-\u91c7\u8d2d\u5165\u5e93\u53d1\u7968\u521b\u5efa-billSummaryInfos-{}", JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u5165\u5e93\u5355-\u91c7\u8d2d\u5165\u5e93\u53d1\u7968\u521b\u5efa-invoiceInfoTemp-{}", JSON.toJSONString(invoiceInfoTemp, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u5165\u5e93\u5355-\u91c7\u8d2d\u5165\u5e93\u53d1\u7968\u521b\u5efa-billMergeInfo-{}", JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u5165\u5e93\u5355-\u91c7\u8d2d\u5165\u5e93\u53d1\u7968\u521b\u5efa-reqBO-{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        // Warehousing invoice for bill type 2. With paramType 3, the figures come from the
        // header's invoicable total and the stored summary prices. With paramType 4, they come
        // from the header's tax-inclusive total and the invoice figures on each request line. Any
        // other paramType is rejected before the ERP call.
        BusiStoreInvoiceCreatePushErpReqBO erpReqBO = new BusiStoreInvoiceCreatePushErpReqBO();
        List<BillSummaryInfoVO> billSummaryInfos1 = reqBO.getBillSummaryInfos();
        // Request lines grouped by id; only the first line of each group is used for type 4.
        Map<String, List<BillSummaryInfoVO>> billSumInfosMap = billSummaryInfos1.stream().collect(Collectors.groupingBy(BillSummaryInfoVO::getId));
        List<String> ids = billSummaryInfos1.stream().map(BillSummaryInfoVO::getId).collect(Collectors.toList());
        // Only the summaries selected in the request are invoiced
        List<BillSummaryInfo> summaryInfos = billSummaryInfos.stream().filter(billSummaryInfo1 -> ids.contains(billSummaryInfo1.getId())).collect(Collectors.toList());
        // Collectors.toMap throws IllegalStateException when two request lines share an id.
        Map<String, BillSummaryInfoVO> summaryInfoVOMap = billSummaryInfos1.stream().collect(Collectors.toMap(BillSummaryInfoVO::getId, billSummaryInfoVO -> billSummaryInfoVO));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        erpReqBO.setVbillcode(invoiceInfoReqBO.getInvoceCode());
        // Unlike createInvoice, no coal supplier fallback is applied here.
        erpReqBO.setPkSupplier(getOriginalDocumentsInfoVOS.get(0).getSupplierId());
        erpReqBO.setDbilldate(format.format(invoiceInfoReqBO.getCreditDate()));
        erpReqBO.setVdef2(invoiceInfoReqBO.getSourceContractNum());
        erpReqBO.setVdef4(invoiceInfoReqBO.getInputTaxType());
        // The business person is the request's username.
        erpReqBO.setPkBizpsn(reqBO.getUsername());
        erpReqBO.setVdef19(invoiceInfoReqBO.getAnnexNum());
        erpReqBO.setVdef6(invoiceInfoReqBO.getReasonLossNum());
        erpReqBO.setVdef22(invoiceInfoReqBO.getPayType());
        erpReqBO.setPkBalatype(invoiceInfoReqBO.getSettlementType());
        erpReqBO.setDarrivedate(format.format(invoiceInfoReqBO.getDArriveDate()));
        erpReqBO.setPkDeptv(invoiceInfoReqBO.getPurchaseCode());
        // The header amount and the quantity field depend on the type: 3 sends the invoicable
        // total with the quantity as vdef5, and 4 sends the tax-inclusive total with the quantity
        // as ntotalastnum.
        if ("3".equals(paramType)) {
            erpReqBO.setNtotalorigmny(invoiceInfoReqBO.getInvoicableTotalAmt());
            erpReqBO.setVdef5(invoiceInfoReqBO.getInvoceNum());
        } else if ("4".equals(paramType)) {
            erpReqBO.setNtotalorigmny(invoiceInfoReqBO.getTotalAmtTax());
            erpReqBO.setNtotalastnum(invoiceInfoReqBO.getInvoceNum());
        } else {
            // Rejected before any row is built or the ERP is called.
            throw new PfscExtBusinessException("18000", "\u7c7b\u578b\u8bc6\u522b\u9519\u8bef");
        }
        erpReqBO.setVdef3(StringUtils.hasText(invoiceInfoReqBO.getTransactionType()) ? invoiceInfoReqBO.getTransactionType() : FSC_ERP_TRANSACTION_TYPE_MANAGE);
        erpReqBO.setVdef7(invoiceInfoReqBO.getEngineerType());
        erpReqBO.setVdef8(invoiceInfoReqBO.getCommissionType());
        erpReqBO.setVdef28(invoiceInfoReqBO.getOverhaulType());
        erpReqBO.setVdef70(format.format(invoiceInfoReqBO.getInvoiceIssuanceDate()));
        erpReqBO.setVmemo(invoiceInfoReqBO.getRemark());
        List<String> settlehlist = new ArrayList<>();
        for (GetOriginalDocumentsInfoVO getOriginalDocumentsInfoVO : getOriginalDocumentsInfoVOS) {
            settlehlist.add(getOriginalDocumentsInfoVO.getSummeryHeadId());
        }
        // The documents' summary head ids are sent as the inbound head list.
        erpReqBO.setPkInstorHeadList(settlehlist);
        List<BusiStoreInvoiceCreateBodyPushErpReqBO> invoicePushErpItemInfos = new ArrayList<>();
        int crown = 10;
        // Only summaries selected in the request become rows, numbered 10, 20, 30 and so on.
        for (BillSummaryInfo billSummaryInfo : summaryInfos) {
            BusiStoreInvoiceCreateBodyPushErpReqBO invoicePushErpItemInfo = new BusiStoreInvoiceCreateBodyPushErpReqBO();
            // Each row references the stored summary's external body id as its inbound body key.
            invoicePushErpItemInfo.setPkInStoBody(billSummaryInfo.getExtBodyId());
            invoicePushErpItemInfo.setCrowno(String.valueOf(crown));
            invoicePushErpItemInfo.setPkMaterial(billSummaryInfo.getMaterialCode());
            if ("3".equals(paramType)) {
                // For type 3 the quantity comes from the request line, while the prices and
                // amounts come from the stored summary.
                invoicePushErpItemInfo.setNnum(summaryInfoVOMap.get(billSummaryInfo.getId()).getInvoicableQuantity());
                invoicePushErpItemInfo.setNorigtaxprice(billSummaryInfo.getTaxPrice());
                invoicePushErpItemInfo.setNastorigprice(billSummaryInfo.getNoTaxPrice());
                invoicePushErpItemInfo.setNorigmny(billSummaryInfo.getNoTaxAmt());
                invoicePushErpItemInfo.setNorigtaxmny(billSummaryInfo.getPriceTaxTotal());
                invoicePushErpItemInfo.setNorigtaxmny(billSummaryInfo.getPriceTaxTotal());
            } else if ("4".equals(paramType)) {
                // For type 4 every figure comes from the first request line carrying this
                // summary's id.
                List<BillSummaryInfoVO> vo = billSumInfosMap.get(billSummaryInfo.getId());
                if (!CollectionUtils.isEmpty(vo)) {
                    invoicePushErpItemInfo.setNorigprice(vo.get(0).getNoTaxPriceInvoice());
                    invoicePushErpItemInfo.setNorigtaxprice(vo.get(0).getTaxPriceInvoice());
                    invoicePushErpItemInfo.setNorigmny(vo.get(0).getNoTaxAmtInvoice());
                    invoicePushErpItemInfo.setNorigtaxmny(vo.get(0).getInvoicableAmtInvoice());
                    invoicePushErpItemInfo.setNtax(vo.get(0).getTaxInvoice());
                    invoicePushErpItemInfo.setNnum(vo.get(0).getInvoicableQuantityInvoice());
                }
            } else {
                throw new PfscExtBusinessException("18000", "\u7c7b\u578b\u8bc6\u522b\u9519\u8bef");
            }
            invoicePushErpItemInfos.add(invoicePushErpItemInfo);
            crown = crown + 10;
        }
        erpReqBO.setPkInstorBodyList(invoicePushErpItemInfos);
        log.info("\u521b\u5efa\u5165\u5e93\u5355-\u91c7\u8d2d\u5165\u5e93\u53d1\u7968\u521b\u5efa-storeSummaryInvoiceCreate-{}", JSON.toJSONString(erpReqBO, SerializerFeature.WriteMapNullValue));
        BusiInvoiceCreatePushErpRspBO erpRspBO = busiInvoiceCreatePushErpSercive.storeSummaryInvoiceCreate(erpReqBO);
        // Failure handling matches createInvoice; only the message prefix differs.
        if (!"0".equals(erpRspBO.getCode())) {
            log.error("\u53d1\u7968\u63a8\u9001erp\u5931\u8d25\uff1a{}", erpRspBO.getMsg());
            StringBuilder sb = new StringBuilder("\u91c7\u8d2d\u5165\u5e93\u53d1\u7968\u521b\u5efa\u5931\u8d25");
            if (null != erpRspBO.getMsg()) {
                sb.append("-ERP\u8fd4\u56de\u4fe1\u606f\uff1a").append(erpRspBO.getMsg());
            }
            throw new PfscExtBusinessException("18000", sb.toString());
        }
        // Same write-back of ERP keys as in createInvoice.
        InvoicePushErpRspBO data = erpRspBO.getData();
        if (null != data) {
            invoiceInfoTemp.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setInvoceCode(data.getVbillcode());
            String jsonString = JSON.toJSONString(data.getPkInvoiceBList(), SerializerFeature.WriteMapNullValue);
            billMergeInfo.setIncoiveCrownoList(jsonString);
        }
    }

    // Pushes a consumption summary invoice to the ERP
    private void createSummeryInvoice(InvoiceInfoReqBO invoiceInfoReqBO, List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS, List<BillSummaryInfo> billSummaryInfos, InvoiceInfoTemp invoiceInfoTemp, BillMergeInfo billMergeInfo, BusiBillingModifyConfirmReqBO reqBO) {
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-invoiceInfoReqBO-{}", JSON.toJSONString(invoiceInfoReqBO, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-getOriginalDocumentsInfoVOS-{}", JSON.toJSONString(getOriginalDocumentsInfoVOS, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-billSummaryInfos-{}", JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-invoiceInfoTemp-{}", JSON.toJSONString(invoiceInfoTemp, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-billMergeInfo-{}", JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-reqBO-{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        List<BillSummaryInfoVO> billSummaryInfos1 = reqBO.getBillSummaryInfos();
        // Grouped by id; only the first line of each group feeds a row.
        Map<String, List<BillSummaryInfoVO>> billSumInfosMap = billSummaryInfos1.stream().collect(Collectors.groupingBy(BillSummaryInfoVO::getId));
        List<String> ids = billSummaryInfos1.stream().map(BillSummaryInfoVO::getId).collect(Collectors.toList());
        // Only the summaries selected in the request are invoiced
        List<BillSummaryInfo> summaryInfos = billSummaryInfos.stream().filter(
                billSummaryInfo1 -> ids.contains(billSummaryInfo1.getId())
        ).collect(Collectors.toList());

        // Consumption summary invoice for bill type 3. Header totals come straight from the
        // request's invoice info, and body figures come from the request lines matched by id.
        BusiSummaryInvoiceCreatePushErpReqBO erpReqBO = new BusiSummaryInvoiceCreatePushErpReqBO();
        // ERP invoice class: normal 10, special 0, other 20
        if (InvoiceType.NORMAL.getErpCode().equals(invoiceInfoReqBO.getInvoceType())) {
            erpReqBO.setFinvoiceclass("10");
        } else if (InvoiceType.SPECIAL.getErpCode().equals(invoiceInfoReqBO.getInvoceType())) {
            erpReqBO.setFinvoiceclass("0");
        } else {
            erpReqBO.setFinvoiceclass("20");
        }
        // Same date pattern as the other builders; all three dates are non-null for purchasers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // String.valueOf on a null org id yields the text "null".
        erpReqBO.setPkOrg(String.valueOf(reqBO.getOrgId()));
        erpReqBO.setVbillcode(invoiceInfoReqBO.getInvoceCode());
        // Supplier id from the first document with no coal supplier fallback; the same id is also
        // sent as vdef18.
        erpReqBO.setPkSupplier(getOriginalDocumentsInfoVOS.get(0).getSupplierId());
        erpReqBO.setDbilldate(format.format(invoiceInfoReqBO.getCreditDate()));
        erpReqBO.setDarrivedate(format.format(invoiceInfoReqBO.getDArriveDate()));
        erpReqBO.setVdef18(getOriginalDocumentsInfoVOS.get(0).getSupplierId());
        erpReqBO.setPkDeptV(invoiceInfoReqBO.getPurchaseCode());
        erpReqBO.setVdef22(invoiceInfoReqBO.getPayType());
        erpReqBO.setVdef4(invoiceInfoReqBO.getInputTaxType());
        // Only this invoice kind sends the bank account in the header.
        erpReqBO.setPkBankaccbas(invoiceInfoReqBO.getBankAccNo());
        erpReqBO.setPkBalatype(invoiceInfoReqBO.getSettlementType());
        erpReqBO.setVdef2(invoiceInfoReqBO.getSourceContractNum());
        erpReqBO.setVmemo(invoiceInfoReqBO.getRemark());
        // The settlement type is sent twice, as pkBalatype and as vdef16.
        erpReqBO.setVdef16(invoiceInfoReqBO.getSettlementType());
        erpReqBO.setVdef3(StringUtils.hasText(invoiceInfoReqBO.getTransactionType()) ? invoiceInfoReqBO.getTransactionType() : FSC_ERP_TRANSACTION_TYPE_MANAGE);
        erpReqBO.setVdef7(invoiceInfoReqBO.getEngineerType());
        erpReqBO.setVdef8(invoiceInfoReqBO.getCommissionType());
        erpReqBO.setVdef28(invoiceInfoReqBO.getOverhaulType());
        // The invoice quantity fills both quantity totals.
        erpReqBO.setNnumsum(invoiceInfoReqBO.getInvoceNum());
        erpReqBO.setNtotalastnum(invoiceInfoReqBO.getInvoceNum());
        // The tax-inclusive total from the request is sent as given, without the two-decimal
        // rounding that createInvoice applies.
        erpReqBO.setNtotalorigmny(invoiceInfoReqBO.getTotalAmtTax());
        erpReqBO.setVdef70(format.format(invoiceInfoReqBO.getInvoiceIssuanceDate()));
        erpReqBO.setCorigcurrencyid(billSummaryInfos.get(0).getCurrency());
        // The exchange rate comes from the first document's conversion rate, not the fixed 1 used
        // in createInvoice.
        erpReqBO.setNexchangerate(getOriginalDocumentsInfoVOS.get(0).getConversionRate());
        erpReqBO.setVdef19(invoiceInfoReqBO.getAnnexNum());
        // The business person is the request's username.
        erpReqBO.setPkBizpsn(reqBO.getUsername());
        erpReqBO.setVdef50("N");
        // One head key per loaded document.
        List<String> headKeyList = new ArrayList<>();
        for (GetOriginalDocumentsInfoVO getOriginalDocumentsInfoVO : getOriginalDocumentsInfoVOS) {
            headKeyList.add(getOriginalDocumentsInfoVO.getSummeryHeadId());
        }
        erpReqBO.setCvmihidlist(headKeyList);
        List<BusiSummaryInvoiceBodyPushErpReqBO> invoicePushErpItemInfos = new ArrayList<>();
        int crown = 10;
        // One row per selected summary, numbered 10, 20, 30 and so on. Figures are copied only
        // when a request line exists for the summary's id, which the selection above guarantees.
        for (BillSummaryInfo billSummaryInfo : summaryInfos) {
            BusiSummaryInvoiceBodyPushErpReqBO invoicePushErpItemInfo = new BusiSummaryInvoiceBodyPushErpReqBO();
            invoicePushErpItemInfo.setCrowno(String.valueOf(crown));
            invoicePushErpItemInfo.setPkMaterial(billSummaryInfo.getMaterialCode());
            invoicePushErpItemInfo.setCastunitid(billSummaryInfo.getUnit());
            // cvmihid links each row to the stored summary's external body id.
            invoicePushErpItemInfo.setCvmihid(billSummaryInfo.getExtBodyId());
            List<BillSummaryInfoVO> vos = billSumInfosMap.get(billSummaryInfo.getId());
            if (vos != null && vos.size() > 0) {
                invoicePushErpItemInfo.setNorigmny(vos.get(0).getInvoicableQuantityInvoice());
                invoicePushErpItemInfo.setNorigprice(vos.get(0).getNoTaxPriceInvoice());
                invoicePushErpItemInfo.setNorigtaxprice(vos.get(0).getTaxPriceInvoice());
                invoicePushErpItemInfo.setNorigmny(vos.get(0).getNoTaxAmtInvoice());
                invoicePushErpItemInfo.setNorigtaxmny(vos.get(0).getInvoicableAmtInvoice());
                invoicePushErpItemInfo.setNtax(vos.get(0).getTaxInvoice());
                invoicePushErpItemInfo.setNnum(vos.get(0).getInvoicableQuantityInvoice());
            }
            invoicePushErpItemInfos.add(invoicePushErpItemInfo);
            crown = crown + 10;
        }
        erpReqBO.setInvoiceList(invoicePushErpItemInfos);
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-consumptionSummaryInvoiceCreate-{}", JSON.toJSONString(erpReqBO, SerializerFeature.WriteMapNullValue));
        BusiInvoiceCreatePushErpRspBO erpRspBO = busiInvoiceCreatePushErpSercive.consumptionSummaryInvoiceCreate(erpReqBO);
        // Failure handling and write-back follow the same pattern as createInvoice.
        if (!"0".equals(erpRspBO.getCode())) {
            log.error("\u53d1\u7968\u63a8\u9001erp\u5931\u8d25\uff1a{}", erpRspBO.getMsg());
            StringBuilder sb = new StringBuilder("\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa\u5931\u8d25");
            if (null != erpRspBO.getMsg()) {
                sb.append("-ERP\u8fd4\u56de\u4fe1\u606f\uff1a").append(erpRspBO.getMsg());
            }
            throw new PfscExtBusinessException("18000", sb.toString());
        }
        InvoicePushErpRspBO data = erpRspBO.getData();
        if (null != data) {
            invoiceInfoTemp.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setInvoceCode(data.getVbillcode());
            String jsonString = JSON.toJSONString(data.getPkInvoiceBList(), SerializerFeature.WriteMapNullValue);
            billMergeInfo.setIncoiveCrownoList(jsonString);
        }
    }

    private void createSummeryInvoiceOld(InvoiceInfoReqBO invoiceInfoReqBO, List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS, List<BillSummaryInfo> billSummaryInfos, InvoiceInfoTemp invoiceInfoTemp, BillMergeInfo billMergeInfo, BusiBillingModifyConfirmReqBO reqBO) {
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-invoiceInfoReqBO-{}", JSON.toJSONString(invoiceInfoReqBO, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-getOriginalDocumentsInfoVOS-{}", JSON.toJSONString(getOriginalDocumentsInfoVOS, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-billSummaryInfos-{}", JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-invoiceInfoTemp-{}", JSON.toJSONString(invoiceInfoTemp, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-billMergeInfo-{}", JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-reqBO-{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        Map<String, BillSummaryInfo> summaryInfoMap = billSummaryInfos.stream().collect(Collectors.toMap(BillSummaryInfo::getStatementNo, billSummaryInfo -> billSummaryInfo));
        BusiSummaryInvoiceCreatePushErpReqBO erpReqBO = new BusiSummaryInvoiceCreatePushErpReqBO();
        if (InvoiceType.NORMAL.getErpCode().equals(invoiceInfoReqBO.getInvoceType())) {
            erpReqBO.setFinvoiceclass("10");
        } else if (InvoiceType.SPECIAL.getErpCode().equals(invoiceInfoReqBO.getInvoceType())) {
            erpReqBO.setFinvoiceclass("0");
        } else {
            erpReqBO.setFinvoiceclass("20");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        erpReqBO.setPkOrg(String.valueOf(reqBO.getOrgId()));
        erpReqBO.setVbillcode(invoiceInfoReqBO.getInvoceCode());
        erpReqBO.setPkSupplier(getOriginalDocumentsInfoVOS.get(0).getSupplierId());
        erpReqBO.setDbilldate(format.format(invoiceInfoReqBO.getCreditDate()));
        erpReqBO.setDarrivedate(format.format(invoiceInfoReqBO.getDArriveDate()));
        erpReqBO.setVdef18(getOriginalDocumentsInfoVOS.get(0).getSupplierId());
        erpReqBO.setPkDeptV(invoiceInfoReqBO.getPurchaseCode());
        erpReqBO.setVdef22(invoiceInfoReqBO.getPayType());
        erpReqBO.setVdef4(invoiceInfoReqBO.getInputTaxType());
        erpReqBO.setPkBankaccbas(invoiceInfoReqBO.getBankAccNo());
        erpReqBO.setPkBalatype(invoiceInfoReqBO.getSettlementType());
        erpReqBO.setVdef2(invoiceInfoReqBO.getSourceContractNum());
        erpReqBO.setVmemo(invoiceInfoReqBO.getRemark());
        erpReqBO.setVdef16(invoiceInfoReqBO.getSettlementType());
        erpReqBO.setVdef3(StringUtils.hasText(invoiceInfoReqBO.getTransactionType()) ? invoiceInfoReqBO.getTransactionType() : FSC_ERP_TRANSACTION_TYPE_MANAGE);
        erpReqBO.setVdef7(invoiceInfoReqBO.getEngineerType());
        erpReqBO.setVdef8(invoiceInfoReqBO.getCommissionType());
        erpReqBO.setVdef28(invoiceInfoReqBO.getOverhaulType());
        if (!CollectionUtils.isEmpty(billSummaryInfos)) {
            BigDecimal ntotalorigmny = BigDecimal.ZERO;
            BigDecimal nnumsum = BigDecimal.ZERO;
            for (BillSummaryInfo bsinfo : billSummaryInfos) {
                if (StringUtils.hasText(bsinfo.getNoTaxPrice()) && StringUtils.hasText(bsinfo.getSettlementQuantity())) {
                    nnumsum = nnumsum.add(new BigDecimal(bsinfo.getSettlementQuantity()));
                    ntotalorigmny = ntotalorigmny.add(new BigDecimal(bsinfo.getNoTaxPrice()).multiply(new BigDecimal(bsinfo.getSettlementQuantity())));
                }
            }
            erpReqBO.setNnumsum(nnumsum.toString());
            erpReqBO.setNtotalastnum(nnumsum.toString());
            erpReqBO.setNtotalorigmny(ntotalorigmny.toString());
        }
        erpReqBO.setVdef70(format.format(invoiceInfoReqBO.getInvoiceIssuanceDate()));
        erpReqBO.setCorigcurrencyid(billSummaryInfos.get(0).getCurrency());
        erpReqBO.setNexchangerate(getOriginalDocumentsInfoVOS.get(0).getConversionRate());
        erpReqBO.setVdef19(invoiceInfoReqBO.getAnnexNum());
        erpReqBO.setPkBizpsn(reqBO.getUsername());
        List<String> headKeyList = new ArrayList<>();
        for (GetOriginalDocumentsInfoVO getOriginalDocumentsInfoVO : getOriginalDocumentsInfoVOS) {
            headKeyList.add(getOriginalDocumentsInfoVO.getSummeryHeadId());
        }
        erpReqBO.setCvmihidlist(headKeyList);
        Double quantity = new Double("0");
        BigDecimal totalNoTaxAmt = BigDecimal.ZERO;
        BigDecimal totalTaxAmt = BigDecimal.ZERO;
        for (GetOriginalDocumentsInfoVO getOriginalDocumentsInfoVO : getOriginalDocumentsInfoVOS) {
            quantity = quantity + new Double(getOriginalDocumentsInfoVO.getSetTotalNum());
            BigDecimal qua = new BigDecimal(getOriginalDocumentsInfoVO.getSumTotalNum());
            BigDecimal noTaxPrice = new BigDecimal(getOriginalDocumentsInfoVO.getNoTaxPrice());
            totalNoTaxAmt = (totalNoTaxAmt.add(qua.multiply(noTaxPrice)));
            BillSummaryInfo billSummaryInfo = summaryInfoMap.get(getOriginalDocumentsInfoVO.getDocumentNo());
            String taxRate = billSummaryInfo.getTaxRate();
            BigDecimal tax = totalNoTaxAmt.divide(new BigDecimal(taxRate).add(BigDecimal.ONE), RoundingMode.HALF_UP).setScale(5);
            totalTaxAmt = totalTaxAmt.add(totalNoTaxAmt.add(tax));
        }
        List<BusiSummaryInvoiceBodyPushErpReqBO> invoicePushErpItemInfos = new ArrayList<>();
        int crown = 10;
        for (BillSummaryInfo billSummaryInfo : billSummaryInfos) {
            BusiSummaryInvoiceBodyPushErpReqBO invoicePushErpItemInfo = new BusiSummaryInvoiceBodyPushErpReqBO();
            invoicePushErpItemInfo.setCrowno(String.valueOf(crown));
            invoicePushErpItemInfo.setPkMaterial(billSummaryInfo.getMaterialCode());
            invoicePushErpItemInfo.setNnum(billSummaryInfo.getSettlementQuantity());
            invoicePushErpItemInfo.setCastunitid(billSummaryInfo.getUnit());
            invoicePushErpItemInfo.setNorigmny(totalNoTaxAmt.toString());
            invoicePushErpItemInfo.setNorigtaxmny(totalTaxAmt.toString());
            invoicePushErpItemInfo.setCvmihid(billSummaryInfo.getExtBodyId());
            invoicePushErpItemInfos.add(invoicePushErpItemInfo);
            crown = crown + 10;
        }
        erpReqBO.setInvoiceList(invoicePushErpItemInfos);
        log.info("\u521b\u5efa\u6d88\u8017\u6c47\u603b\u53d1\u7968-\u5907\u54c1\u5907\u4ef6\u53d1\u7968\u521b\u5efa-consumptionSummaryInvoiceCreate-{}", JSON.toJSONString(erpReqBO, SerializerFeature.WriteMapNullValue));
        BusiInvoiceCreatePushErpRspBO erpRspBO = busiInvoiceCreatePushErpSercive.consumptionSummaryInvoiceCreate(erpReqBO);
        if (!"0".equals(erpRspBO.getCode())) {
            log.error("\u53d1\u7968\u63a8\u9001erp\u5931\u8d25\uff1a{}", erpRspBO.getMsg());
            throw new PfscExtBusinessException("18000", erpRspBO.getMsg());
        }
        InvoicePushErpRspBO data = erpRspBO.getData();
        if (null != data) {
            invoiceInfoTemp.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setInvoceCode(data.getVbillcode());
            String jsonString = JSON.toJSONString(data.getPkInvoiceBList(), SerializerFeature.WriteMapNullValue);
            billMergeInfo.setIncoiveCrownoList(jsonString);
        }
    }

    // Updates only the temporary invoice information
    private void modify(BusiBillingModifyConfirmReqBO reqBO) {
        // Only the temporary invoice record changes; the merge record, summaries, documents and
        // ERP are not touched.
        String mergeNO = reqBO.getMergeDocumentNo();
        InvoiceInfoTemp invoiceInfoTemp = new InvoiceInfoTemp();
        InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
        // Copied from the request's invoice info and then keyed by the merge number the request
        // supplies, which billingVerification requires for this operation.
        BeanUtils.copyProperties(invoiceInfoReqBO, invoiceInfoTemp);
        invoiceInfoTemp.setInoviceInfoId(mergeNO);
        invoiceInfoTemp.setEffectiveState("1");
        String type = reqBO.getType();
        // Same type-to-bill-type rewrite as in billingOrConfirm, so the stored bill type is 1, 2
        // or 3.
        if (CtrantType.RAW_COAL.getCode().equals(type) || CtrantType.CHEMICAL.getCode().equals(type)) {
            reqBO.setType("1");
        } else if (CtrantType.CHEMICAL_STORE.getCode().equals(type) || CtrantType.NON_HOSTED.getCode().equals(type)) {
            reqBO.setType("2");
        } else {
            reqBO.setType("3");
        }
        invoiceInfoTemp.setBillType(reqBO.getType());
        // Matched by merge number, the same lookup that confirmation uses.
        invoiceInfoTempMapper.updateByMergrNo(invoiceInfoTemp);
    }


    // New merge numbers are PREFIX + yyyyMMdd + a four-digit sequence
    private String getMergeNO(String operationType, String mergeDocumentNo) {


        // Modify and confirm keep the merge number they were given; only billing generates one.
        if (!BILLING.equals(operationType)) {
            return mergeDocumentNo;
        }
        try {
            // Today's date in the JVM's default time zone, as eight digits.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            // The Long round trip leaves the eight-digit date text unchanged.
            String dateL = Long.valueOf(df.format(new Date())).toString();
            // The highest sequence already used under today's prefix; the code treats a null or
            // empty result as no bill yet today.
            String maxNum = billMergeInfoMapper.selectMaxPayAbleNoNum(PREFIX + dateL);
            String num = "0001";
            if ((maxNum != null) && (!"".equals(maxNum))) {
                // Example: a stored maximum of "0007" gives "0008", and the first bill of a day
                // gets "0001". Past 9999 the format widens to five digits, giving "10000".
                num = String.format("%04d", Integer.parseInt(maxNum) + 1);
            }
            StringBuilder sb = new StringBuilder();
            // Result shape: PREFIX, then eight date digits, then at least four sequence digits.
            sb.append(PREFIX).append(dateL).append(num);
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a non-numeric maximum from the database, becomes a business
            // error with code 0001.
            throw new PfscExtBusinessException("0001", "\u5408\u5e76\u5355\u53f7\u751f\u6210\u5931\u8d25");
        }
    }

    // Sets the invoice status and merge number on the summaries
    private void updateSummary(BusiBillingModifyConfirmReqBO reqBO, String invoiceType, String mergeNO, List<String> documentNoList) {
        // Branches on reqBO.getType(), which billingOrConfirm has already rewritten to bill type
        // 1, 2 or 3. Bill types 2 and 3 update each request summary line by its id, and bill type
        // 1 updates all summaries of the listed documents in one call.
        if (MODIFY.equals(reqBO.getType()) || CONFIRM.equals(reqBO.getType())) {
            // The request lines are turned into BillSummaryInfo through a JSON round trip, so
            // fields with matching names carry over; each then receives the new status and merge
            // number.
            List<BillSummaryInfoVO> billSummaryInfos = reqBO.getBillSummaryInfos();
            String jsonString = JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue);
            List<BillSummaryInfo> billSummaryInfoList = JSON.parseArray(jsonString, BillSummaryInfo.class);
            if (!CollectionUtils.isEmpty(billSummaryInfos) && !CollectionUtils.isEmpty(billSummaryInfoList)) {
                for (BillSummaryInfo billSummaryInfo : billSummaryInfoList) {
                    billSummaryInfo.setInvoiceStatus(invoiceType);
                    billSummaryInfo.setMergeSetNo(mergeNO);
                    try {
                        // The first failing update stops the loop with a business error that logs
                        // its statement number.
                        billSummaryInfoMapper.updateById(billSummaryInfo);
                    } catch (Exception e) {
                        log.error("\u66f4\u65b0\u6c47\u603b\u5355\u5931\u8d25\uff0c\u5355\u636e\u53f7\uff1a{}", billSummaryInfo.getStatementNo());
                        throw new PfscExtBusinessException("18000", "\u66f4\u65b0\u6c47\u603b\u5355\u5931\u8d25");
                    }
                }
            }
        }
        if (BILLING.equals(reqBO.getType())) {
            try {
                // Bulk update that sets the given status and merge number on the summaries of the
                // listed documents.
                billSummaryInfoMapper.updateByDocumentNos(documentNoList, invoiceType, mergeNO);
            } catch (Exception e) {
                log.error("\u66f4\u65b0\u6c47\u603b\u5355\u5931\u8d25", e);
                throw new PfscExtBusinessException("18000", "\u66f4\u65b0\u91c7\u8d2d\u5165\u5e93\u6c47\u603b\u5355\u5931\u8d25");
            }
        }
    }

    /**
     * Throws on the first failure, in this order: base request fields, role against operation,
     * then invoice fields. Types 4 and 5 need summary lines; without them the invoice-field block
     * is skipped and the final else throws.
     */
    private void billingVerification(BusiBillingModifyConfirmReqBO reqBO) {
        // The type must be non-blank text, while the operation type only has to be non-null.
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("18000", "\u91c7\u8d2d\u8ba2\u5355\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (null == reqBO.getOperationType()) {
            throw new PfscExtBusinessException("18000", "\u64cd\u4f5c\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // At least one document number is required.
        if (null == reqBO.getDocumentNos() || reqBO.getDocumentNos().size() == 0) {
            throw new PfscExtBusinessException("18000", "\u91c7\u8d2d\u8ba2\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // Modify and confirm act on an existing merged bill, so they need its number.
        if (!BILLING.equals(reqBO.getOperationType()) && null == reqBO.getMergeDocumentNo()) {
            throw new PfscExtBusinessException("18000", "\u3010\u4fee\u6539\u3011\u6216\u3010\u786e\u8ba4\u3011\u65f6\u5408\u5e76\u5355\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // Later code dereferences the invoice info without further checks, so it is required here.
        if (null == reqBO.getInvoiceInfoReqBO()) {
            throw new PfscExtBusinessException("18000", "\u53d1\u7968\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // Purchasers may bill or confirm; suppliers may bill or modify
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            if (MODIFY.equals(reqBO.getOperationType())) {
                throw new PfscExtBusinessException("18000", "\u91c7\u8d2d\u5546\u53ea\u80fd\u3010\u5f00\u7968\u3011\u548c\u3010\u786e\u8ba4\u3011");
            }
        } else {
            if (CONFIRM.equals(reqBO.getOperationType())) {
                throw new PfscExtBusinessException("18000", "\u4f9b\u5e94\u5546\u53ea\u80fd\u3010\u5f00\u7968\u3011\u548c \u3010\u4fee\u6539\u3011");
            }
        }
        // Types 4 and 5 require summary lines
        if (!("4".equals(reqBO.getType()) || "5".equals(reqBO.getType())) || !CollectionUtils.isEmpty(reqBO.getBillSummaryInfos())) {
            // Already known to be non-null from the earlier check.
            InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
            if (null == invoiceInfoReqBO) {
                throw new PfscExtBusinessException("18000", "\u5f00\u7968\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
            }
            // These checks only reject null; an empty string passes unless a length limit or a
            // hasText check applies.
            if (null == invoiceInfoReqBO.getName()) {
                throw new PfscExtBusinessException("18000", "\u516c\u53f8\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
            }
            if (null == invoiceInfoReqBO.getTaxpayerId()) {
                throw new PfscExtBusinessException("18000", "\u7eb3\u7a0e\u4eba\u8bc6\u522b\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            }
            if (null == invoiceInfoReqBO.getAddress()) {
                throw new PfscExtBusinessException("18000", "\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
            }
            // Length is measured after trimming: a 26-character address fails and a 25-character
            // one passes.
            if (invoiceInfoReqBO.getAddress().trim().length() > 25) {
                throw new PfscExtBusinessException("18000", "\u5730\u5740\u957f\u5ea6\u8d85\u8fc725");
            }
            if (null == invoiceInfoReqBO.getMobile()) {
                throw new PfscExtBusinessException("18000", "\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a");
            }
            if (null == invoiceInfoReqBO.getBankName()) {
                throw new PfscExtBusinessException("18000", "\u5f00\u6237\u94f6\u884c\u4e0d\u80fd\u4e3a\u7a7a");
            }
            // The bank name may be at most 19 characters after trimming.
            if (invoiceInfoReqBO.getBankName().trim().length() > 19) {
                throw new PfscExtBusinessException("18000", "\u5f00\u6237\u94f6\u884c\u957f\u5ea6\u8d85\u8fc719");
            }
            if (null == invoiceInfoReqBO.getBankAccNo()) {
                throw new PfscExtBusinessException("18000", "\u94f6\u884c\u8d26\u6237\u4e0d\u80fd\u4e3a\u7a7a");
            }
            if (null == invoiceInfoReqBO.getActualInvoicedQuantity()) {
                throw new PfscExtBusinessException("18000", "\u5b9e\u9645\u5f00\u7968\u6570\u91cf\u4e0d\u80fd\u4e3a\u7a7a");
            }
            if (null == invoiceInfoReqBO.getTotalAmtTax()) {
                throw new PfscExtBusinessException("18000", "\u6c47\u603b\u91d1\u989d\uff08\u542b\u7a0e\uff09\u4e0d\u80fd\u4e3a\u7a7a");
            }
            if (null == invoiceInfoReqBO.getTotalAmt()) {
                throw new PfscExtBusinessException("18000", "\u6c47\u603b\u91d1\u989d\uff08\u4e0d\u542b\u7a0e\uff09\u4e0d\u80fd\u4e3a\u7a7a");
            }
            if (null == invoiceInfoReqBO.getTaxRate()) {
                throw new PfscExtBusinessException("18000", "\u7a0e\u989d\u4e0d\u80fd\u4e3a\u7a7a");
            }
            if (null == invoiceInfoReqBO.getInvoceType()) {
                throw new PfscExtBusinessException("18000", "\u53d1\u7968\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
            }
            if (null == invoiceInfoReqBO.getInvoceCode()) {
                throw new PfscExtBusinessException("18000", "\u53d1\u7968\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            }
            // Fields required only from purchasers
            if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
                // Purchaser-only block. The three dates are what the ERP builders format, and the
                // remaining fields feed ERP header fields.
                if (null == invoiceInfoReqBO.getCreditDate()) {
                    throw new PfscExtBusinessException("18000", "\u5165\u8d26\u65e5\u671f\u4e0d\u80fd\u4e3a\u7a7a");
                }
                if (null == invoiceInfoReqBO.getDArriveDate()) {
                    throw new PfscExtBusinessException("18000", "\u7968\u5230\u65e5\u671f\u4e0d\u80fd\u4e3a\u7a7a");
                }
                if (null == invoiceInfoReqBO.getInvoiceIssuanceDate()) {
                    throw new PfscExtBusinessException("18000", "\u53d1\u7968\u5f00\u5177\u65e5\u671f\u4e0d\u80fd\u4e3a\u7a7a");
                }
                if (null == invoiceInfoReqBO.getInvoceNum()) {
                    throw new PfscExtBusinessException("18000", "\u53d1\u7968\u8f93\u91cf\u4e0d\u80fd\u4e3a\u7a7a");
                }
                // The reasonable loss quantity may be null only for NON_HOSTED. reqBO's type still
                // holds the original type at this point.
                if (null == invoiceInfoReqBO.getReasonLossNum() && !CtrantType.NON_HOSTED.getCode().equals(reqBO.getType())) {
                    throw new PfscExtBusinessException("18000", "\u5408\u7406\u635f\u8017\u6570\u91cf\u4e0d\u80fd\u4e3a\u7a7a");
                }
                if (null == invoiceInfoReqBO.getInputTaxType()) {
                    throw new PfscExtBusinessException("18000", "\u8fdb\u9879\u7a0e\u5206\u7c7b\u4e0d\u80fd\u4e3a\u7a7a");
                }
                if (null == invoiceInfoReqBO.getSettlementType()) {
                    throw new PfscExtBusinessException("18000", "\u7ed3\u7b97\u65b9\u5f0f\u4e0d\u80fd\u4e3a\u7a7a");
                }
                if (null == invoiceInfoReqBO.getPayType()) {
                    throw new PfscExtBusinessException("18000", "\u4ed8\u6b3e\u65b9\u5f0f\u4e0d\u80fd\u4e3a\u7a7a");
                }
                // createInvoice also parses this as an integer, but only null is rejected here.
                if (null == invoiceInfoReqBO.getAnnexNum()) {
                    throw new PfscExtBusinessException("18000", "\u9644\u4ef6\u5f20\u6570\u4e0d\u80fd\u4e3a\u7a7a");
                }
                if (null == invoiceInfoReqBO.getPurchaseName()) {
                    throw new PfscExtBusinessException("18000", "\u91c7\u8d2d\u90e8\u95e8\u4e0d\u80fd\u4e3a\u7a7a");
                }
                if (null == invoiceInfoReqBO.getSourceContractNum()) {
                    throw new PfscExtBusinessException("18000", "\u6765\u6e90\u5408\u540c\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                }

                // Except for CHEMICAL_STORE, blank amount strings are rejected too, not just
                // nulls. This matters because checkMergeBilling would otherwise read blanks as
                // zero.
                if (!CtrantType.CHEMICAL_STORE.getCode().equals(paramType)) {
                    if (!StringUtils.hasText(invoiceInfoReqBO.getTotalAmtTax())) {
                        throw new PfscExtBusinessException("18000", "\u6c47\u603b\u91d1\u989d\uff08\u542b\u7a0e\uff09\u4e0d\u80fd\u4e3a\u7a7a");
                    }
                    if (!StringUtils.hasText(invoiceInfoReqBO.getTotalAmt())) {
                        throw new PfscExtBusinessException("18000", "\u6c47\u603b\u91d1\u989d\uff08\u4e0d\u542b\u7a0e\uff09\u4e0d\u80fd\u4e3a\u7a7a");
                    }
                    if (!StringUtils.hasText(invoiceInfoReqBO.getTaxRate())) {
                        throw new PfscExtBusinessException("18000", "\u7a0e\u989d\u4e0d\u80fd\u4e3a\u7a7a");
                    }
                }
            }

        } else {
            // Reached only for types 4 and 5 when no summary lines are given.
            throw new PfscExtBusinessException("18000", "\u6c47\u603b\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    // Parses a numeric string; blank or invalid input yields null when resultNull is true, otherwise zero
    private BigDecimal getString2BigDecimal(String strNum, Boolean resultNull) {
        // Example: "abc" gives zero with resultNull false and null with resultNull true, while
        // "1.50" gives 1.50 either way. A null resultNull behaves like false.
        BigDecimal num = BigDecimal.ZERO;
        if (resultNull != null && resultNull) {
            if (StringUtils.hasText(strNum)) {
                try {
                    num = num.add(new BigDecimal(strNum));
                    return num;
                } catch (Exception e) {
                    return null;
                }
            }
            return null;
        }
        // With resultNull false or null, blank input and parse failures both yield zero.
        if (StringUtils.hasText(strNum)) {
            try {
                num = num.add(new BigDecimal(strNum));
                return num;
            } catch (Exception e) {
                return num;
            }
        }
        return num;
    }

}
