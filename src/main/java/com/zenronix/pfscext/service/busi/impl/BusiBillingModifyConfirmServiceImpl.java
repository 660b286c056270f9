/*
 * Records invoices against settlement documents for three operations: billing, which creates a new
 * merge document; confirm, which reuses an existing merge number; and modify. billingModifyConfirm
 * validates the request and dispatches it. Billing and confirm load the documents, their summary
 * rows and existing invoice details. They check merge and quantity limits, which also marks rows
 * as being invoiced, then build a merge record and an invoice-temp record keyed by the same merge
 * number. For a purchaser they push one of three invoice kinds to ERP first, because the ERP keys
 * must be stored before insertOrUpdateData persists both records and insertOrUpdateSummaryData
 * rewrites the detail rows and statuses. Modify updates the invoice-temp and merge totals and
 * reruns the same summary update.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.aop.annotation.FscDuplicateCommitLimit;
import com.zenronix.pfscext.api.busi.BusiBillingModifyConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.vo.BillSummaryInfoVO;
import com.zenronix.pfscext.dao.BillMergeInfoMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoInvoiceMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.InvoiceInfoTempMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillMergeInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import com.zenronix.pfscext.dao.po.InvoiceInfoTemp;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoConditionVO;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoInvoiceConditionVO;
import com.zenronix.pfscext.dao.vo.GetOriginalDocumentsInfoVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.FscBillType;
import com.zenronix.pfscext.enums.NInvoiceStatus;
import com.zenronix.pfscext.enums.NInvoiceType;
import com.zenronix.pfscext.enums.OperationType;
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
import com.zenronix.pfscext.external.umc.api.UmcPurSupInfoListQryExternalService;
import com.zenronix.pfscext.utils.BigDecimalUtils;
import com.zenronix.pfscext.utils.LogUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
 * Exposed as an HSF provider, so callers must use this interface, version and service group to
 * reach it.
 */
