/*
 * Serves a POST endpoint that loads outbound-stock entries for the requested outbound numbers and
 * returns them with summary values for an export sheet. The mapper call receives a Page built with
 * -1, -1, and the page counts are read from that same object after the query. One pass over the
 * rows collects distinct purchase names, contract names and agreement numbers into sets, adds up
 * quantities and amounts, and writes a derived no-tax unit price back into each row. Each set is
 * then joined into one display string, and the rows are returned alongside the totals.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiExportOutStockModekService;
import com.zenronix.pfscext.api.busi.bo.ExportEntryInfoBO;
import com.zenronix.pfscext.api.busi.bo.ExportOutStockReqBO;
import com.zenronix.pfscext.api.busi.bo.ExportOutStockRspBO;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.enums.Source;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiExportOutStockModekService")
public class BusiExportOutStockModekServiceImpl implements BusiExportOutStockModekService {

    private static final Logger logger = LoggerFactory.getLogger(BusiExportOutStockModekServiceImpl.class);

    @Resource
    private OutstockInfoMapper outstockInfoMapper;

    /**
     * 出库单导出查询
     */
    @Override
    @PostMapping(value = "exportOutStockInfo")
    public ExportOutStockRspBO exportOutStockInfo(@RequestBody ExportOutStockReqBO reqBO){
        if (logger.isDebugEnabled()) {
            logger.debug("出库单导出查询入参：" + reqBO.toString());
        }
        // A null or empty number list is rejected with code 0001 before any query runs.
        if (CollectionUtils.isEmpty(reqBO.getOutStockNoList())) {
            throw new PfscExtBusinessException("0001", "请选择出库单号导出！");
        }
        ExportOutStockRspBO rspBO = new ExportOutStockRspBO();
        Page<Map<String, Object>> page = new Page<>(-1, -1);
        List<ExportEntryInfoBO> list = outstockInfoMapper.queryOutStockInfoByNo(reqBO.getOutStockNoList(), page);
        // With no matching rows the response carries code 18000 and no totals, rows or export
        // date.
        if (CollectionUtils.isEmpty(list)) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("查询无数据！");
            return rspBO;
        }

        // 采购名称
        Set<String> purchaseSet = new HashSet<>();
        // 合同名称
        Set<String> contractSet = new HashSet<>();
        //合同号
        Set<String> agreementNOSet = new HashSet<>();

        BigDecimal totalQuantity = BigDecimal.ZERO;
        BigDecimal totalPrice = BigDecimal.ZERO;
        BigDecimal totalNoTaxPrice = BigDecimal.ZERO;
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal totalNoTaxAmt = BigDecimal.ZERO;
        BigDecimal totalTaxAmt = BigDecimal.ZERO;

        for (ExportEntryInfoBO bo : list) {
            if (!StringUtils.isEmpty(bo.getPurchaseName())) {
                purchaseSet.add(bo.getPurchaseName());
            }
            if (!StringUtils.isEmpty(bo.getContractName())) {
                contractSet.add(bo.getContractName());
            }
            // Rows whose source is SPECIAL or NORMAL_ELC take their agreement number from the
            // "Normal" field, all other sources from the plain field; blank values are skipped, so
            // the set only holds real numbers.
            if (Source.SPECIAL.getCode().equals(bo.getSource()) || Source.NORMAL_ELC.getCode().equals(bo.getSource())) {
                if (!StringUtils.isEmpty(bo.getEnterpriseAgreementNoNormal())) {
                    agreementNOSet.add(bo.getEnterpriseAgreementNoNormal());
                }
            } else {
                if (!StringUtils.isEmpty(bo.getEnterpriseAgreementNo())) {
                    agreementNOSet.add(bo.getEnterpriseAgreementNo());
                }
            }
            // Each row must carry non-null quantity, sale unit price, amount, no-tax amount and
            // tax amount, because BigDecimal.add throws NullPointerException on a null argument.
            totalQuantity = totalQuantity.add(bo.getQuantity());
            totalPrice = totalPrice.add(bo.getSaleUnitPrice());
            totalAmount = totalAmount.add(bo.getAmount());
            totalNoTaxAmt = totalNoTaxAmt.add(bo.getNoTaxAmt());
            totalTaxAmt = totalTaxAmt.add(bo.getTaxAmt());

            //无税单价
            BigDecimal noTaxPrice = BigDecimal.ZERO;
            // No-tax unit price is the no-tax amount divided by quantity, rounded half-up to 2
            // decimals; e.g. 100.00 / 3 gives 33.33. A zero quantity keeps the price at 0 and
            // avoids an ArithmeticException.
            if (bo.getQuantity() != null && bo.getQuantity().compareTo(BigDecimal.ZERO) != 0) {
                noTaxPrice = bo.getNoTaxAmt().divide(bo.getQuantity(), 2, BigDecimal.ROUND_HALF_UP);
            }
            // The total no-tax price is the sum of the rounded per-row prices, not the total
            // no-tax amount divided by the total quantity, so the two can differ.
            totalNoTaxPrice = totalNoTaxPrice.add(noTaxPrice);
            bo.setNoTaxPrice(noTaxPrice);

        }
        if (!CollectionUtils.isEmpty(purchaseSet)) {
            // Set.toString() yields "[a, b]"; cutting the first and last characters leaves "a, b".
            // HashSet order is not insertion order, so the joined names can appear in any order.
            // An empty set goes to the else branch instead, which sets an empty string.
            String purchaseSetArr = purchaseSet.toString();
            rspBO.setPurchaseName(purchaseSetArr.substring(1, purchaseSetArr.length() - 1));
        } else {
            rspBO.setPurchaseName("");
        }
        if (!CollectionUtils.isEmpty(contractSet)) {
            String contractSetArr = contractSet.toString();
            rspBO.setContractName(contractSetArr.substring(1, contractSetArr.length() - 1));
        } else {
            rspBO.setContractName("");
        }
        if (!CollectionUtils.isEmpty(agreementNOSet)) {
            String agreementNOSetArr = agreementNOSet.toString();
            rspBO.setContractId(agreementNOSetArr.substring(1, agreementNOSetArr.length() - 1));
        } else {
            rspBO.setContractId("");
        }
        rspBO.setTotalQuantity(totalQuantity);
        rspBO.setTotalPrice(totalPrice);
        rspBO.setTotalNoTaxPrice(totalNoTaxPrice);
        rspBO.setTotalAmount(totalAmount);
        rspBO.setTotalNoTaxAmt(totalNoTaxAmt);
        rspBO.setTotalTaxAmt(totalTaxAmt);
        // The export date is today's date in the server's default time zone, formatted like
        // 2024-01-31.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        rspBO.setExportDate(simpleDateFormat.format(new Date()));

        // This page number is overwritten two lines below by the value held in the Page object.
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRows(list);
        // Record and page counts are whatever the mapper left in the Page passed to it.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setPageNo(page.getPageNo());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("导出内容查询成功！");
        logger.debug("导出内容查询返回参数-->"+JSON.toJSONString(rspBO));
        return rspBO;
    }

}
