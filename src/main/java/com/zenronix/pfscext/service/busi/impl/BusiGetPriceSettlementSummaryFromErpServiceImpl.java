/*
 * Answers a paged price-settlement summary query by checking the request, sending a copy of it to
 * the ERP summary service and mapping each returned ERP row into a response row. Each row keeps
 * its nested bill summaries. When details are requested for type "1", a second ERP call per row
 * fetches the original document items by that row's summary head id. The ERP's record count sets
 * the total page count. Bad input and any ERP code other than "0" raise PfscExtBusinessException
 * instead of an error response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiGetPriceSettlementSummaryService;
import com.zenronix.pfscext.api.busi.bo.BillDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BillSummaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPriceSettlementSummaryRspBO;
import com.zenronix.pfscext.dao.po.BillDetailInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetPriceSettlementSummaryErpService;
import com.zenronix.pfscext.external.api.BusiPurchaseStorageConsumptionSummaryService;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryErpItemRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPriceSettlementSummaryInfoErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailItem;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailReqBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentDetailRspBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class BusiGetPriceSettlementSummaryFromErpServiceImpl implements BusiGetPriceSettlementSummaryService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetPriceSettlementSummaryFromErpServiceImpl.class);

    /**
     * Client for the paged summary query; each call to getPriceSettlementSummary makes one call on
     * it.
     */
    @Autowired
    private BusiGetPriceSettlementSummaryErpService busiGetPriceSettlementSummaryErpService;

    /**
     * Client for original document details; initData calls it once per summary row, and only when
     * details are shown.
     */
    @Autowired
    private BusiPurchaseStorageConsumptionSummaryService purchaseStorageConsumptionSummaryService;

    @Override
    public BusiGetPriceSettlementSummaryRspBO getPriceSettlementSummary(BusiGetPriceSettlementSummaryReqBO reqBO) {
        log.info("列表查询入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        // 校验入参
        checkParams(reqBO);
        String type = reqBO.getType();
        BusiGetPriceSettlementSummaryErpReqBO erpReqBO = new BusiGetPriceSettlementSummaryErpReqBO();
        BeanUtils.copyProperties(reqBO, erpReqBO);
        // A missing invoice status is sent to ERP as 0; a caller's explicit value is passed
        // through unchanged.
        if (reqBO.getInvoiceStatus() == null) {
            erpReqBO.setInvoiceStatus(0);
        }
        BusiGetPriceSettlementSummaryErpRspBO settlementSummary = busiGetPriceSettlementSummaryErpService.getPriceSettlementSummary(erpReqBO);
        // ERP code "8888" raises a fixed failure message, while any other code except "0" falls
        // through to the else branch and raises with the ERP's own message.
        if ("8888".equals(settlementSummary.getCode())) {
            throw new PfscExtBusinessException("18000", "查询价格结算汇总失败");
        }
        BusiGetPriceSettlementSummaryRspBO rspBO = new BusiGetPriceSettlementSummaryRspBO();
        List<BusiGetPriceSettlementSummaryInfoRspBO> list = new ArrayList<>();
        int recordsTotal = 0;
        int total = 0;
        if ("0".equals(settlementSummary.getCode())) {
            // Details are loaded only when showDetails is exactly "1" and the purchase type is
            // also "1"; in all other cases rows carry summaries only.
            boolean showDetails = StringUtils.hasText(reqBO.getShowDetails())&&"1".equals(reqBO.getShowDetails())&&"1".equals(type);
            // 转换ERP返回的汇总数据
            if (!CollectionUtils.isEmpty(settlementSummary.getDataList())) {
                for (BusiGetPriceSettlementSummaryInfoErpRspBO item : settlementSummary.getDataList()) {
                    list.add(initData(item,showDetails));
                }
            }
            // ERP returns the total record count as a string in data; null counts as 0, and a
            // non-numeric value makes Integer.valueOf throw NumberFormatException.
            recordsTotal = Integer.valueOf(settlementSummary.getData() == null ? "0" : settlementSummary.getData());
            // Ceiling division gives the page count: 25 records with page size 10 gives 25 % 10 =
            // 5, so 25 / 10 + 1 = 3 pages, while 20 records gives exactly 2.
            total = recordsTotal % reqBO.getPageSize() == 0 ? (recordsTotal / reqBO.getPageSize()) : (recordsTotal / reqBO.getPageSize()) + 1;
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("查询价格结算汇总成功");
            rspBO.setRecordsTotal(recordsTotal);
            rspBO.setTotal(total);
            rspBO.setPageNo(reqBO.getPageNo());
            rspBO.setRows(list);
        }else {
            throw new PfscExtBusinessException("18000", settlementSummary.getMsg());
        }
        return rspBO;
    }

    /**
     * Builds one response row by copying same-named properties from the ERP row, then attaching
     * bill summaries and, when asked, document detail items.
     */
    private BusiGetPriceSettlementSummaryInfoRspBO initData(BusiGetPriceSettlementSummaryInfoErpRspBO item, boolean showDetails) {
        BusiGetPriceSettlementSummaryInfoRspBO infoRspBO = new BusiGetPriceSettlementSummaryInfoRspBO();
        BeanUtils.copyProperties(item, infoRspBO);
        // Summaries stay unset when the ERP row has no bvos, instead of being an empty list.
        if (!CollectionUtils.isEmpty(item.getBvos())) {
            List<BillSummaryInfoRspBO> billSummaryInfoRspBOList = new ArrayList<>();
            for (BusiGetPriceSettlementSummaryErpItemRspBO bvo : item.getBvos()) {
                BillSummaryInfoRspBO billSummaryInfoRspBO = new BillSummaryInfoRspBO();
                BeanUtils.copyProperties(bvo, billSummaryInfoRspBO);
                billSummaryInfoRspBOList.add(billSummaryInfoRspBO);
            }
            infoRspBO.setSummaries(billSummaryInfoRspBOList);
        }
        // A row without a summary head id gets no detail lookup, even when details were requested.
        if (showDetails && StringUtils.hasText(item.getSummeryHeadId())) {
            List<BillDetailInfo> billDetailInfos = new ArrayList<>();
            BusiOriginalDocumentDetailReqBO erpReqBo = new BusiOriginalDocumentDetailReqBO();
            erpReqBo.setCgeneralhId(item.getSummeryHeadId());
            BusiOriginalDocumentDetailRspBO originalDocumentDetailErp = purchaseStorageConsumptionSummaryService.getOriginalDocumentDetailErp(erpReqBo);
            if (!CollectionUtils.isEmpty(originalDocumentDetailErp.getDataList())) {
                // Items from every returned document are flattened into one list, and documents
                // with no bvos are skipped.
                for (BusiOriginalDocumentDetailErpRspBO detailErpRspBO : originalDocumentDetailErp.getDataList()) {
                    List<BusiOriginalDocumentDetailItem> bvos = detailErpRspBO.getBvos();
                    if (CollectionUtils.isEmpty(bvos)) {
                        continue;
                    }
                    for (BusiOriginalDocumentDetailItem bvo : bvos) {
                        BillDetailInfo billDetailInfo = new BillDetailInfo();
                        BeanUtils.copyProperties(bvo, billDetailInfo);
                        billDetailInfos.add(billDetailInfo);
                    }
                }
            }
            if(billDetailInfos.size()>0) {
                // A JSON round trip converts BillDetailInfo objects into BillDetailInfoRspBO by
                // matching field names, so fields with differing names are dropped. Details stay
                // unset when no items were found.
                infoRspBO.setDetails(JSON.parseArray(JSON.toJSONString(billDetailInfos),BillDetailInfoRspBO.class));
            }
        }
        return infoRspBO;
    }

    /**
     * The null check runs first because the later checks read fields of reqBO; type and both
     * paging values are required.
     */
    private void checkParams(BusiGetPriceSettlementSummaryReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("失败", "采购类型不能为空");
        }
        if (null == reqBO.getPageSize() || null == reqBO.getPageNo()) {
            throw new PfscExtBusinessException("18000", "分页参数为空");
        }
    }
}
