/*
 * Deletes an entered, effective merged billing record and rolls its source documents back to not
 * invoiced, exposed as an HSF service. billingModifyDelete first checks the request, the caller's
 * purchaser flag, and the merge record's state and bill type. It then loads the invoice details
 * for the requested document numbers. Once all checks pass, it deletes the merge relation, the
 * invoice temp rows and the detail rows for the merge number. Last, it resets statuses by bill
 * type, using details loaded before the delete: summaries by rid plus original documents for BILL,
 * and original documents only for warehousing list and consumption summary.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiBillingModifyDeleteService;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyDeleteReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillingModifyDeleteRspBO;
import com.zenronix.pfscext.dao.BillMergeInfoMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoInvoiceMapper;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.InvoiceInfoTempMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillMergeInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import com.zenronix.pfscext.dao.po.InvoiceInfoTemp;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoInvoiceConditionVO;
import com.zenronix.pfscext.dao.vo.GetOriginalDocumentsInfoVO;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.FscBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiBillingModifyDeleteService.class)
public class BusiBillingModifyDeleteServiceImpl implements BusiBillingModifyDeleteService {
    private static final Logger log = LoggerFactory.getLogger(BusiBillingModifyDeleteServiceImpl.class);

    @Autowired
    private BillMergeInfoMapper billMergeInfoMapper;

    @Autowired
    private InvoiceInfoTempMapper invoiceInfoTempMapper;

    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;

    @Autowired
    private BillSummaryInfoInvoiceMapper billSummaryInfoInvoiceMapper;

    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;

    /**
     * 采购方账号标识
     */
    private final String PROFESSIONAL_PURCHASE = "1";

    @Override
    public BusiBillingModifyDeleteRspBO billingModifyDelete(BusiBillingModifyDeleteReqBO reqBO) {
        // Every check below throws code 18000 before any delete runs, so a rejected request leaves
        // every table untouched.
        String mergeDocumentNo = reqBO.getMergeDocumentNo();
        // 参数非空校验
        if (!StringUtils.hasText(mergeDocumentNo)) {
            throw new PfscExtBusinessException("18000", "合并单据号不能为空");
        }
        // The document number list must be non-empty and must not hold a null entry.
        if (CollectionUtils.isEmpty(reqBO.getOrgCodeDocumentNos()) || reqBO.getOrgCodeDocumentNos().contains(null)) {
            throw new PfscExtBusinessException("18000", "单据号不能为空");
        }
        //增加判断是否是采购方进行删除（只有采购方可以按照合并单号删除账单）
        if (!PROFESSIONAL_PURCHASE.equals(reqBO.getIsProfessionalOrgExt())) {
            // The constant comes first in the equals above, so a null purchaser flag is rejected
            // here instead of throwing a null pointer exception.
            throw new PfscExtBusinessException("18000", "只有采购方账号有此操作权限");
        }

        // 校验合并单号是否存在
        BillMergeInfo billMergeInfo = billMergeInfoMapper.selectByMergeNO(mergeDocumentNo);
        // 合并记录不存在或未生效
        if (Objects.isNull(billMergeInfo) || !EffectiveState.TAKE_EFFECT.getCode().equals(billMergeInfo.getEffectiveState())) {
            // Thrown both when no merge record exists and when the record is not in the
            // take-effect state.
            throw new PfscExtBusinessException("18000", "开票记录不存在");
        }
        // Only the entered status may be deleted; any later invoice status stops here.
        if (!FscBillStatus.ENTERED.getCode().equals(billMergeInfo.getInvoiceStatus())) {
            throw new PfscExtBusinessException("18000", "仅已录入状态数据可删除");
        }
        if (!StringUtils.hasText(billMergeInfo.getBillType())) {
            // The record is logged as JSON, with null fields kept, before the bill type error is
            // thrown.
            LogUtil.debug(log, "开票记录信息：{}", JSON.toJSONString(billMergeInfo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
            throw new PfscExtBusinessException("18000", "单据类型异常");
        }

        BillSummaryInfoInvoiceConditionVO conditionVO = new BillSummaryInfoInvoiceConditionVO();
        // 根据机构编码单据号批量查询开票明细
        conditionVO.setOrgCodeStatementNoListIn(reqBO.getOrgCodeDocumentNos());
        // Details are loaded before the deletes so the status resets below can still read their
        // merge numbers, rids and document numbers. If no detail is found, code 18000 is thrown
        // with nothing deleted.
        List<BillSummaryInfoInvoicePO> billSummaryInfoInvoicePOS = billSummaryInfoInvoiceMapper.selectListCondition(conditionVO);
        if (CollectionUtils.isEmpty(billSummaryInfoInvoicePOS)) {
            throw new PfscExtBusinessException("18000", "未查询到开票明细");
        }
        List<GetOriginalDocumentsInfoVO> originalDocumentsInfos = originalDocumentsInfoMapper.listOriginalDocumentByOrgCodeDocumentNo(reqBO.getOrgCodeDocumentNos());
        // 删除合并账单关系数据
        BillMergeInfo deleteBillMergeInfo = new BillMergeInfo();
        // Merge relation rows are deleted by merge set number, and invoice temp rows by the same
        // number used as their invoice info id.
        deleteBillMergeInfo.setMergeSetNo(mergeDocumentNo);
        billMergeInfoMapper.deleteBy(deleteBillMergeInfo);
        // 删除开票中间表数据
        InvoiceInfoTemp deleteInvoiceInfoTemp = new InvoiceInfoTemp();
        deleteInvoiceInfoTemp.setInoviceInfoId(mergeDocumentNo);
        invoiceInfoTempMapper.deleteBy(deleteInvoiceInfoTemp);
        // 删除开票明细数据
        List<String> mergeSetNoListDelete = new ArrayList<>();
        mergeSetNoListDelete.add(mergeDocumentNo);
        // Detail rows are deleted by this merge number alone.
        billSummaryInfoInvoiceMapper.deleteByMergeSetNo(mergeSetNoListDelete);
        // Keeps only details of this merge, since the requested documents may also appear in other
        // merges. For documents [D1, D2] where D1's detail is in this merge M1 and D2's is in M2,
        // only D1 is reset.
        List<String> orgCodeDocumentNoListIn = billSummaryInfoInvoicePOS.stream().filter(item -> mergeDocumentNo.equals(item.getMergeSetNo())).
                map(BillSummaryInfoInvoicePO::getOrgCodeStatementNo).distinct().collect(Collectors.toList());
        // Any other bill type, or an empty document list for the two types below, returns with the
        // deletes done but no status reset.
        if (FscBillType.BILL.getCode().equals(billMergeInfo.getBillType())) {
            // 根据合并账单号关联关系数据,刷结算单状态
            // 更新数据池 关联的结算单
            List<String> ridList = billSummaryInfoInvoicePOS.stream().filter(item -> mergeDocumentNo.equals(item.getMergeSetNo())).
                    map(BillSummaryInfoInvoicePO::getRid).distinct().
                    collect(Collectors.toList());
            // Summary rows are matched by the distinct rids of this merge's details and set back
            // to not invoiced.
            if (!CollectionUtils.isEmpty(ridList)) {
                billSummaryInfoMapper.updateStatusByIdList(ridList, FscBillStatus.NOT_INVOICED.getCode());
            }
            // 更新原始单据状态
            if (!CollectionUtils.isEmpty(orgCodeDocumentNoListIn)) {
                // The set object carries the new status and the where object carries the document
                // numbers, so only those original documents are reset.
                OriginalDocumentsInfo originalDocumentsInfoSet = new OriginalDocumentsInfo();
                originalDocumentsInfoSet.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
                OriginalDocumentsInfo originalDocumentsInfoWhere = new OriginalDocumentsInfo();
                originalDocumentsInfoWhere.setOrgCodeDocumentNoListIn(orgCodeDocumentNoListIn);
                originalDocumentsInfoMapper.updateBy(originalDocumentsInfoSet, originalDocumentsInfoWhere);
            }
        } else if (FscBillType.WAREHOUSING_LIST.getCode().equals(billMergeInfo.getBillType()) && !CollectionUtils.isEmpty(orgCodeDocumentNoListIn)) {// 入库量/签收单
            // 更新原始单据
            OriginalDocumentsInfo originalDocumentsInfoSet = new OriginalDocumentsInfo();
            // Same reset of original documents as for a bill, without touching bill summary rows.
            originalDocumentsInfoSet.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
            OriginalDocumentsInfo originalDocumentsInfoWhere = new OriginalDocumentsInfo();
            originalDocumentsInfoWhere.setOrgCodeDocumentNoListIn(orgCodeDocumentNoListIn);
            originalDocumentsInfoMapper.updateBy(originalDocumentsInfoSet, originalDocumentsInfoWhere);
        } else if (FscBillType.CONSUMPTION_SUMMARY.getCode().equals(billMergeInfo.getBillType()) && !CollectionUtils.isEmpty(orgCodeDocumentNoListIn)) {// 消费汇总
            // 更新原始单据
            OriginalDocumentsInfo originalDocumentsInfoSet = new OriginalDocumentsInfo();
            // Same original document reset, applied for a consumption summary.
            originalDocumentsInfoSet.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
            OriginalDocumentsInfo originalDocumentsInfoWhere = new OriginalDocumentsInfo();
            originalDocumentsInfoWhere.setOrgCodeDocumentNoListIn(orgCodeDocumentNoListIn);
            originalDocumentsInfoMapper.updateBy(originalDocumentsInfoSet, originalDocumentsInfoWhere);
        }

        BusiBillingModifyDeleteRspBO rspBO = new BusiBillingModifyDeleteRspBO();
        // Success code 0000 is returned only after every delete and update above has run without
        // throwing.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRemark("删除本地发票数据成功");

        return rspBO;
    }

    private void warehousingListModifyDelete(BillMergeInfo billMergeInfo, List<BillSummaryInfoInvoicePO> billSummaryInfoInvoicePOS) {
        // Filters the given details down to those whose effective state is the not-effective code.
        List<BillSummaryInfoInvoicePO> collect = billSummaryInfoInvoicePOS.stream().filter(item -> EffectiveState.NOT_EFFECT.getCode().equals(item.getEffectiveState())).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(collect)) {
        }
    }
}
