/*
 * Serves a POST endpoint that loads the receipt rows for a chosen list of entry numbers and turns
 * them into one export summary. An empty list is rejected with an exception. Otherwise a single
 * pass over the mapper's rows sums the amounts and sets a per-row untaxed unit price. The rows
 * must then belong to one supplier and to one contract or one agreement before the totals and rows
 * go into the response. Empty results and failed checks come back as response code 18000 with a
 * message, and success uses 0000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiExportEntryInfoService;
import com.zenronix.pfscext.api.busi.bo.ExportEntryInfoBO;
import com.zenronix.pfscext.api.busi.bo.ExportEntryInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ExportEntryInfoRspBO;
import com.zenronix.pfscext.dao.ReceiptInfoMapper;
import com.zenronix.pfscext.enums.Source;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 账单导出入库单信息查询服务实现
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiExportEntryInfoService")
public class BusiExportEntryInfoServiceImpl implements BusiExportEntryInfoService {
    private static final Logger logger = LoggerFactory.getLogger(BusiExportEntryInfoServiceImpl.class);

    @Resource
    private ReceiptInfoMapper receiptInfoMapper;

    @PostMapping(value = "exportEntryInfo")
    @Override
    public ExportEntryInfoRspBO exportEntryInfo(@RequestBody ExportEntryInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("入库单导出查询入参：" + reqBO.toString());
        }
        // A missing or empty entry list is the only input rejected by exception; every later
        // problem is reported through the response code.
        if (CollectionUtils.isEmpty(reqBO.getEntryNoList())) {
            throw new PfscExtBusinessException("0001", "请选择入库单号导出！");
        }
        ExportEntryInfoRspBO rspBO = new ExportEntryInfoRspBO();
        // The same page object is handed to the mapper and read again at the end for the record
        // count, page number and page total.
        Page<Map<String, Object>> page = new Page<>(-1, -1);
        List<ExportEntryInfoBO> list = receiptInfoMapper.queryReceiptInfoByEntryNo(reqBO.getEntryNoList(), page);
        if (CollectionUtils.isEmpty(list)) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("查询无数据！");
            return rspBO;
        }
        // The sets collect distinct suppliers, contract ids and agreement ids so the checks after
        // the loop can tell whether the selection is uniform; a null id still counts as one
        // distinct value.
        Set<String> supplierSet = new HashSet<>();
        Set<String> contractIdSet = new HashSet<>();
        Set<String> agreementIdSet = new HashSet<>();
        Map<String, String> contractMap = new HashMap<>();
        Map<String, String> agreementIdMap = new HashMap<>();
        BigDecimal totalQuantity = BigDecimal.ZERO;
        BigDecimal totalPrice = BigDecimal.ZERO;
        BigDecimal totalNoTaxPrice = BigDecimal.ZERO;
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal totalNoTaxAmt = BigDecimal.ZERO;
        BigDecimal totalTaxAmt = BigDecimal.ZERO;
        for (ExportEntryInfoBO bo : list) {
            // Rows from the SPECIAL or NORMAL_ELC source are grouped by contract, and every other
            // source by agreement. The name and number maps keep only the last row's values, which
            // is enough once the checks below confirm a single contract or agreement.
            if (Source.SPECIAL.getCode().equals(bo.getSource()) || Source.NORMAL_ELC.getCode().equals(bo.getSource())) {
                contractIdSet.add(bo.getContractId());
                contractMap.put("contractName", bo.getContractName());
                contractMap.put("enterpriseAgreeNo", bo.getEnterpriseAgreementNo());
            } else {
                agreementIdSet.add(bo.getAgreementId());
                agreementIdMap.put("agreeName", bo.getAgreementName());
                agreementIdMap.put("enterpriseAgreeNoNormal", bo.getEnterpriseAgreementNoNormal());
            }
            supplierSet.add(bo.getSupplierName());
            totalQuantity = totalQuantity.add(bo.getQuantity());
            // Unit prices are summed as they are, not weighted by quantity, so totalPrice is a
            // plain sum of per-row prices.
            totalPrice = totalPrice.add(bo.getSaleUnitPrice());
            totalAmount = totalAmount.add(bo.getAmount());
            totalNoTaxAmt = totalNoTaxAmt.add(bo.getNoTaxAmt());
            totalTaxAmt = totalTaxAmt.add(bo.getTaxAmt());
            BigDecimal noTaxPrice = BigDecimal.ZERO;
            // The untaxed unit price is the untaxed amount divided by quantity, rounded to 2
            // places with mode 4 (HALF_UP); for example 20.00 / 3 gives 6.67. A null or zero
            // quantity leaves it at 0 and avoids the division.
            if (bo.getQuantity() != null && bo.getQuantity().compareTo(BigDecimal.ZERO) != 0) {
                noTaxPrice = bo.getNoTaxAmt().divide(bo.getQuantity(), 2, 4);
            }
            totalNoTaxPrice = totalNoTaxPrice.add(noTaxPrice);
            bo.setNoTaxPrice(noTaxPrice);
        }
        // The response is filled only when all rows share exactly one supplier name; any other
        // count returns 18000.
        if (supplierSet.size() == 1) {
            rspBO.setSupplierName(supplierSet.iterator().next());
            // The first row's source decides which grouping must hold. For a contract source there
            // must be no agreement rows and exactly one contract id; for any other source, the
            // reverse.
            String source = list.get(0).getSource();
            if (Source.SPECIAL.getCode().equals(source) || Source.NORMAL_ELC.getCode().equals(source)) {
                if (agreementIdSet.size() == 0 && contractIdSet.size() == 1) {
                    // The contract id returned to the caller is the enterprise agreement number,
                    // not the internal contract or agreement id.
                    rspBO.setContractId(contractMap.get("enterpriseAgreeNo"));
                    rspBO.setContractName(contractMap.get("contractName"));
                } else {
                    rspBO.setRespCode("18000");
                    rspBO.setRespDesc("请勾选同一供应商的同一入驻合同/框架协议的开票通知单！");
                    return rspBO;
                }
            } else {
                if (contractIdSet.size() == 0 && agreementIdSet.size() == 1) {
                    rspBO.setContractId(agreementIdMap.get("enterpriseAgreeNoNormal"));
                    rspBO.setContractName(agreementIdMap.get("agreeName"));
                } else {
                    rspBO.setRespCode("18000");
                    rspBO.setRespDesc("请勾选同一供应商的同一入驻合同/框架协议的开票通知单！");
                    return rspBO;
                }
            }
            rspBO.setTotalQuantity(totalQuantity);
            rspBO.setTotalPrice(totalPrice);
            rspBO.setTotalNoTaxPrice(totalNoTaxPrice);
            rspBO.setTotalAmount(totalAmount);
            rspBO.setTotalNoTaxAmt(totalNoTaxAmt);
            rspBO.setTotalTaxAmt(totalTaxAmt);
            rspBO.setExportDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            rspBO.setPageNo(reqBO.getPageNo());
            rspBO.setRows(list);
            rspBO.setRecordsTotal(page.getTotalCount());
            // This page number from the page object replaces the request's page number set just
            // above.
            rspBO.setPageNo(page.getPageNo());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("导出内容查询成功！");
            logger.debug("导出内容查询返回参数-->" + JSON.toJSONString(rspBO));
        }else {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("请勾选同一供应商的同一入驻合同/框架协议的开票通知单！");
            return rspBO;
        }
        return rspBO;
    }
}
