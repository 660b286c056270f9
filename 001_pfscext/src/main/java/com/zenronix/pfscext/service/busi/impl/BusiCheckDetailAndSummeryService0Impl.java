/*
 * Builds the invoicing view of a set of original documents. It validates the request and loads the
 * documents by number. When several documents are merged, they must share one supplier. It then
 * gathers the invoiced bill summaries, and for raw coal and chemical types it also pulls line
 * details from the ERP service. The request's type is collapsed in place into a group code of 1, 2
 * or 3, while the caller's original code is kept for the merge check. All results are converted to
 * response objects through a JSON round trip.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiCheckDetailAndSummeryService;
import com.zenronix.pfscext.api.busi.bo.BillDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BillSummaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckDetailAndSummeryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckDetailAndSummeryRspBO;
import com.zenronix.pfscext.api.busi.bo.OriginalDocumentsInfoRspBO;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillDetailInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.vo.GetOriginalDocumentsInfoVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiPurchaseStorageConsumptionSummaryService;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailItem;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailRspBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Slf4j
public class BusiCheckDetailAndSummeryService0Impl implements BusiCheckDetailAndSummeryService {

    /**
     * Loads the original documents by their document numbers; its result drives the merge check,
     * the ERP detail calls and the response.
     */
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;

    /**
     * Source of bill summaries, looked up either by merge number or by document numbers.
     */
    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;

    /**
     * ERP gateway that is called once per loaded document to fetch line details when the group
     * code is 1.
     */
    @Autowired
    private BusiPurchaseStorageConsumptionSummaryService purchaseStorageConsumptionSummaryService;

    /**
     * Throws PfscExtBusinessException on blank input, an unknown type in a merge, mixed suppliers
     * or no documents found; otherwise it returns code 0000 with the non-empty lists filled in.
     */
    @Override
    public BusiCheckDetailAndSummeryRspBO checkDetailAndSummery(BusiCheckDetailAndSummeryReqBO reqBO) {
        // WriteMapNullValue keeps null fields in the logged JSON, so absent inputs still show in
        // the log.
        log.info("查看汇总和明细详情入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        // The original code is captured here because the lines below overwrite the request's type
        // with a group code.
        String type = reqBO.getType();
        checkParamsNotBlank(reqBO);

        // 获取单据号
        List<String> documentNos = reqBO.getDocumentNo();

        // 汇总
        List<BillSummaryInfo> summaryInfos = new ArrayList<>();
        // 明细
        List<BillDetailInfo> detailInfos = new ArrayList<>();


        // The request object itself is changed: raw coal and chemical become 1, chemical store and
        // non-hosted become 2, and every other code becomes 3.
        if (CtrantType.RAW_COAL.getCode().equals(type) || CtrantType.CHEMICAL.getCode().equals(type)) {
            reqBO.setType("1");
        } else if (CtrantType.CHEMICAL_STORE.getCode().equals(type) || CtrantType.NON_HOSTED.getCode().equals(type)) {
            reqBO.setType("2");
        } else {
            reqBO.setType("3");
        }

        // The query gets a copy of the list, so the request's own list is not handed to the
        // mapper.
        List<GetOriginalDocumentsInfoVO> documents = originalDocumentsInfoMapper.selectUnionListByDocumentNos(new ArrayList<>(documentNos));

        // 校验合并开票的逻辑
        if (documentNos.size() > 1) {
            // This runs only when more than one number was sent, and it uses the original type
            // code rather than the group code.
            checkMergeBilling(type, documents);
        }

        // 有合并号时按合并号查询汇总，否则按单据号查询已开票的汇总
        if (StringUtils.hasText(reqBO.getMergeNo())) {
            // 获取汇总表中的汇总数据
            List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.selectByMerges(Arrays.asList(reqBO.getMergeNo()));
            // With a merge number, every summary under that merge is returned, whatever its
            // invoice status.
            if (billSummaryInfos.size() > 0) {
                summaryInfos.addAll(billSummaryInfos);
            }
        } else {
            // 获取汇总表中的汇总数据
            List<BillSummaryInfo> billSummaryInfos = billSummaryInfoMapper.selectListByDocumentNos(new ArrayList<>(documentNos));
            // Without a merge number, only summaries whose invoice status is 1 are kept; for
            // example, statuses 1, 0 and 1 leave two rows.
            List<BillSummaryInfo> collect = billSummaryInfos.stream()
                    .filter(item -> "1".equals(item.getInvoiceStatus())).collect(Collectors.toList());
            if (billSummaryInfos.size() != 0) {
                summaryInfos.addAll(collect);
            }
        }

        // Line details are fetched from the ERP only for group 1, which is raw coal and chemical;
        // groups 2 and 3 return no details.
        if ("1".equals(reqBO.getType())) {
            // ERP接口获取单据明细
            List<BillDetailInfo> billDetailInfos = new ArrayList<>();
            for (GetOriginalDocumentsInfoVO document : documents) {
                BusiOriginalDocumentDetailReqBO erpReqBo = new BusiOriginalDocumentDetailReqBO();
                // Each document's summary head id is the key the ERP uses to find that document's
                // lines.
                erpReqBo.setCgeneralhId(document.getSummeryHeadId());
                BusiOriginalDocumentDetailRspBO originalDocumentDetailErp = purchaseStorageConsumptionSummaryService.getOriginalDocumentDetailErp(erpReqBo);
                // Documents with no ERP data are skipped, so a partial detail list can still be
                // returned.
                if (null == originalDocumentDetailErp.getDataList() || originalDocumentDetailErp.getDataList().size() == 0) {
                    continue;
                }
                List<BusiOriginalDocumentDetailErpRspBO> dataList = originalDocumentDetailErp.getDataList();
                for (BusiOriginalDocumentDetailErpRspBO detailErpRspBO : dataList) {
                    List<BusiOriginalDocumentDetailItem> bvos = detailErpRspBO.getBvos();
                    for (BusiOriginalDocumentDetailItem bvo : bvos) {
                        BillDetailInfo billDetailInfo = new BillDetailInfo();
                        // Copies the properties whose names match from the ERP line into the
                        // detail entity.
                        BeanUtils.copyProperties(bvo, billDetailInfo);
                        billDetailInfos.add(billDetailInfo);
                    }
                }
            }
            if (billDetailInfos.size() != 0) {
                detailInfos.addAll(billDetailInfos);
            }
        }
        // This check runs after the summary lookup and the ERP loop; with no documents the loop
        // does nothing and the call ends here.
        if (documents.size() == 0) {
            throw new PfscExtBusinessException("失败", "未查询到采购入库详情数据");
        }

        // 转出参
        List<OriginalDocumentsInfoRspBO> originalDocumentsInfoRspBOS =
                JSON.parseArray(JSON.toJSONString(documents), OriginalDocumentsInfoRspBO.class);
        List<BillDetailInfoRspBO> billDetailInfoRspBOS =
                JSON.parseArray(JSON.toJSONString(detailInfos), BillDetailInfoRspBO.class);
        List<BillSummaryInfoRspBO> billSummaryInfoRspBOS =
                JSON.parseArray(JSON.toJSONString(summaryInfos), BillSummaryInfoRspBO.class);

        BusiCheckDetailAndSummeryRspBO rspBO = new BusiCheckDetailAndSummeryRspBO();

        // Empty lists are not set, so those fields stay as the response object was constructed.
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

    /**
     * 校验多单据合并开票的判断条件
     *
     * @param type                     合并开票类别
     * @param originalDocumentsInfoVOS 要合并开票的原始单据数据
     */
    private void checkMergeBilling(final String type,
                                   List<GetOriginalDocumentsInfoVO> originalDocumentsInfoVOS) {
        // Several numbers that resolve to zero or one document are treated as a bad lookup and
        // rejected.
        if (CollectionUtils.isEmpty(originalDocumentsInfoVOS) || originalDocumentsInfoVOS.size() == 1) {
            throw new PfscExtBusinessException("18000", "根据单据号查询的原始单据出错");
        }

        // Codes 3, 4 and 5 share the plain supplier check; the other two known codes only change
        // the label used in error messages.
        List<String> typeList2 = Arrays.asList("3", "4", "5");
        if (CtrantType.RAW_COAL.getCode().equals(type)) {
            judgeSupplier(originalDocumentsInfoVOS, "煤炭供应商");
        } else if (CtrantType.CHEMICAL.getCode().equals(type)) {
            judgeSupplier(originalDocumentsInfoVOS, "结算单位");
        } else if (typeList2.contains(type)) {
            judgeSupplier(originalDocumentsInfoVOS, "供应商");
        } else {
            throw new PfscExtBusinessException("18000", "TYPE[ " + type + " ] 未知值");
        }
    }

    /**
     * Every document must carry a non-blank supplier id, and all ids must be equal. For example,
     * ids A, A, B give two distinct values, so the merge is rejected.
     */
    private void judgeSupplier(List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS, String prefix) {
        LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
        for (GetOriginalDocumentsInfoVO item : getOriginalDocumentsInfoVOS) {
            if (!StringUtils.hasText(item.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "单据[" + item.getDocumentNo() + "]的" + prefix + "为空");
            }
            supplierIdList.add(item.getSupplierId());
        }
        // The set removes duplicates, so a size above one means at least two different suppliers.
        if (supplierIdList.size() > 1) {
            throw new PfscExtBusinessException("18000", "[" + prefix + "]都相同的单据才能合并开票");
        }
    }


    /**
     * Type, at least one document number and invoice status are all required before any lookup
     * runs.
     */
    private void checkParamsNotBlank(BusiCheckDetailAndSummeryReqBO reqBO) {
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("失败", "单据类型不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getDocumentNo())) {
            throw new PfscExtBusinessException("失败", "单据号不能为空");
        }
        if (!StringUtils.hasText(reqBO.getInvoiceStatus())) {
            throw new PfscExtBusinessException("失败", "开票状态不能为空");
        }
    }
}