@HSFProvider(serviceInterface = BusiBillingModifyConfirmService.class, serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
public class BusiBillingModifyConfirmServiceImpl implements BusiBillingModifyConfirmService {
    private static final Logger log = LoggerFactory.getLogger(BusiBillingModifyConfirmServiceImpl.class);

    /**
     * 采购商
     */
    private static final String PURCHASE_USER = "1";
    /**
     * 供应商
     */
    private static final String SUPPLIER_USER = "2";
    /**
     * FSC_ERP交易类型-生产经营
     */
    private static final String FSC_ERP_TRANSACTION_TYPE_MANAGE = "1001A31000000000161A";
    /**
     * 合并单号前缀
     */
    private static final String PREFIX = "HBDH";
    /**
     * User-center client: billingOrConfirm and the ERP payloads use it to look up the bill-maker
     * name by user id, and supInvoice uses it to look up the supplier credit number by org id.
     */
    @Autowired
    private UmcPurSupInfoListQryExternalService umcPurSupInfoListQryExternalService;
    /**
     * Invoice-temp rows use the merge number as their id, so they are inserted on billing and
     * updated by merge number afterwards.
     */
    @Autowired
    private InvoiceInfoTempMapper invoiceInfoTempMapper;
    /**
     * Merge records are inserted on billing, updated or read by merge number otherwise, and
     * queried for the day's highest serial when a number is generated.
     */
    @Autowired
    private BillMergeInfoMapper billMergeInfoMapper;
    /**
     * Settlement document headers are listed by their org-code/document-number keys and receive
     * the status and operator updates.
     */
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;
    /**
     * Summary rows are the material lines of a settlement; their invoice status and invoiced
     * quantity are rewritten on every pass.
     */
    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;
    /**
     * Per-merge invoice detail rows; each pass deletes all rows of the merge and reinserts them.
     */
    @Autowired
    private BillSummaryInfoInvoiceMapper billSummaryInfoInvoiceMapper;
    /**
     * ERP push client with three creation calls: settlement, store-in and consumption-summary
     * invoices.
     */
    @Autowired
    private BusiInvoiceCreatePushErpSercive busiInvoiceCreatePushErpSercive;

    /**
     * 	执行结算单据的开票、修改、确认操作
     *
     * @param reqBO
     * @return
     */
    @Override
    @FscDuplicateCommitLimit(toast = "请勿重复提交开票数据")
    public BusiBillingModifyConfirmRspBO billingModifyConfirm(BusiBillingModifyConfirmReqBO reqBO) {
        // WriteMapNullValue keeps null fields in the log, so a missing request field shows up as
        // null instead of disappearing.
        log.info("采购执行【开票】【修改】【确认】入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        //前置校验
        billingVerification(reqBO);
        // Billing and confirm share one path that differs only in where the merge number comes
        // from. billingVerification already rejects SHOW and unknown codes. A validated code other
        // than these three does no work but still receives the success response.
        if(OperationType.BILLING.getCode().equals(reqBO.getOperationType()) || OperationType.CONFIRM.getCode().equals(reqBO.getOperationType())){
            //开票/确认
            billingOrConfirm(reqBO);
        }else if(OperationType.MODIFY.getCode().equals(reqBO.getOperationType())){
            //修改
            modify(reqBO);
        }
        // Success is returned only when nothing threw; every failure above surfaces as a
        // PfscExtBusinessException, never as a non-0000 code here.
        BusiBillingModifyConfirmRspBO rspBO = new BusiBillingModifyConfirmRspBO();
        rspBO.setRespDesc("成功");
        rspBO.setRespCode("0000");
        return rspBO;
    }

    /**
     * 开票/确认
     * @param  reqBO
     */
    private void billingOrConfirm(BusiBillingModifyConfirmReqBO reqBO) {
        //计算合并单号，如果开票则生成新的合并单号
        String mergeNO = getMergeNO(reqBO.getOperationType(), reqBO.getMergeDocumentNo());
        //获取结算单
        List<String> orgCodeDocumentNos = reqBO.getOrgCodeDocumentNos();
        // Later steps read element 0 of this list for supplier, org, settlement unit and finance
        // fields, so at least one key must match a stored document.
        List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS = originalDocumentsInfoMapper.listOriginalDocumentByOrgCodeDocumentNo(orgCodeDocumentNos);
        //获取结算单明细
        BillSummaryInfoConditionVO billSummaryInfoConditionVO = new BillSummaryInfoConditionVO();
        // Summary rows are matched by statement key and limited to effective rows, so rows that
        // are no longer in effect take no part in checks or updates.
        billSummaryInfoConditionVO.setOrgCodeStatementNoListIn(orgCodeDocumentNos);
        billSummaryInfoConditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        // These rows feed the quantity check, the ERP payloads and the per-row detail inserts.
        List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.getList(billSummaryInfoConditionVO);
        //获取结算单明细(发票)
        BillSummaryInfoInvoiceConditionVO conditionVO = new BillSummaryInfoInvoiceConditionVO();
        // Loads invoice details across all merge documents of these statements, so the quantity
        // check can add up what other merges have already invoiced.
        conditionVO.setOrgCodeStatementNoListIn(orgCodeDocumentNos);
        conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        List<BillSummaryInfoInvoicePO> billSummaryInfoInvoicePOList = billSummaryInfoInvoiceMapper.selectListCondition(conditionVO);

        // Holds only the distinct keys that matched stored documents; it can be shorter than the
        // request list, and it decides between the single-document and multi-document status
        // updates.
        List<String> orgCodeDocumentNoList = getOriginalDocumentsInfoVOS.stream().map(GetOriginalDocumentsInfoVO::getOrgCodeDocumentNo).distinct().collect(Collectors.toList());

        //合并开票限制，供应商或结算单位相同才能合并
        checkMergeBillingSupper(reqBO, getOriginalDocumentsInfoVOS);
        // Runs after the supplier check and before the quantity check; the quantity check writes
        // the BILLING status, so any rejection here leaves the rows unmarked.
        checkMergeBilling(reqBO);

        //校验开票数量
        checkBillSummaryInfoInvoicedQuantity(reqBO, billSummaryInfos, billSummaryInfoInvoicePOList, mergeNO);

        //保存合并单信息
        //获取合并单基础信息数据
        BillMergeInfo billMergeInfo = new BillMergeInfo();
        // The merge number is shared by the merge record, the invoice-temp id (set below) and
        // every detail row, which is how update, delete and select by merge number find them.
        billMergeInfo.setMergeSetNo(mergeNO);
        //初始化合并表数据
        initBillMergeInfoData(billMergeInfo,reqBO,getOriginalDocumentsInfoVOS);

        //获取发票基础信息数据
        InvoiceInfoTemp invoiceInfoTemp = new InvoiceInfoTemp();
        // Reusing the merge number as the id lets invoiceInfoTempMapper.updateByMergrNo locate
        // this row on confirm and modify.
        invoiceInfoTemp.setInoviceInfoId(mergeNO);
        //初始化发票信息数据
        initInvoiceInfoTempData(invoiceInfoTemp,reqBO);

        // A purchaser's ERP push fills extInvoicePreKey, the ERP invoice code and the row list
        // into the two records, so it must run before insertOrUpdateData persists them.
        if(PURCHASE_USER.equals(reqBO.getIsProfessionalOrgExt())){
            //采购商开票，推送ERP
            purInvoice(reqBO, getOriginalDocumentsInfoVOS,billSummaryInfos, billMergeInfo, invoiceInfoTemp);
        }else{
            //供应商开票，直接走后续逻辑
            supInvoice(reqBO, getOriginalDocumentsInfoVOS, billMergeInfo);
        }

        // Saves the merge and invoice-temp records before the detail rows that refer to the merge
        // number.
        insertOrUpdateData(reqBO,billMergeInfo,invoiceInfoTemp);

        //更新各结算单状态为【已开票】或【部分开票】
        insertOrUpdateSummaryData(reqBO,orgCodeDocumentNoList,billSummaryInfos,billMergeInfo);
    }

    /**
     * 	更新各结算单状态为【已开票】或【部分开票】
     * @param reqBO
     * @param orgCodeDocumentNoList
     * @param billSummaryInfos
     */
    private void insertOrUpdateSummaryData(BusiBillingModifyConfirmReqBO reqBO ,List<String> orgCodeDocumentNoList,List<BillSummaryInfo> billSummaryInfos, BillMergeInfo billMergeInfo) {
        //查询本合并单已有的开票明细
        BillSummaryInfoInvoiceConditionVO conditionVO = new BillSummaryInfoInvoiceConditionVO();
        // Existing details of this merge are read before the delete below, so each row's previous
        // quantity on this merge can be subtracted in getInvoicedQuantity.
        conditionVO.setMergeSetNo(billMergeInfo.getMergeSetNo());
        conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        List<BillSummaryInfoInvoicePO> infoInvoicePOS = billSummaryInfoInvoiceMapper.selectListCondition(conditionVO);
        //删除上次的开票信息
        List<String> mergeSetNo = new ArrayList<>();
        mergeSetNo.add(billMergeInfo.getMergeSetNo());
        // Removing all details of the merge first makes repeated confirm or modify calls replace
        // rows instead of adding duplicates.
        billSummaryInfoInvoiceMapper.deleteByMergeSetNo(mergeSetNo);
        //更新发票状态
        String invoiceStatus = billMergeInfo.getInvoiceStatus();

        // The business type decides the mode. For whole-bill types, every loaded summary row is
        // copied as-is. For other types, only the rows in the request are copied, using the
        // invoice amounts and quantities the request supplies.
        CtrantType ctrantType = CtrantType.getInstance(reqBO.getType());
        // In the whole-bill case each summary row is invoiced in full, so no per-row invoiced
        // quantity is calculated.
        if(FscBillType.BILL.getCode().equals(ctrantType.getCtrantType())){
            for(BillSummaryInfo billSummaryInfo : billSummaryInfos){
                // Sequence supplies a fresh id for each detail row, because the JSON copy would
                // otherwise carry the summary row's own id.
                long nextId = Sequence.getInstance().nextId();
                //直接复制汇总明细的数据
                BillSummaryInfoInvoicePO billSummaryInfoInvoicePO = JSON.parseObject(JSON.toJSONString(billSummaryInfo),BillSummaryInfoInvoicePO.class);
                // The copied id is replaced by the new one and kept as rid, which links the detail
                // back to its summary row.
                billSummaryInfoInvoicePO.setId(String.valueOf(nextId));
                billSummaryInfoInvoicePO.setRid(billSummaryInfo.getId());
                // Every detail row takes the merge record's status: INVOICED or ENTERED from
                // initBillMergeInfoData, or ENTERED when supInvoice or modify has set it.
                billSummaryInfoInvoicePO.setInvoiceStatus(invoiceStatus);
                billSummaryInfoInvoicePO.setMergeSetNo(billMergeInfo.getMergeSetNo());
                billSummaryInfoInvoiceMapper.insert(billSummaryInfoInvoicePO);

                //更新汇总明细开票状态
                BillSummaryInfo record = new BillSummaryInfo();
                // A selective update of a record holding only the id and the status leaves every
                // other column of the summary row untouched.
                record.setId(billSummaryInfo.getId());
                record.setInvoiceStatus(invoiceStatus);
                billSummaryInfoMapper.updateByPrimaryKeySelective(record);
            }

            //更新结算单状态
            if(orgCodeDocumentNoList.size() > 1){
                //多个结算单
                originalDocumentsInfoMapper.updateStatusByOrgCodeDocumentNos2(orgCodeDocumentNoList, invoiceStatus, reqBO.getPreparedManName(), reqBO.getPreparedManId(), reqBO.getReceiveMan(), reqBO.getAgainMan(), reqBO.getInvMan(), reqBO.getSourceContractNo(), reqBO.getMinePointId(), reqBO.getMinePoint(), reqBO.getAreaId(), reqBO.getArea(),reqBO.getPreparedDate2());
            }else if(orgCodeDocumentNoList.size() == 1){
                //单个结算单
                OriginalDocumentsInfo info = new OriginalDocumentsInfo();
                // With exactly one document, the invoiced number and amount are taken from the
                // request header. With several, the multi-document mapper method above receives
                // the status and operator fields but no number or amount.
                info.setInvoicedNum(reqBO.getInvoiceInfoReqBO().getInvoceNum());
                info.setInvoicedAmt(reqBO.getInvoiceInfoReqBO().getTotalAmtTax());
                info.setInvoiceStatus(invoiceStatus);
                info.setPreparedManName(reqBO.getPreparedManName());
                info.setPreparedManId(reqBO.getPreparedManId());
                info.setReceiveMan(reqBO.getReceiveMan());
                info.setInvMan(reqBO.getInvMan());
                info.setSourceContractNo(reqBO.getSourceContractNo());
                info.setAgainMan(reqBO.getAgainMan());
                info.setMinePoint2(reqBO.getMinePoint());
                info.setMinePointId2(reqBO.getMinePointId());
                info.setAreaId2(reqBO.getAreaId());
                info.setArea2(reqBO.getArea());
                // Only this whole-bill single-document path sets preparedDate2; the multi-document
                // call passes it as an argument.
                info.setPreparedDate2(reqBO.getPreparedDate2());

                // The filter uses the request's first key rather than orgCodeDocumentNoList; with
                // one matched document these normally agree.
                OriginalDocumentsInfo where = new OriginalDocumentsInfo();
                where.setOrgCodeDocumentNo(reqBO.getOrgCodeDocumentNos().get(0));
                // The status and operator fields are written to the document row matched by the
                // key held in where.
                originalDocumentsInfoMapper.updateBy(info,where);
            }
        }else{
            //按ID建立映射，ID重复时保留后者
            Map<String,BillSummaryInfo> collectMap =
                    billSummaryInfos.stream().collect(Collectors.toMap(BillSummaryInfo::getId, item -> item,(oldItem, newItem) -> newItem));
            // Earlier details of this merge are indexed by rid, meaning summary row id; if two
            // share a rid, the later one is kept.
            Map<String,BillSummaryInfoInvoicePO> infoInvoicePOSMap =
                    infoInvoicePOS.stream().collect(Collectors.toMap(BillSummaryInfoInvoicePO::getRid, item -> item,(oldItem, newItem) -> newItem));
            //重新保存开票数据
            List<BillSummaryInfoVO> summaryInfos = reqBO.getBillSummaryInfos();
            // Only rows sent in the request receive a detail row and a new invoiced quantity;
            // loaded rows that are not in the request keep their old values.
            for(BillSummaryInfoVO summaryInfo : summaryInfos){
                long nextId = Sequence.getInstance().nextId();
                // For NON_HOSTED and HOSTED, the quantity check has already rejected request ids
                // that are absent from this map.
                BillSummaryInfo billSummaryInfo = collectMap.get(summaryInfo.getId());
                // The JSON round trip copies each property whose name matches from the summary row
                // into a new detail object; the fields below then override identity, status and
                // the invoice values from the request.
                BillSummaryInfoInvoicePO billSummaryInfoInvoicePO = JSON.parseObject(JSON.toJSONString(billSummaryInfo),BillSummaryInfoInvoicePO.class);

                billSummaryInfoInvoicePO.setId(String.valueOf(nextId));
                billSummaryInfoInvoicePO.setRid(billSummaryInfo.getId());
                billSummaryInfoInvoicePO.setInvoiceStatus(invoiceStatus);
                billSummaryInfoInvoicePO.setMergeSetNo(billMergeInfo.getMergeSetNo());
                // The invoice-specific price, tax, quantity and amount come from the request row,
                // not from the stored summary row.
                billSummaryInfoInvoicePO.setTaxInvoice(summaryInfo.getTaxInvoice());
                billSummaryInfoInvoicePO.setTaxPriceInvoice(summaryInfo.getTaxPriceInvoice());
                billSummaryInfoInvoicePO.setNoTaxPriceInvoice(summaryInfo.getNoTaxPriceInvoice());
                billSummaryInfoInvoicePO.setInvoicableQuantityInvoice(summaryInfo.getInvoicableQuantityInvoice());
                billSummaryInfoInvoicePO.setInvoicableAmtInvoice(summaryInfo.getInvoicableAmtInvoice());
                billSummaryInfoInvoicePO.setNoTaxAmtInvoice(summaryInfo.getNoTaxAmtInvoice());
                billSummaryInfoInvoiceMapper.insert(billSummaryInfoInvoicePO);

                //更新开票状态
                BillSummaryInfo record = new BillSummaryInfo();
                record.setId(billSummaryInfo.getId());
                record.setInvoiceStatus(invoiceStatus);
                // Is null when this row had no detail on this merge before; otherwise it holds the
                // quantity this merge invoiced last time.
                BillSummaryInfoInvoicePO invoicePO = infoInvoicePOSMap.get(summaryInfo.getId());
                // The quantity is a running total adjusted by delta. Example: stored 30, this
                // merge previously 15, now 20 gives 30 + 20 - 15 = 35.00000000.
                String invoicedQuantity = getInvoicedQuantity(billSummaryInfo.getInvoicedQuantity(), summaryInfo.getInvoicableQuantityInvoice(), invoicePO == null ? null : invoicePO.getInvoicableQuantityInvoice());
                record.setInvoicedQuantity(invoicedQuantity);
                billSummaryInfoMapper.updateByPrimaryKeySelective(record);
            }

            //更新结算单状态
            for(String orgCodeDocumentNo : orgCodeDocumentNoList) {
                // The document's rows are re-read after the updates above, so the comparison sees
                // the invoiced quantities just written.
                BillSummaryInfoConditionVO condition = new BillSummaryInfoConditionVO();
                condition.setOrgCodeStatementNo(orgCodeDocumentNo);
                condition.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                List<BillSummaryInfo> billSummaryInfoList = billSummaryInfoMapper.getList(condition);

                // Logs the rows at debug level, including the invoiced quantities just written.
                log.debug("更新开票状态：{}",JSON.toJSONString(billSummaryInfoList));

                //开票数量和结算数量不一致的明细
                List<BillSummaryInfo> collect = billSummaryInfoList.stream().filter(item -> BigDecimalUtils.getStr2BigDecimal(item.getInventoryQuantity()).compareTo(BigDecimalUtils.getStr2BigDecimal(item.getInvoicedQuantity())) != 0).collect(Collectors.toList());

                // A fresh object, so only the fields set below are handed to updateBy.
                OriginalDocumentsInfo info = new OriginalDocumentsInfo();
                //开票总金额
                BigDecimal sum = summaryInfos.stream().filter(item -> orgCodeDocumentNo.equals(item.getOrgCodeStatementNo())).map(item -> BigDecimal.valueOf(Double.valueOf(item.getInvoicableAmtInvoice()))).reduce(BigDecimal.ZERO, BigDecimal::add);
                // Sums only request rows belonging to this statement. Example: rows of 100.5 and
                // 50 give "150.5". Each value passes through Double first, so it carries double
                // precision.
                info.setInvoicedAmt(sum.toPlainString());

                //开票总数量
                BigDecimal sum2 = summaryInfos.stream().filter(item -> orgCodeDocumentNo.equals(item.getOrgCodeStatementNo())).map(item -> BigDecimal.valueOf(Double.valueOf(item.getInvoicableQuantityInvoice()))).reduce(BigDecimal.ZERO, BigDecimal::add);
                // Built the same way from the request rows' quantities, for example 3 and 2.5 give
                // "5.5".
                info.setInvoicedNum(sum2.toPlainString());

                // The merge status is used only when every effective row's inventory quantity
                // equals its invoiced quantity, for example 10 and 10. A single row at 10 and 8
                // sets NOT_MAKE instead.
                if(collect.size() == 0){
                    info.setInvoiceStatus(invoiceStatus);
                }else{
                    info.setInvoiceStatus(NInvoiceStatus.NOT_MAKE.getCode());
                }
                // Operator and location fields from the request are written to every document in
                // the list, not only to fully invoiced ones.
                info.setPreparedManName(reqBO.getPreparedManName());
                info.setPreparedManId(reqBO.getPreparedManId());
                info.setAgainMan(reqBO.getAgainMan());
                info.setInvMan(reqBO.getInvMan());
                info.setReceiveMan(reqBO.getReceiveMan());
                info.setSourceContractNo(reqBO.getSourceContractNo());
                info.setMinePoint2(reqBO.getMinePoint());
                info.setMinePointId2(reqBO.getMinePointId());
                info.setAreaId2(reqBO.getAreaId());
                info.setArea2(reqBO.getArea());

                OriginalDocumentsInfo where = new OriginalDocumentsInfo();
                where.setOrgCodeDocumentNo(orgCodeDocumentNo);
                // Each matched document is updated separately, with its own amount, quantity and
                // status.
                originalDocumentsInfoMapper.updateBy(info,where);
            }
        }
    }

    /**
     * 	获取已经开票的数量
     * @param invoicedQuantityStr 结算单开票总数量
     * @param invoicableQuantityInvoiceStr 本次开票的数量
     * @param invoicableQuantityInvoiceOldStr 修改前本次开票的数量，新增为0
     * @return
     */
    private String getInvoicedQuantity(String invoicedQuantityStr, String invoicableQuantityInvoiceStr,String invoicableQuantityInvoiceOldStr){
        // The stored total, the new quantity and the previous quantity on this merge are each
        // converted to BigDecimal through BigDecimalUtils.
        BigDecimal invoicedQuantity = BigDecimalUtils.getStr2BigDecimal(invoicedQuantityStr);
        BigDecimal invoicableQuantityInvoice = BigDecimalUtils.getStr2BigDecimal(invoicableQuantityInvoiceStr);
        BigDecimal invoicableQuantityInvoiceOld = BigDecimalUtils.getStr2BigDecimal(invoicableQuantityInvoiceOldStr);
        // New total = stored + this time - previous for this merge. Example: 30 + 20 - 15 = 35.
        // Applying the same 20 twice gives 30 + 20 - 20 = 30, so re-confirming does not double
        // count.
        BigDecimal invoicedQuantityNew = invoicedQuantity.add(invoicableQuantityInvoice).subtract(invoicableQuantityInvoiceOld);
        // Rounds half up to 8 decimals, and toPlainString avoids exponent notation in the stored
        // string.
        return invoicedQuantityNew.setScale(8, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 保存数据
     * @param reqBO
     * @param billMergeInfo 合并单实例
     * @param invoiceInfoTemp 发票信息实例
     */
    private void insertOrUpdateData(BusiBillingModifyConfirmReqBO reqBO, BillMergeInfo billMergeInfo, InvoiceInfoTemp invoiceInfoTemp) {
        // Billing creates both records; confirm (and any call reaching here other than billing)
        // updates the existing ones by merge number.
        if(OperationType.BILLING.getCode().equals(reqBO.getOperationType())){
            // An insert affecting fewer than one row is treated as a failure and aborts the
            // request.
            int insert = billMergeInfoMapper.insert(billMergeInfo);
            if(insert < 1){
                throw new PfscExtBusinessException("18000", "保存开票信息失败");
            }
            // The invoice-temp insert is checked in the same way, so a partial save raises an
            // exception.
            int insert1 = invoiceInfoTempMapper.insert(invoiceInfoTemp);
            if(insert1 < 1){
                throw new PfscExtBusinessException("18000", "保存发票临时信息失败");
            }
        }else{
            //更新开票信息
            int i = billMergeInfoMapper.updateByMergrNo(billMergeInfo);
            // Zero updated rows means no merge record carries this merge number, so an unknown
            // number is rejected here.
            if(i < 1){
                throw new PfscExtBusinessException("18000", "更新开票信息失败");
            }
            // The invoice-temp row is updated by the same merge number, and zero rows likewise
            // aborts.
            int i1 = invoiceInfoTempMapper.updateByMergrNo(invoiceInfoTemp);
            if(i1 < 1){
                throw new PfscExtBusinessException("18000", "更新发票临时信息失败");
            }
        }
    }

    /**
     * 初始化发票信息数据
     * @param invoiceInfoTemp 待填充对象
     * @param reqBO 入参对象
     */
    private void initInvoiceInfoTempData(InvoiceInfoTemp invoiceInfoTemp, BusiBillingModifyConfirmReqBO reqBO) {
        // Copies the same-named properties from the request's invoice block; the fields set after
        // this line override any copied values.
        BeanUtils.copyProperties(reqBO.getInvoiceInfoReqBO(),invoiceInfoTemp);
        // New and updated invoice-temp rows are always marked effective.
        invoiceInfoTemp.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());

        // The bill type is the business type's ctrantType code, the same value stored on the merge
        // record.
        invoiceInfoTemp.setBillType(CtrantType.getInstance(reqBO.getType()).getCtrantType());

        //开票状态
        if(PURCHASE_USER.equals(reqBO.getIsProfessionalOrgExt())){
            // Purchaser invoices are marked INVOICED because they go to ERP; supplier invoices
            // stay ENTERED. The merge record applies the same rule.
            invoiceInfoTemp.setInvoiceStatus(FscBillStatus.INVOICED.getCode());
        }else{
            invoiceInfoTemp.setInvoiceStatus(FscBillStatus.ENTERED.getCode());
        }

        //制单人信息
        invoiceInfoTemp.setUserId(reqBO.getUserId());
        // The bill maker is resolved from the user center by user id; the same lookup feeds the
        // ERP payloads.
        invoiceInfoTemp.setBillMaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(reqBO.getUserId()));
    }

    /**
     * 初始化合并表数据
     * @param billMergeInfo
     * @param reqBO
     * @param documentsInfoVOS
     */
    private void initBillMergeInfoData(BillMergeInfo billMergeInfo, BusiBillingModifyConfirmReqBO reqBO,List<GetOriginalDocumentsInfoVO> documentsInfoVOS) {
        //供应商ID
        String supplierId = documentsInfoVOS.get(0).getSupplierId();
        //煤炭供应商所在的字段
        String coalSupplierId = documentsInfoVOS.get(0).getCoalSupplierId();
        //供应商ID为空时取煤炭供应商ID
        billMergeInfo.setSupplierId(StringUtils.hasText(supplierId) ? supplierId : coalSupplierId);

        // The settlement unit depends on the type. Raw coal uses the settlement supplier,
        // non-hosted and hosted use the store org name, and any other type leaves it unset.
        CtrantType ctrantType = CtrantType.getInstance(reqBO.getType());
        if(CtrantType.RAW_COAL.getCtrantType().equals(ctrantType.getCtrantType())){
            //结算单位
            billMergeInfo.setSetUnitCode(documentsInfoVOS.get(0).getSettlementSupplier());
        }else if(CtrantType.NON_HOSTED.getCtrantType().equals(ctrantType.getCtrantType())
                || CtrantType.HOSTED.getCode().equals(ctrantType.getCode())){
            //结算单位
            billMergeInfo.setSetUnitCode(documentsInfoVOS.get(0).getStoreOrgName());
        }

        //发票信息
        InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
        //发票数量
        billMergeInfo.setTotalIncoicedNum(invoiceInfoReqBO.getInvoceNum());
        //发票金额
        billMergeInfo.setTotalAmt(invoiceInfoReqBO.getTotalAmtTax());
        //发票类型
        billMergeInfo.setInvoiceType(invoiceInfoReqBO.getInvoceType());
        //发票录入额度入账日期
        if(null != invoiceInfoReqBO.getCreditDate()){
            // Each of the three dates is copied only when present, so an absent date stays null on
            // the new record.
            billMergeInfo.setCreditDate(invoiceInfoReqBO.getCreditDate());
        }
        //发票录入额度到票日期
        if(null != invoiceInfoReqBO.getDArriveDate()){
            billMergeInfo.setDArriveDate(invoiceInfoReqBO.getDArriveDate());
        }
        //发票录入额度发票开具日期
        if(null != invoiceInfoReqBO.getInvoiceIssuanceDate()){
            billMergeInfo.setInvoiceIssuanceDate(invoiceInfoReqBO.getInvoiceIssuanceDate());
        }

        if(PURCHASE_USER.equals(reqBO.getIsProfessionalOrgExt())){
            // supInvoice later overwrites this with NInvoiceStatus.ENTERED for suppliers.
            billMergeInfo.setInvoiceStatus(FscBillStatus.INVOICED.getCode());
        }else{
            billMergeInfo.setInvoiceStatus(FscBillStatus.ENTERED.getCode());
        }
        // Stored as the ctrantType code; insertOrUpdateSummaryData uses the same code to choose
        // between the whole-bill and per-row paths.
        billMergeInfo.setBillType(ctrantType.getCtrantType());
        //生效状态
        billMergeInfo.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
    }

    /**
     * 非托管、托管合并开票时汇总明细的校验
     * @param reqBO
     */
    private void checkMergeBilling(BusiBillingModifyConfirmReqBO reqBO){
        // Only NON_HOSTED and HOSTED reach the detail check below; raw coal and chemical store
        // skip it.
        CtrantType ctrantType = CtrantType.getInstance(reqBO.getType());
        if(CtrantType.RAW_COAL.getCtrantType().equals(ctrantType.getCode())
                || CtrantType.CHEMICAL_STORE.getCode().equals(ctrantType.getCode())){
            //不需要判断
        }else if(CtrantType.NON_HOSTED.getCode().equals(ctrantType.getCode())
                || CtrantType.HOSTED.getCode().equals(ctrantType.getCode())){
            // The header block was checked for null in billingVerification, so it can be read
            // here.
            InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
            //转换表头金额和数量
            BigDecimalUtils.getStr2BigDecimal(invoiceInfoReqBO.getTotalAmtTax());
            BigDecimalUtils.getStr2BigDecimal(invoiceInfoReqBO.getTotalAmt());
            BigDecimalUtils.getStr2BigDecimal(invoiceInfoReqBO.getTaxRate());
            BigDecimalUtils.getStr2BigDecimal(invoiceInfoReqBO.getInvoceNum());

            // Compares the raw request type with the codes, so the detail list must be present for
            // these two types.
            if(CtrantType.NON_HOSTED.getCode().equals(reqBO.getType())
                    || CtrantType.HOSTED.getCode().equals(reqBO.getType())){
                List<BillSummaryInfoVO> billSumInfoVos = reqBO.getBillSummaryInfos();
                // An empty detail list is rejected; billingVerification already turns these types
                // away when their list is empty.
                if(billSumInfoVos.size() == 0){
                    throw new PfscExtBusinessException("18000", "汇总明细不能为空！");
                }
                //汇总前端传来的开票金额和数量
                BigDecimal vosTaxInvoice = BigDecimal.ZERO,vosInvoicableQuantityInvoice = BigDecimal.ZERO,vosInvoicableAmtInvoice = BigDecimal.ZERO,vosNoTaxAmtInvoice = BigDecimal.ZERO;
                for(BillSummaryInfoVO item : billSumInfoVos){
                    //本次开票税额
                    BigDecimal taxInvoice = BigDecimalUtils.getStr2BigDecimal(item.getTaxInvoice());
                    //本次开票金额
                    BigDecimal invoicableAmtInvoice = BigDecimalUtils.getStr2BigDecimal(item.getInvoicableAmtInvoice());
                    //本次开票未税金额
                    BigDecimal noTaxAmtInvoice = BigDecimalUtils.getStr2BigDecimal(item.getNoTaxAmtInvoice());
                    //本次开票数量
                    BigDecimal invoicableQuantityInvoice = BigDecimalUtils.getStr2BigDecimal(item.getInvoicableQuantityInvoice());

                    //开票税额
                    vosTaxInvoice = vosTaxInvoice.add(taxInvoice);
                    //开票金额
                    vosInvoicableAmtInvoice = vosInvoicableAmtInvoice.add(invoicableAmtInvoice);
                    //开票未税金额
                    vosNoTaxAmtInvoice = vosNoTaxAmtInvoice.add(noTaxAmtInvoice);
                    //开票数量
                    vosInvoicableQuantityInvoice = vosInvoicableQuantityInvoice.add(invoicableQuantityInvoice);
                }
            }
        }
    }

    /**
     * 检验本次数量
     */
    private void checkBillSummaryInfoInvoicedQuantity(BusiBillingModifyConfirmReqBO reqBO,List<BillSummaryInfo> billSummaryInfos,List<BillSummaryInfoInvoicePO> billSummaryInfoInvoicePOList,String mergeNO) {
        // No effective summary rows for the given keys means nothing to invoice, so the request
        // stops here.
        if(CollectionUtils.isEmpty(billSummaryInfos)){
            throw new PfscExtBusinessException("18000", "原始物料为空");
        }
        // Rows already marked BILLING belong to a request in progress. This method sets that mark
        // itself below, and insertOrUpdateSummaryData replaces it with the merge status.
        List<BillSummaryInfo> collect = billSummaryInfos.stream().filter(item -> NInvoiceStatus.BILLING.getCode().equals(item.getInvoiceStatus())).collect(Collectors.toList());
        // Any single row in that state blocks the whole request, and the user is asked to refresh
        // and retry.
        if( !CollectionUtils.isEmpty(collect)){
            throw new PfscExtBusinessException("18000", "存在【开票中】的物料，请稍后刷新重试");
        }

        //校验物料或备件发票数量不能大于最大可开票数量
        List<BillSummaryInfoVO> billSumInfoVos = reqBO.getBillSummaryInfos();
        //非托管、托管
        if(CtrantType.NON_HOSTED.getCode().equals(reqBO.getType())
                || CtrantType.HOSTED.getCode().equals(reqBO.getType())){
            //已有开票明细按RID分组
            Map<String,List<BillSummaryInfoInvoicePO>> infoInvoicePOMap = billSummaryInfoInvoicePOList.stream().collect(Collectors.groupingBy(BillSummaryInfoInvoicePO::getRid));

            // Stored rows are indexed by id; a duplicate id keeps the later row.
            Map<String,BillSummaryInfo> summaryInfoMap = billSummaryInfos.stream().collect(Collectors.toMap(BillSummaryInfo::getId, item -> item,(oldItem, newItem) -> newItem));
            // Each request row is checked against its own stored inventory quantity.
            for(BillSummaryInfoVO infoVo : billSumInfoVos){
                //汇总数据
                BillSummaryInfo billSummaryInfo = summaryInfoMap.get(infoVo.getId());
                // A request id that is not among the loaded effective rows is rejected.
                if(billSummaryInfo == null){
                    throw new PfscExtBusinessException("18000", "校验开票数量出错");
                }

                //发票数据
                List<BillSummaryInfoInvoicePO> infoInvoicePOS = infoInvoicePOMap.get(infoVo.getId());
                // Starts from zero, so a row with no earlier invoices is limited only by its
                // inventory quantity.
                BigDecimal invoicedQuantityAll = BigDecimal.ZERO;
                //结算数量
                BigDecimal inventoryQuantity = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getInventoryQuantity());
                // This time's quantity for the row, as sent in the request.
                BigDecimal invoicableQuantityInvoice = BigDecimalUtils.getStr2BigDecimal(infoVo.getInvoicableQuantityInvoice());

                // Details of the current merge are left out of the sum, so confirming or modifying
                // a merge does not count its own earlier quantity against it.
                if(!CollectionUtils.isEmpty(infoInvoicePOS)){
                    //其他合并单的开票数量合计
                    BigDecimal sum = infoInvoicePOS.stream().filter(item -> !mergeNO.equals(item.getMergeSetNo())).map(item -> BigDecimal.valueOf(Double.valueOf(item.getInvoicableQuantityInvoice()))).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // Adds what other merges have invoiced for this row.
                    invoicedQuantityAll = invoicedQuantityAll.add(sum);
                }
                // Example: inventory 100, other merges 60 and this time 50 gives 110 > 100, so it
                // is rejected with a maximum of 40.00. A request for 40 exactly passes.
                if(inventoryQuantity.compareTo(invoicedQuantityAll.add(invoicableQuantityInvoice)) < 0){
                    //结算数量小于(已开票的数量+本次开票数量)
                    StringBuilder sb = new StringBuilder("校验开票数量出错：");
                    sb.append("行号[").append(billSummaryInfo.getLineNumber());
                    sb.append("]物料[").append(billSummaryInfo.getMaterialCode());
                    sb.append("]的开票数量[").append(infoVo.getInvoicableQuantityInvoice());
                    // The remaining maximum is shown rounded half up to 2 decimals.
                    sb.append("]大于最大可开票数量[").append(inventoryQuantity.subtract(invoicedQuantityAll).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    sb.append("]");
                    throw new PfscExtBusinessException("18000", sb.toString());
                }
            }

            // Only the rows sent in this request are marked BILLING, which also blocks concurrent
            // requests on them.
            List<String> ids = billSumInfoVos.stream().map(BillSummaryInfoVO::getId).collect(Collectors.toList());
            billSummaryInfoMapper.updateStatusByIdList(new ArrayList<>(ids),NInvoiceStatus.BILLING.getCode());
        }else{
            // For the other types, the header invoice quantity is compared with the total
            // inventory of all loaded rows.
            BigDecimal invoceNum = BigDecimalUtils.getStr2BigDecimal(reqBO.getInvoiceInfoReqBO().getInvoceNum());
            // Summed as doubles, so Double.valueOf throws when any inventory quantity is blank or
            // non-numeric.
            double sum = billSummaryInfos.stream().mapToDouble(item -> Double.valueOf(item.getInventoryQuantity())).sum();

            // An excess is only logged at debug level; processing continues.
            if(invoceNum.compareTo(new BigDecimal(sum)) > 0){
                LogUtil.debug(log, "开票数量[{}]大于结算数量[{}]", invoceNum, sum);
            }
            // Every loaded row is marked BILLING for these types, since all of them go into the
            // invoice.
            List<String> ids = billSummaryInfos.stream().map(BillSummaryInfo::getId).collect(Collectors.toList());
            billSummaryInfoMapper.updateStatusByIdList(new ArrayList<>(ids),NInvoiceStatus.BILLING.getCode());
        }
    }



    /**
     * 	校验供应商
     * @param reqBO 前端入参
     * @param getOriginalDocumentsInfoVOS 从数据库查询的结算单
     */
    private void checkMergeBillingSupper(BusiBillingModifyConfirmReqBO reqBO, List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS) {
        // Documents may be merged only when a type-specific field matches across all of them.
        String type = reqBO.getType();
        // Zero or one document key needs no match check, and an unknown type is not rejected on
        // this path.
        if(CollectionUtils.isEmpty(reqBO.getOrgCodeDocumentNos()) || reqBO.getOrgCodeDocumentNos().size() <= 1){
            //单个结算单不需要校验
        }else{
            // Raw coal and chemical compare the settlement supplier code; chemical store,
            // non-hosted and hosted compare the supplier id.
            if(CtrantType.RAW_COAL.getCode().equals(type)){
                judgeSettlementSupplier(getOriginalDocumentsInfoVOS, "结算单位");
            }else if(CtrantType.CHEMICAL.getCode().equals(type)){
                judgeSettlementSupplier(getOriginalDocumentsInfoVOS, "结算单位");
            }else if(CtrantType.CHEMICAL_STORE.getCode().equals(type)){
                judgeSupplier(getOriginalDocumentsInfoVOS, "供应商");
            }else if(CtrantType.NON_HOSTED.getCode().equals(type)){
                judgeSupplier(getOriginalDocumentsInfoVOS, "供应商");
            }else if(CtrantType.HOSTED.getCode().equals(type)){
                judgeSupplier(getOriginalDocumentsInfoVOS, "供应商");
            }else{
                // An unknown type is reported only when more than one document is being merged.
                throw new PfscExtBusinessException("18000","TYPE[ "+type+" ] 未知值");
            }
        }
    }

    /**
     * 判断结算单位
     * @param documentsInfos
     * @param prefix
     */
    private void judgeSettlementSupplier(List<GetOriginalDocumentsInfoVO> documentsInfos, String prefix) {
        // The check applies only when more than one document was actually loaded.
        if(!CollectionUtils.isEmpty(documentsInfos) && documentsInfos.size() > 1){
            // The set keeps only distinct codes, so its size tells how many different units are
            // involved.
            LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
            for (GetOriginalDocumentsInfoVO item : documentsInfos) {
                //业务类型结算单位
                if(!StringUtils.hasText(item.getSettlementSupplierCode())){
                    // A blank code stops the merge and names the document it came from.
                    throw new PfscExtBusinessException("18000", "单据 [" + item.getDocumentNo() + "]"+" 对应的[ " + prefix + " ]为空" );
                }
                supplierIdList.add(item.getSettlementSupplierCode());
            }
            // Example: codes A, A and B give a set of size 2, so the merge is rejected.
            if(supplierIdList.size() > 1){
                throw new PfscExtBusinessException("18000", "[" + prefix + "]"+"都相同的单据才能合并开票");
            }
        }
    }

    /**
     * 判断供应商
     * @param documentsInfos
     * @param prefix
     */
    private void judgeSupplier(List<GetOriginalDocumentsInfoVO> documentsInfos, String prefix) {
        // Same rule as judgeSettlementSupplier, applied to supplier ids.
        LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
        // A single loaded document skips the check.
        if(!CollectionUtils.isEmpty(documentsInfos) && documentsInfos.size() > 1){
            for (GetOriginalDocumentsInfoVO item : documentsInfos) {
                //业务类型供应商
                if(!StringUtils.hasText(item.getSupplierId())){
                    // A blank supplier id stops the merge and names the document.
                    throw new PfscExtBusinessException("18000", "单据[" + item.getDocumentNo() + "]"+"的" + prefix+ "为空" );
                }
                supplierIdList.add(item.getSupplierId());
            }
            // Two or more distinct supplier ids reject the merge.
            if(supplierIdList.size() > 1){
                throw new PfscExtBusinessException("18000", "[" + prefix + "]"+"都相同的单据才能合并开票");
            }
        }
    }

    /**
     * 采购发票-开票
     * */
    private void purInvoice(BusiBillingModifyConfirmReqBO reqBO, List<GetOriginalDocumentsInfoVO> documentsInfoVOS,List<BillSummaryInfo> billSummaryInfos, BillMergeInfo billMergeInfo, InvoiceInfoTemp invoiceInfoTemp) {
        //企业
        billMergeInfo.setOrgCode(reqBO.getOrgCode());
        //采购部门ID
        billMergeInfo.setPurDeptId(reqBO.getOrgCode());
        // The ctrantType code selects which ERP invoice to create. At most one branch matches; for
        // any other code no ERP call is made and no ERP keys are stored.
        CtrantType ctrantType = CtrantType.getInstance(reqBO.getType());
        //消耗汇总发票
        if("3".equals(ctrantType.getCtrantType())){
            // Code 3 creates a consumption-summary invoice.
            createSummeryInvoice(reqBO, documentsInfoVOS,billSummaryInfos, invoiceInfoTemp,billMergeInfo);
        }
        //采购入库发票
        if("2".equals(ctrantType.getCtrantType())){
            // Code 2 creates a store-in invoice.
            createStoreInvoice(reqBO, documentsInfoVOS,billSummaryInfos, invoiceInfoTemp,billMergeInfo);
        }
        //结算单发票
        if("1".equals(ctrantType.getCtrantType())){
            // Code 1 creates a settlement invoice.
            createInvoice(reqBO, documentsInfoVOS,billSummaryInfos, invoiceInfoTemp,billMergeInfo);
        }
    }

    /**
     * 供应商发票-开票
     * */
    private void supInvoice(BusiBillingModifyConfirmReqBO reqBO, List<GetOriginalDocumentsInfoVO> documentsInfoVOS, BillMergeInfo billMergeInfo) {
        // Logs the inputs with null fields kept, before the supplier id is replaced.
        log.info("供应商开票--reqBO:{}",JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        log.info("供应商开票--documentsInfoVOS:{}",JSON.toJSONString(documentsInfoVOS, SerializerFeature.WriteMapNullValue));
        log.info("供应商开票--billMergeInfo:{}",JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));
        //供应商ID从用户中心按机构获取
        String supplierId = umcPurSupInfoListQryExternalService.getCreditNoFromUMC(Optional.ofNullable(reqBO.getOrgId()).map(String::valueOf).orElse(null));
        // This replaces the supplier id set earlier from the first document.
        billMergeInfo.setSupplierId(supplierId);
        //企业编码
        billMergeInfo.setOrgCode(documentsInfoVOS.get(0).getOrgCode());
        //采购部门ID
        billMergeInfo.setPurDeptId(documentsInfoVOS.get(0).getOrgCode());
        //发票状态
        billMergeInfo.setInvoiceStatus(NInvoiceStatus.ENTERED.getCode());
        //发票代码
        InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
        // Suppliers get no ERP response, so the invoice code comes straight from the request.
        billMergeInfo.setInvoceCode(invoiceInfoReqBO.getInvoceCode());
    }

    /**
     * 结算开票创建
     */
    private void createInvoice(BusiBillingModifyConfirmReqBO reqBO, List<GetOriginalDocumentsInfoVO> documentsInfoVOS,List<BillSummaryInfo> billSummaryInfos, InvoiceInfoTemp invoiceInfoTemp, BillMergeInfo billMergeInfo) {
        // Logs each input with null fields kept, so pushed and unpushed values can be compared.
        log.info("创建结算单发票-采购发票创建-reqBO-{}",JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        log.info("创建结算单发票-采购发票创建-documentsInfoVOS-{}",JSON.toJSONString(documentsInfoVOS, SerializerFeature.WriteMapNullValue));
        log.info("创建结算单发票-采购发票创建-billSummaryInfos-{}",JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue));
        log.info("创建结算单发票-采购发票创建-invoiceInfoTemp-{}",JSON.toJSONString(invoiceInfoTemp, SerializerFeature.WriteMapNullValue));
        log.info("创建结算单发票-采购发票创建-billMergeInfo-{}",JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));

        // Assembles the ERP settlement-invoice header and its body rows from the request and the
        // stored documents.
        BusiInvoiceCreatePushErpReqBO erpReqBO = new BusiInvoiceCreatePushErpReqBO();
        InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
        // The ERP bill type is passed through from the request's invoice block.
        erpReqBO.setCtrantypeid(invoiceInfoReqBO.getErpBillType());

        //矿点ID
        erpReqBO.setVdef21(reqBO.getMinePointId());
        // An unknown invoice type leaves finvoiceclass unset; validation already rejects unknown
        // types whenever the invoice block is checked.
        NInvoiceType invoiceType = NInvoiceType.getInstance(invoiceInfoReqBO.getInvoceType());
        if(null != invoiceType){
            //ERP发票类型
            erpReqBO.setFinvoiceclass(invoiceType.getErpType());
        }
        // A new formatter per call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        erpReqBO.setVbillcode(invoiceInfoReqBO.getInvoceCode());
        // format throws on a null date; billingVerification requires credit, arrival and issuance
        // dates for purchasers.
        erpReqBO.setDbilldate(format.format(invoiceInfoReqBO.getCreditDate()));
        erpReqBO.setDarrivedate(format.format(invoiceInfoReqBO.getDArriveDate()));
        //单据制单日期
        erpReqBO.setDmakedate(format.format(reqBO.getPreparedDate2()));
        //供应商
        erpReqBO.setPkSupplier(StringUtils.hasText(documentsInfoVOS.get(0).getSupplierId()) ? documentsInfoVOS.get(0).getSupplierId() : documentsInfoVOS.get(0).getCoalSupplierId());
        // vdef5 carries the header invoice quantity.
        erpReqBO.setVdef5(invoiceInfoReqBO.getInvoceNum());
        //合理损耗数量
        erpReqBO.setVdef6(invoiceInfoReqBO.getReasonLossNum());
        //付款方式
        erpReqBO.setVdef22(invoiceInfoReqBO.getPayType());
        //结算方式
        erpReqBO.setPkBalatype(invoiceInfoReqBO.getSettlementType());
        //采购员
        erpReqBO.setPkBizpsn(documentsInfoVOS.get(0).getPreparedMan());
        //采购部门
        erpReqBO.setPkDeptv(invoiceInfoReqBO.getPurchaseCode());
        // vdef4 takes the input tax type and vdef18 the settlement supplier code of the first
        // document.
        erpReqBO.setVdef4(invoiceInfoReqBO.getInputTaxType());
        erpReqBO.setVdef18(documentsInfoVOS.get(0).getSettlementSupplierCode());
        //附件张数
        erpReqBO.setVdef19(Integer.valueOf(invoiceInfoReqBO.getAnnexNum()));
        // vdef68 carries the first document's coal supplier id, even when pkSupplier above already
        // used the supplier id.
        erpReqBO.setVdef68(documentsInfoVOS.get(0).getCoalSupplierId());
        // vdef26 carries the request's area id.
        erpReqBO.setVdef26(reqBO.getAreaId());
        // vdef11 is Y when the first document has a buy-sell path and N when it does not.
        String cenBuySellPath = documentsInfoVOS.get(0).getCenBuySellPath();
        if(StringUtils.hasText(cenBuySellPath)){
            erpReqBO.setVdef11("Y");
        }else{
            erpReqBO.setVdef11("N");
        }
        //交易类型，未填时默认为生产经营类交易
        erpReqBO.setVdef3(StringUtils.hasText(invoiceInfoReqBO.getTransactionType()) ? invoiceInfoReqBO.getTransactionType() : FSC_ERP_TRANSACTION_TYPE_MANAGE);
        // Engineer, commission and overhaul types pass through unchanged.
        erpReqBO.setVdef7(invoiceInfoReqBO.getEngineerType());
        erpReqBO.setVdef8(invoiceInfoReqBO.getCommissionType());
        erpReqBO.setVdef28(invoiceInfoReqBO.getOverhaulType());
        // Documents with a blank total are skipped. Example: 12.5 and 7.5 give "20.0".
        if(!CollectionUtils.isEmpty(documentsInfoVOS)){
            BigDecimal sum = documentsInfoVOS.stream().filter(item -> StringUtils.hasText(item.getSetTotalNum())).map(item -> BigDecimal.valueOf(Double.valueOf(item.getSetTotalNum()))).reduce(BigDecimal.ZERO, BigDecimal::add);
            //发票表头数量合计：结算单数量合计
            erpReqBO.setNtotalastnum(sum.toPlainString());
        }
        erpReqBO.setPkBalatype(invoiceInfoReqBO.getSettlementType());
        //发票开具日期
        erpReqBO.setVdef70(format.format(invoiceInfoReqBO.getInvoiceIssuanceDate()));
        // The currency is taken from the first summary row and assumed to hold for the whole
        // invoice.
        erpReqBO.setCorigcurrencyid(billSummaryInfos.get(0).getCurrency());
        // A blank or non-numeric header total throws inside getBigDecimalFormat; otherwise it is
        // rounded to 2 decimals.
        erpReqBO.setNtotalorigmny(getBigDecimalFormat(invoiceInfoReqBO.getTotalAmtTax(), 2));
        //汇率固定为1.0
        erpReqBO.setNexchangerate(1.0D);
        //结算合同
        erpReqBO.setVdef2(billSummaryInfos.get(0).getSettlementContract());
        //备注
        erpReqBO.setVmemo(invoiceInfoReqBO.getRemark());
        //票据后台是否自动回写采购发票号
        erpReqBO.setVdef50("N");
        // Sends the summary head id of every loaded document, so ERP links the invoice to all
        // merged settlements.
        List<String> settlehlist = documentsInfoVOS.stream().map(GetOriginalDocumentsInfoVO::getSummeryHeadId).collect(Collectors.toList());
        erpReqBO.setSettlehlist(settlehlist);

        // The loop exits after its first pass, so the single body row carries header totals along
        // with the first summary row's material and amounts.
        List<InvoicePushErpItemInfo> invoicePushErpItemInfos = new ArrayList<>();
        // The row number stays 10 because only one row is sent.
        int crown = 10;
        //只推送第一行明细
        for (int i = 0; i < billSummaryInfos.size(); i++) {
            InvoicePushErpItemInfo invoicePushErpItemInfo = new InvoicePushErpItemInfo();
            BillSummaryInfo billSummaryInfo = billSummaryInfos.get(i);
            //表体原币金额合计取表头不含税金额
            invoicePushErpItemInfo.setNorigmnyAll(getBigDecimalFormat(invoiceInfoReqBO.getTotalAmt(), 2));
            //表体税额合计取表头税额
            invoicePushErpItemInfo.setNtaxAll(getBigDecimalFormat(invoiceInfoReqBO.getTaxRate(), 2));
            invoicePushErpItemInfo.setCrowno(String.valueOf(crown));
            invoicePushErpItemInfo.setPkMaterial(billSummaryInfo.getMaterialCode());
            invoicePushErpItemInfo.setCastunitid(billSummaryInfo.getUnit());
            // Row amounts come from the stored summary row and must be numeric, or
            // getBigDecimalFormat throws.
            invoicePushErpItemInfo.setNorigmny(getBigDecimalFormat(billSummaryInfo.getNoTaxAmt(), 2));
            invoicePushErpItemInfo.setNorigtaxmny(getBigDecimalFormat(billSummaryInfo.getPriceTaxTotal(), 2));
            //结算详单行ID
            invoicePushErpItemInfo.setCgeneralbid(billSummaryInfo.getExtBodyId());
            // The quantity is the stored settlement quantity, not the request's invoice quantity.
            invoicePushErpItemInfo.setNnum(billSummaryInfo.getSettlementQuantity());
            invoicePushErpItemInfo.setFtaxtypeflag("1");
            //财务组织
            invoicePushErpItemInfo.setPkApfinanceorgV(documentsInfoVOS.get(0).getSetFinance());
            invoicePushErpItemInfos.add(invoicePushErpItemInfo);
            break;
        }
        erpReqBO.setInvoicelist(invoicePushErpItemInfos);
        // The bill maker name is looked up by user id, as in initInvoiceInfoTempData.
        erpReqBO.setBillmaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(reqBO.getUserId()));

        log.info("创建结算单发票-采购发票创建-invoiceCreatePushErp-{}",JSON.toJSONString(erpReqBO, SerializerFeature.WriteMapNullValue));

        //调用proxy
        BusiInvoiceCreatePushErpRspBO erpRspBO = null;
        // Any failure of the ERP call is rethrown as a business exception with a fixed message;
        // the cause only reaches stderr.
        try{
            erpRspBO = busiInvoiceCreatePushErpSercive.invoiceCreatePushErp(erpReqBO);
        }catch (Exception e){
            e.printStackTrace();
            throw new PfscExtBusinessException("18000", "价格结算发票创建失败");
        }
        // ERP signals success with code "0"; any other code aborts, and ERP's message is added
        // when present.
        if(!"0".equals(erpRspBO.getCode())){
            log.error("发票推送erp失败：{}",erpRspBO.getMsg());
            StringBuilder sb = new StringBuilder("价格结算发票创建失败");
            if(null != erpRspBO.getMsg()){
                sb.append("-ERP返回信息：").append(erpRspBO.getMsg());
            }
            throw new PfscExtBusinessException("18000", sb.toString());
        }
        // With no data in the response, the two records keep no ERP keys but processing continues.
        InvoicePushErpRspBO data = erpRspBO.getData();
        if(null != data){
            invoiceInfoTemp.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setInvoceCode(data.getVbillcode());
            // The ERP body-row list is kept on the merge record as JSON with nulls included.
            String jsonString = JSON.toJSONString(data.getPkInvoiceBList(), SerializerFeature.WriteMapNullValue);
            billMergeInfo.setIncoiveCrownoList(jsonString);
        }
    }

    /**
     * 获取金额，精度转换保留n位小数
     * @param amtStr 金额字符串
     * @param scale 精度
     * @return
     */
    private String getBigDecimalFormat(String amtStr, int scale) {
        // Starts from zero, so the result is zero plus the parsed amount.
        BigDecimal amt = BigDecimal.ZERO;
        // A blank string is rejected rather than treated as zero.
        if(!StringUtils.hasText(amtStr)){
            throw new PfscExtBusinessException("18000", "金额精度转换错误");
        }
        try{
            // Any parse failure becomes the same business exception as a blank input.
            amt = amt.add(new BigDecimal(amtStr));
        }catch (Exception e){
            throw new PfscExtBusinessException("18000", "金额精度转换错误");
        }
        // Example: "12.345" at scale 2 rounds half up to "12.35"; "7" becomes "7.00".
        return amt.setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 采购入库创建
     * */
    private void createStoreInvoice(BusiBillingModifyConfirmReqBO reqBO, List<GetOriginalDocumentsInfoVO> documentsInfoVOS, List<BillSummaryInfo> billSummaryInfos, InvoiceInfoTemp invoiceInfoTemp,BillMergeInfo billMergeInfo) {
        // Logs each input with null fields kept.
        log.info("创建入库单-采购入库发票创建-reqBO-{}",JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        log.info("创建入库单-采购入库发票创建-documentsInfoVOS-{}",JSON.toJSONString(documentsInfoVOS, SerializerFeature.WriteMapNullValue));
        log.info("创建入库单-采购入库发票创建-billSummaryInfos-{}",JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue));
        log.info("创建入库单-采购入库发票创建-invoiceInfoTemp-{}",JSON.toJSONString(invoiceInfoTemp, SerializerFeature.WriteMapNullValue));
        log.info("创建入库单-采购入库发票创建-billMergeInfo-{}",JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));

        // Builds the ERP store-in invoice from the request header and one body row per request
        // detail.
        BusiStoreInvoiceCreatePushErpReqBO erpReqBO = new BusiStoreInvoiceCreatePushErpReqBO();
        // The body rows follow the request's details, not every loaded summary row.
        List<BillSummaryInfoVO> billSummaryInfoVOList = reqBO.getBillSummaryInfos();
        InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
        // A new formatter per call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //发票号
        erpReqBO.setVbillcode(invoiceInfoReqBO.getInvoceCode());
        //供应商ID
        erpReqBO.setPkSupplier(documentsInfoVOS.get(0).getSupplierId());
        //票据日期：入账日期
        erpReqBO.setDbilldate(format.format(invoiceInfoReqBO.getCreditDate()));
        //主合同：来源合同号
        erpReqBO.setVdef2(invoiceInfoReqBO.getSourceContractNum());
        //采购发票类型：进项税分类
        erpReqBO.setVdef4(invoiceInfoReqBO.getInputTaxType());
        //采购员：采购负责人ID
        erpReqBO.setPkBizpsn(reqBO.getPreparedManId());
        //附件数：附件张数
        erpReqBO.setVdef19(invoiceInfoReqBO.getAnnexNum());
        //合理损耗数量
        erpReqBO.setVdef6(invoiceInfoReqBO.getReasonLossNum());
        //付款方式：付款方式
        erpReqBO.setVdef22(invoiceInfoReqBO.getPayType());
        //结算方式：结算方式
        erpReqBO.setPkBalatype(invoiceInfoReqBO.getSettlementType());
        //到票日期：到票日期
        erpReqBO.setDarrivedate(format.format(invoiceInfoReqBO.getDArriveDate()));
        //采购部门：采购部门
        erpReqBO.setPkDeptv(invoiceInfoReqBO.getPurchaseCode());
        //表头价税合计：根据类型设置
        if(CtrantType.CHEMICAL_STORE.getCode().equals(reqBO.getType())){
            // Chemical store sends the invoicable total and uses vdef5 for the quantity;
            // non-hosted sends the taxed total and ntotalastnum. Any other type leaves both header
            // totals unset.
            erpReqBO.setNtotalorigmny(invoiceInfoReqBO.getInvoicableTotalAmt());
            //发票数量
            erpReqBO.setVdef5(invoiceInfoReqBO.getInvoceNum());
        }else if(CtrantType.NON_HOSTED.getCode().equals(reqBO.getType())){
            // The non-hosted header takes its total and quantity from the request's invoice block.
            erpReqBO.setNtotalorigmny(invoiceInfoReqBO.getTotalAmtTax());
            erpReqBO.setNtotalastnum(invoiceInfoReqBO.getInvoceNum());
        }
        //交易类型，未填时默认为生产经营类交易
        erpReqBO.setVdef3(StringUtils.hasText(invoiceInfoReqBO.getTransactionType()) ? invoiceInfoReqBO.getTransactionType() : FSC_ERP_TRANSACTION_TYPE_MANAGE);
        //工程类型
        erpReqBO.setVdef7(invoiceInfoReqBO.getEngineerType());
        //委托类型
        erpReqBO.setVdef8(invoiceInfoReqBO.getCommissionType());
        //大修类别
        erpReqBO.setVdef28(invoiceInfoReqBO.getOverhaulType());
        //发票开具日期
        erpReqBO.setVdef70(format.format(invoiceInfoReqBO.getInvoiceIssuanceDate()));
        //备注
        erpReqBO.setVmemo(invoiceInfoReqBO.getRemark());

        // Every loaded document contributes its summary head id to the header list.
        List<String> settlehlist = new ArrayList<>();
        for(GetOriginalDocumentsInfoVO getOriginalDocumentsInfoVO : documentsInfoVOS){
            settlehlist.add(getOriginalDocumentsInfoVO.getSummeryHeadId());
        }
        erpReqBO.setPkInstorHeadList(settlehlist);

        List<BusiStoreInvoiceCreateBodyPushErpReqBO> invoicePushErpItemInfos = new ArrayList<>();
        //序号
        int crown = 10;
        // Stored rows are indexed by id; a duplicate id keeps the later row.
        Map<String,BillSummaryInfo> billSummaryInfoMap = billSummaryInfos.stream().collect(Collectors.toMap(BillSummaryInfo::getId, item -> item,(oldItem, newItem) -> newItem));
        for(BillSummaryInfoVO infoVO : billSummaryInfoVOList){
            // Looks up the stored row for each request detail; getExtBodyId on the next lines
            // needs it to exist.
            BillSummaryInfo billSummaryInfo = billSummaryInfoMap.get(infoVO.getId());
            BusiStoreInvoiceCreateBodyPushErpReqBO invoicePushErpItemInfo = new BusiStoreInvoiceCreateBodyPushErpReqBO();
            //入库单子表ID：结算详单ID(ext_body_id)
            invoicePushErpItemInfo.setPkInStoBody(billSummaryInfo.getExtBodyId());
            //行号
            invoicePushErpItemInfo.setCrowno(String.valueOf(crown));
            //物料编码
            invoicePushErpItemInfo.setPkMaterial(billSummaryInfo.getMaterialCode());
            //本次发票数量：根据类型设置
            if(CtrantType.CHEMICAL_STORE.getCode().equals(reqBO.getType())){
                // Chemical store takes the quantity from the request and prices and amounts from
                // the stored row; non-hosted takes all of them from the request's invoice fields.
                invoicePushErpItemInfo.setNnum(infoVO.getInvoicableQuantity());
                //单价取汇总明细
                invoicePushErpItemInfo.setNorigtaxprice(billSummaryInfo.getTaxPrice());
                invoicePushErpItemInfo.setNastorigprice(billSummaryInfo.getNoTaxPrice());
                //本次发票金额：根据类型设置
                invoicePushErpItemInfo.setNorigmny(billSummaryInfo.getNoTaxAmt());
                invoicePushErpItemInfo.setNorigtaxmny(billSummaryInfo.getPriceTaxTotal());
            }else if(CtrantType.NON_HOSTED.getCode().equals(reqBO.getType())){
                // The non-hosted body row uses the invoice-time prices, amounts, tax and quantity
                // the user entered.
                invoicePushErpItemInfo.setNorigprice(infoVO.getNoTaxPriceInvoice());
                invoicePushErpItemInfo.setNorigtaxprice(infoVO.getTaxPriceInvoice());
                //本次发票金额：根据类型设置
                invoicePushErpItemInfo.setNorigmny(infoVO.getNoTaxAmtInvoice());
                invoicePushErpItemInfo.setNorigtaxmny(infoVO.getInvoicableAmtInvoice());
                invoicePushErpItemInfo.setNtax(infoVO.getTaxInvoice());
                invoicePushErpItemInfo.setNnum(infoVO.getInvoicableQuantityInvoice());
            }
            invoicePushErpItemInfos.add(invoicePushErpItemInfo);
            // Row numbers step by 10, so three details become 10, 20 and 30.
            crown += 10;
        }
        // Sets the bill maker and the body rows once the loop has finished.
        erpReqBO.setBillmaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(reqBO.getUserId()));
        erpReqBO.setPkInstorBodyList(invoicePushErpItemInfos);
        log.info("创建入库单-采购入库发票创建-storeSummaryInvoiceCreate-{}",JSON.toJSONString(erpReqBO, SerializerFeature.WriteMapNullValue));
        //调用proxy服务
        BusiInvoiceCreatePushErpRspBO erpRspBO = null;
        // Any ERP call failure becomes a business exception with a fixed message.
        try{
            erpRspBO = busiInvoiceCreatePushErpSercive.storeSummaryInvoiceCreate(erpReqBO);
        }catch (Exception e){
            e.printStackTrace();
            throw new PfscExtBusinessException("18000", "创建入库单发票失败");
        }
        // Only code "0" counts as success; otherwise ERP's message is appended when present.
        if(!"0".equals(erpRspBO.getCode())){
            log.error("发票推送erp失败：{}",erpRspBO.getMsg());
            StringBuilder sb = new StringBuilder("采购入库发票创建失败");
            if(null != erpRspBO.getMsg()){
                sb.append("-ERP返回信息：").append(erpRspBO.getMsg());
            }
            throw new PfscExtBusinessException("18000", sb.toString());
        }
        // When data is returned, the ERP keys are copied onto both records before they are saved.
        InvoicePushErpRspBO data = erpRspBO.getData();
        if(null != data){
            invoiceInfoTemp.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setInvoceCode(data.getVbillcode());
            String jsonString = JSON.toJSONString(data.getPkInvoiceBList(), SerializerFeature.WriteMapNullValue);
            billMergeInfo.setIncoiveCrownoList(jsonString);
        }
    }

    /**
     * 备品备件消耗汇总发票创建
     * */
    private void createSummeryInvoice(BusiBillingModifyConfirmReqBO reqBO, List<GetOriginalDocumentsInfoVO> documentsInfoVOS,List<BillSummaryInfo> billSummaryInfos, InvoiceInfoTemp invoiceInfoTemp, BillMergeInfo billMergeInfo) {
        // Logs each input with null fields kept.
        log.info("创建消耗汇总发票-备品备件发票创建-reqBO-{}",JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        log.info("创建消耗汇总发票-备品备件发票创建-documentsInfoVOS-{}",JSON.toJSONString(documentsInfoVOS, SerializerFeature.WriteMapNullValue));
        log.info("创建消耗汇总发票-备品备件发票创建-billSummaryInfos-{}",JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue));
        log.info("创建消耗汇总发票-备品备件发票创建-invoiceInfoTemp-{}",JSON.toJSONString(invoiceInfoTemp, SerializerFeature.WriteMapNullValue));
        log.info("创建消耗汇总发票-备品备件发票创建-billMergeInfo-{}",JSON.toJSONString(billMergeInfo, SerializerFeature.WriteMapNullValue));

        // One body row is built per request detail.
        List<BillSummaryInfoVO> billSummaryInfosVoList = reqBO.getBillSummaryInfos();
        InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
        BusiSummaryInvoiceCreatePushErpReqBO erpReqBO = new BusiSummaryInvoiceCreatePushErpReqBO();
        // An unknown invoice type leaves finvoiceclass unset.
        NInvoiceType invoiceType = NInvoiceType.getInstance(invoiceInfoReqBO.getInvoceType());
        if(null != invoiceType){
            //ERP发票类型
            erpReqBO.setFinvoiceclass(invoiceType.getErpType());
        }
        //企业id
        erpReqBO.setPkOrg(String.valueOf(reqBO.getOrgId()));
        // The invoice code and the first document's supplier id head the payload; the supplier id
        // also fills vdef18 below.
        erpReqBO.setVbillcode(invoiceInfoReqBO.getInvoceCode());
        erpReqBO.setPkSupplier(documentsInfoVOS.get(0).getSupplierId());
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        erpReqBO.setDbilldate(format.format(invoiceInfoReqBO.getCreditDate()));
        erpReqBO.setDarrivedate(format.format(invoiceInfoReqBO.getDArriveDate()));
        erpReqBO.setVdef18(documentsInfoVOS.get(0).getSupplierId());
        erpReqBO.setPkDeptV(invoiceInfoReqBO.getPurchaseCode());

        erpReqBO.setVdef22(invoiceInfoReqBO.getPayType());
        erpReqBO.setVdef4(invoiceInfoReqBO.getInputTaxType());
        // The bank account number is sent for this invoice kind only.
        erpReqBO.setPkBankaccbas(invoiceInfoReqBO.getBankAccNo());
        // The settlement type fills both pkBalatype and vdef16.
        erpReqBO.setPkBalatype(invoiceInfoReqBO.getSettlementType());
        //主合同：来源合同号
        erpReqBO.setVdef2(invoiceInfoReqBO.getSourceContractNum());
        erpReqBO.setVmemo(invoiceInfoReqBO.getRemark());
        erpReqBO.setVdef16(invoiceInfoReqBO.getSettlementType());
        erpReqBO.setVdef3(StringUtils.hasText(invoiceInfoReqBO.getTransactionType()) ? invoiceInfoReqBO.getTransactionType() : FSC_ERP_TRANSACTION_TYPE_MANAGE);
        erpReqBO.setVdef7(invoiceInfoReqBO.getEngineerType());
        erpReqBO.setVdef8(invoiceInfoReqBO.getCommissionType());
        erpReqBO.setVdef28(invoiceInfoReqBO.getOverhaulType());
        // The header invoice quantity fills both nnumsum and ntotalastnum.
        erpReqBO.setNnumsum(invoiceInfoReqBO.getInvoceNum());
        erpReqBO.setNtotalastnum(invoiceInfoReqBO.getInvoceNum());
        erpReqBO.setNtotalorigmny(invoiceInfoReqBO.getTotalAmtTax());
        //发票开具日期
        erpReqBO.setVdef70(format.format(invoiceInfoReqBO.getInvoiceIssuanceDate()));
        // Currency comes from the first summary row, and the exchange rate from the first
        // document's conversion rate, where createInvoice fixes it at 1.0.
        erpReqBO.setCorigcurrencyid(billSummaryInfos.get(0).getCurrency());
        erpReqBO.setNexchangerate(documentsInfoVOS.get(0).getConversionRate());
        erpReqBO.setVdef19(invoiceInfoReqBO.getAnnexNum());
        erpReqBO.setPkBizpsn(reqBO.getPreparedManId());
        erpReqBO.setVdef50("N");
        // Every loaded document contributes its summary head id.
        List<String> headKeyList = new ArrayList<>();
        for(GetOriginalDocumentsInfoVO getOriginalDocumentsInfoVO : documentsInfoVOS){
            headKeyList.add(getOriginalDocumentsInfoVO.getSummeryHeadId());
        }
        erpReqBO.setCvmihidlist(headKeyList);
        // Stored rows are indexed by id; a duplicate id keeps the later row.
        Map<String,BillSummaryInfo> billSummaryInfoMap = billSummaryInfos.stream().collect(Collectors.toMap(BillSummaryInfo::getId, item -> item,(oldItem, newItem) -> newItem));
        List<BusiSummaryInvoiceBodyPushErpReqBO> invoicePushErpItemInfos = new ArrayList<>();
        int crown = 10;
        // Each request detail becomes one body row using its invoice-time values.
        for(BillSummaryInfoVO infoVO : billSummaryInfosVoList){
            BillSummaryInfo billSummaryInfo = billSummaryInfoMap.get(infoVO.getId());
            BusiSummaryInvoiceBodyPushErpReqBO invoicePushErpItemInfo = new BusiSummaryInvoiceBodyPushErpReqBO();
            //行号
            invoicePushErpItemInfo.setCrowno(String.valueOf(crown));
            //物料编码
            invoicePushErpItemInfo.setPkMaterial(billSummaryInfo.getMaterialCode());
            invoicePushErpItemInfo.setCastunitid(billSummaryInfo.getUnit());
            //入库详单行id
            invoicePushErpItemInfo.setCvmihid(billSummaryInfo.getExtBodyId());
            invoicePushErpItemInfo.setNorigmny(infoVO.getInvoicableQuantityInvoice());
            //此四项从汇总明细取的
            invoicePushErpItemInfo.setNorigprice(infoVO.getNoTaxPriceInvoice());
            invoicePushErpItemInfo.setNorigtaxprice(infoVO.getTaxPriceInvoice());
            //本次发票金额
            invoicePushErpItemInfo.setNorigmny(infoVO.getNoTaxAmtInvoice());
            invoicePushErpItemInfo.setNorigtaxmny(infoVO.getInvoicableAmtInvoice());
            invoicePushErpItemInfo.setNtax(infoVO.getTaxInvoice());
            invoicePushErpItemInfo.setNnum(infoVO.getInvoicableQuantityInvoice());
            invoicePushErpItemInfos.add(invoicePushErpItemInfo);
            // Row numbers step by 10, as in createStoreInvoice.
            crown += 10;
        }
        erpReqBO.setInvoiceList(invoicePushErpItemInfos);
        erpReqBO.setBillmaker(umcPurSupInfoListQryExternalService.getBillMakerUMC(reqBO.getUserId()));
        log.info("创建消耗汇总发票-备品备件发票创建-consumptionSummaryInvoiceCreate-{}",JSON.toJSONString(erpReqBO, SerializerFeature.WriteMapNullValue));
        //调用proxy服务
        BusiInvoiceCreatePushErpRspBO erpRspBO = null;
        try{
            // Any ERP call failure becomes a business exception with a fixed message.
            erpRspBO = busiInvoiceCreatePushErpSercive.consumptionSummaryInvoiceCreate(erpReqBO);
        }catch (Exception e){
            e.printStackTrace();
            throw new PfscExtBusinessException("18000", "创建备品备件（消耗汇总）发票失败");
        }
        // Only code "0" counts as success; otherwise ERP's message is appended when present.
        if(!"0".equals(erpRspBO.getCode())){
            log.error("发票推送erp失败：{}",erpRspBO.getMsg());
            StringBuilder sb = new StringBuilder("备品备件发票创建失败");

            if(null != erpRspBO.getMsg()){
                sb.append("-ERP返回信息：").append(erpRspBO.getMsg());
            }
            throw new PfscExtBusinessException("18000", sb.toString());
        }
        // When data is returned, the ERP keys and row list are copied onto both records.
        InvoicePushErpRspBO data = erpRspBO.getData();
        if(null != data){
            invoiceInfoTemp.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setExtInvoicePreKey(data.getPkInvoice());
            billMergeInfo.setInvoceCode(data.getVbillcode());
            String jsonString = JSON.toJSONString(data.getPkInvoiceBList(), SerializerFeature.WriteMapNullValue);
            billMergeInfo.setIncoiveCrownoList(jsonString);
        }
    }

    /**
     * 	修改
     * @param reqBO
     */
    private void modify(BusiBillingModifyConfirmReqBO reqBO) {
        //重新获取本次修改发票的信息
        String mergeNO = reqBO.getMergeDocumentNo();

        //修改发票信息
        InvoiceInfoTemp invoiceInfoTemp = new InvoiceInfoTemp();
        // Copies the same-named properties from the request's invoice block, then sets the merge
        // number as the row id used by updateByMergrNo.
        InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
        BeanUtils.copyProperties(invoiceInfoReqBO,invoiceInfoTemp);
        invoiceInfoTemp.setInoviceInfoId(mergeNO);

        //生效状态
        invoiceInfoTemp.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        //发票业务类型
        String billType = CtrantType.getInstance(reqBO.getType()).getCtrantType();
        invoiceInfoTemp.setBillType(billType);
        // Writes the invoice-temp changes straight away, before the detail rows are rebuilt.
        invoiceInfoTempMapper.updateByMergrNo(invoiceInfoTemp);

        //更新合并单信息
        BillMergeInfo billMergeInfo = billMergeInfoMapper.selectByMergeNO(mergeNO);
        //发票状态
        billMergeInfo.setInvoiceStatus(NInvoiceStatus.ENTERED.getCode());    //录入中

        List<String> orgCodeDocumentNos = reqBO.getOrgCodeDocumentNos();
        // Reloads the documents and effective summary rows, as billingOrConfirm does.
        List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS = originalDocumentsInfoMapper.listOriginalDocumentByOrgCodeDocumentNo(orgCodeDocumentNos);

        //获取结算单明细
        BillSummaryInfoConditionVO billSummaryInfoConditionVO = new BillSummaryInfoConditionVO();
        billSummaryInfoConditionVO.setOrgCodeStatementNoListIn(orgCodeDocumentNos);
        billSummaryInfoConditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.getList(billSummaryInfoConditionVO);

        // Builds each key by joining the org code and document number, whereas billingOrConfirm
        // reads getOrgCodeDocumentNo. insertOrUpdateSummaryData matches these keys against
        // statement numbers.
        List<String> orgCodeDocumentNoList = getOriginalDocumentsInfoVOS.stream().map(item -> item.getOrgCode()+item.getDocumentNo()).distinct().collect(Collectors.toList());
        //更新各结算单状态为【已开票】或【部分开票】
        insertOrUpdateSummaryData(reqBO,orgCodeDocumentNoList,billSummaryInfos, billMergeInfo);

        //修改是可以修改金额和数量的
        BillMergeInfo updateCondition = new BillMergeInfo();
        //发票总金额
        updateCondition.setTotalAmt(invoiceInfoTemp.getTotalAmtTax());
        //发票总数
        updateCondition.setTotalIncoicedNum(invoiceInfoTemp.getInvoceNum());
        // The update carries only the merge number and the new totals, so modify changes the
        // stored amount and quantity and nothing else.
        updateCondition.setMergeSetNo(mergeNO);
        billMergeInfoMapper.updateByMergrNo(updateCondition);
    }

    /**
     * 计算合并单号
     * @param operationType
     * @param mergeDocumentNo
     * @return
     */
    private String getMergeNO(String operationType,String mergeDocumentNo){
        //如果开票生成合并单号
        if(!OperationType.BILLING.getCode().equals(operationType)){
            // Confirm and modify reuse the caller's merge number, which billingVerification
            // requires to be non-blank.
            return mergeDocumentNo;
        }
        try {
            // Builds the eight-digit day stamp; the Long round trip does not change the digits.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            String dateL = Long.valueOf(df.format(new Date())).toString();
            // Asks for the highest serial already used under the prefix plus today's stamp.
            String maxNum = billMergeInfoMapper.selectMaxPayAbleNoNum(PREFIX + dateL);
            // The first number of the day ends in 0001.
            String num = "0001";
            if(maxNum != null && !"".equals(maxNum)) {
                // Example: a highest serial of "0007" gives 7 + 1, so "0008". Past 9999 the serial
                // grows to five digits.
                num = String.format("%04d",Integer.parseInt(maxNum)+1);
            }
            StringBuilder sb = new StringBuilder();
            //此处生成合并单号
            sb.append(PREFIX).append(dateL).append(num);
            return sb.toString();
        }catch (Exception e){
            // Any failure, including a non-numeric stored serial, becomes this exception.
            throw new PfscExtBusinessException("0001","合并单号生成失败");
        }
    }

    /**
     * 	开票各字段校验
     * @param reqBO
     */
    private void billingVerification(BusiBillingModifyConfirmReqBO reqBO) {
        // The type must be present and known before any type-based branch runs.
        if(!StringUtils.hasText(reqBO.getType())){
            throw new PfscExtBusinessException("18000", "采购执行的订单类型不能为空");
        }
        if(CtrantType.getInstance(reqBO.getType()) == null){
            throw new PfscExtBusinessException("18000", "采购执行的订单类型未知");
        }
        if(!StringUtils.hasText(reqBO.getOperationType())){
            throw new PfscExtBusinessException("18000","操作类型不能为空");
        }
        // SHOW is a known code but is rejected, so only billing, confirm and modify pass.
        if(OperationType.getInstance(reqBO.getOperationType()) == null || OperationType.SHOW.getCode().equals(reqBO.getOperationType())){
            throw new PfscExtBusinessException("18000","操作类型未知");
        }
        if(CollectionUtils.isEmpty(reqBO.getOrgCodeDocumentNos())){
            throw new PfscExtBusinessException("18000", "采购执行的订单号不能为空");
        }
        // Any operation other than billing must name the merge document it acts on.
        if(!OperationType.BILLING.getCode().equals(reqBO.getOperationType()) && !StringUtils.hasText(reqBO.getMergeDocumentNo())){
            throw new PfscExtBusinessException("18000", "【修改】或【确认】时合并单号不能为空");
        }
        // The invoice block is required for every operation, including modify.
        if(null == reqBO.getInvoiceInfoReqBO()){
            throw new PfscExtBusinessException("18000","发票信息不能为空");
        }
        // Purchasers may bill or confirm, and suppliers may bill or modify.
        if(PURCHASE_USER.equals(reqBO.getIsProfessionalOrgExt())){
            if(OperationType.MODIFY.getCode().equals(reqBO.getOperationType())){
                throw new PfscExtBusinessException("18000","采购商只能【开票】和【确认】");
            }
        }else{
            if(OperationType.CONFIRM.getCode().equals(reqBO.getOperationType())){
                throw new PfscExtBusinessException("18000","供应商只能【开票】和 【修改】");
            }
        }

        //化学品库存、非托管、托管必须传汇总明细
        if((!CtrantType.CHEMICAL_STORE.getCode().equals(reqBO.getType()) && !CtrantType.NON_HOSTED.getCode().equals(reqBO.getType()) && !CtrantType.HOSTED.getCode().equals(reqBO.getType()) )|| !CollectionUtils.isEmpty(reqBO.getBillSummaryInfos())){
            // Reached unless the type is chemical store, non-hosted or hosted with no details;
            // those combinations throw in the final else.
            InvoiceInfoReqBO invoiceInfoReqBO = reqBO.getInvoiceInfoReqBO();
            if(null == invoiceInfoReqBO){
                throw new PfscExtBusinessException("18000","开票信息不能为空");
            }

            // These checks reject only null, so an empty string passes.
            if(null == invoiceInfoReqBO.getName()){
                throw new PfscExtBusinessException("18000","公司名称不能为空");
            }
            if(null == invoiceInfoReqBO.getTaxpayerId()){
                throw new PfscExtBusinessException("18000","纳税人识别号不能为空");
            }
            if(null == invoiceInfoReqBO.getAddress()){
                throw new PfscExtBusinessException("18000","地址不能为空");
            }
            // The address is limited to 25 characters after trimming; a blank address passes.
            if(invoiceInfoReqBO.getAddress().trim().length() > 25){
                throw new PfscExtBusinessException("18000","地址长度超过25");
            }
            if(null == invoiceInfoReqBO.getMobile()){
                throw new PfscExtBusinessException("18000","电话不能为空");
            }
            if(null == invoiceInfoReqBO.getBankName()){
                throw new PfscExtBusinessException("18000","开户银行不能为空");
            }
            // The bank name is limited to 19 characters after trimming.
            if(invoiceInfoReqBO.getBankName().trim().length() > 19){
                throw new PfscExtBusinessException("18000","开户银行长度超过19");
            }
            if(null == invoiceInfoReqBO.getBankAccNo()){
                throw new PfscExtBusinessException("18000","银行账户不能为空");
            }

            // Each check rejects only a missing value, one field at a time, and the first missing
            // one ends validation.
            if(null == invoiceInfoReqBO.getActualInvoicedQuantity()){
                throw new PfscExtBusinessException("18000","实际开票数量不能为空");
            }
            if(null == invoiceInfoReqBO.getTotalAmtTax()){
                throw new PfscExtBusinessException("18000","汇总金额（含税）不能为空");
            }
            if(null == invoiceInfoReqBO.getTotalAmt()){
                throw new PfscExtBusinessException("18000","汇总金额（不含税）不能为空");
            }
            if(null == invoiceInfoReqBO.getTaxRate()){
                throw new PfscExtBusinessException("18000","税额不能为空");
            }

            if(null == invoiceInfoReqBO.getInvoceType()){
                throw new PfscExtBusinessException("18000","发票类型不能为空");
            }
            // The invoice type code must map to a known NInvoiceType.
            if(null == NInvoiceType.getInstance(invoiceInfoReqBO.getInvoceType())){
                throw new PfscExtBusinessException("18000","发票类型未知");
            }
            if(null == invoiceInfoReqBO.getInvoceCode()){
                throw new PfscExtBusinessException("18000","发票号不能为空");
            }

            // The following fields are read by the ERP payload builders, so they are required only
            // for purchasers.
            if (PURCHASE_USER.equals(reqBO.getIsProfessionalOrgExt())){
                if(null == invoiceInfoReqBO.getCreditDate()){
                    throw new PfscExtBusinessException("18000","入账日期不能为空");
                }
                if(null == invoiceInfoReqBO.getDArriveDate()){
                    throw new PfscExtBusinessException("18000","票到日期不能为空");
                }
                if(null == invoiceInfoReqBO.getInvoiceIssuanceDate()){
                    throw new PfscExtBusinessException("18000","发票开具日期不能为空");
                }
                if(null == invoiceInfoReqBO.getInvoceNum()){
                    throw new PfscExtBusinessException("18000","发票输量不能为空");
                }
                //非托管和托管不校验合理损耗数量
                if(null == invoiceInfoReqBO.getReasonLossNum() && !CtrantType.NON_HOSTED.getCode().equals(reqBO.getType()) && !CtrantType.HOSTED.getCode().equals(reqBO.getType())){
                    throw new PfscExtBusinessException("18000","合理损耗数量不能为空");
                }
                if(null == invoiceInfoReqBO.getInputTaxType()){
                    throw new PfscExtBusinessException("18000","进项税分类不能为空");
                }
                if(null == invoiceInfoReqBO.getSettlementType()){
                    throw new PfscExtBusinessException("18000","结算方式不能为空");
                }
                if(null == invoiceInfoReqBO.getPayType()){
                    throw new PfscExtBusinessException("18000","付款方式不能为空");
                }
                if(null == invoiceInfoReqBO.getAnnexNum()){
                    throw new PfscExtBusinessException("18000","附件张数不能为空");
                }
                if(null == invoiceInfoReqBO.getPurchaseName()){
                    throw new PfscExtBusinessException("18000","采购部门不能为空");
                }

                if(null == invoiceInfoReqBO.getSourceContractNum()){
                    throw new PfscExtBusinessException("18000","来源合同号不能为空");
                }
                //化学品库存不校验合计含税、不含税金额和税额
                if(!CtrantType.CHEMICAL_STORE.getCode().equals(reqBO.getType())){
                    if(!StringUtils.hasText(invoiceInfoReqBO.getTotalAmtTax())){
                        throw new PfscExtBusinessException("18000","汇总金额（含税）不能为空");
                    }
                    if(!StringUtils.hasText(invoiceInfoReqBO.getTotalAmt())){
                        throw new PfscExtBusinessException("18000","汇总金额（不含税）不能为空");
                    }
                    if(!StringUtils.hasText(invoiceInfoReqBO.getTaxRate())){
                        throw new PfscExtBusinessException("18000","税额不能为空");
                    }
                }

            }

        }else{
            // Chemical store, non-hosted and hosted reach here only when no summary details were
            // sent.
            throw new PfscExtBusinessException("18000","汇总明细不能为空");
        }
    }
}
