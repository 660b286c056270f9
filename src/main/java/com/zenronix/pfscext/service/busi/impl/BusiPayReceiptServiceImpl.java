/*
 * Pages through pay receipts held in an external ERP, translating the request and reshaping the
 * reply into page rows. getPayReceipt validates the request and swaps the supplier ids in
 * pkSupplier and def9 for social credit codes from the UMC supplier service. It then copies the
 * request into the ERP form, with the dates written as whole-day strings, and calls the ERP
 * service. Each returned bill becomes a row with its child lines copied across, and the record
 * count that the ERP returns in its data field gives the page totals.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.aop.annotation.FscCommitDateLimit;
import com.zenronix.pfscext.api.busi.BusiPayReceiptService;
import com.zenronix.pfscext.api.busi.bo.BusiPayReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayReceiptPageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayReceiptReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayReceiptRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiPayReceiptErpService;
import com.zenronix.pfscext.external.api.bo.BusiPayReceiptBillErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiPayReceiptErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiPayReceiptErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiPayReceiptInfoErpRspBO;
import com.zenronix.umcext.ability.supplier.UmcPurSupInfoListQryAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityRspBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Exposed as an HSF service in the group and version shown.
 */
@HSFProvider(serviceInterface = BusiPayReceiptService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiPayReceiptServiceImpl implements BusiPayReceiptService {
    private static final Logger log = LoggerFactory.getLogger(BusiPayReceiptServiceImpl.class);
    @Autowired
    private BusiPayReceiptErpService busiPayReceiptErpService;

    /**
     * UMC supplier query, used only by getCreditCode to turn a supplier id into its credit code.
     */
    @HSFConsumer(serviceGroup = "UMC_GROUP_DEV", serviceVersion = "1.0.0")
    private UmcPurSupInfoListQryAbilityService umcPurSupInfoListQryAbilityService;

    @Override
    @FscCommitDateLimit(fieldName = "startDate")
    public BusiPayReceiptRspBO getPayReceipt(BusiPayReceiptReqBO busiPayReceiptReqBO) {
        log.info("查询付款单入参：{}", JSON.toJSONString(busiPayReceiptReqBO, SerializerFeature.WriteMapNullValue));
        // Validation runs on the raw supplier id, before getCreditCode may replace it.
        checkParams(busiPayReceiptReqBO);
        // pkSupplier and def9 go through the same lookup. Each keeps its value when it is blank or
        // when no credit code is found.
        busiPayReceiptReqBO.setPkSupplier(getCreditCode(busiPayReceiptReqBO.getPkSupplier()));
        busiPayReceiptReqBO.setDef9(getCreditCode(busiPayReceiptReqBO.getDef9()));
        BusiPayReceiptRspBO busiPayReceiptRspBO = new BusiPayReceiptRspBO();
        BusiPayReceiptErpReqBO busiPayReceiptErpReqBO = new BusiPayReceiptErpReqBO();

        // Same-named properties are copied first. The dates are then set as strings, and pageNo is
        // mapped to pageNum, since their names differ.
        BeanUtils.copyProperties(busiPayReceiptReqBO, busiPayReceiptErpReqBO);
        if (busiPayReceiptReqBO.getStartDate() != null) {
            // In these patterns only the date letters are replaced; 00:00:00 and 23:59:59 are
            // literal text. Any start time therefore becomes the start of its day and any end time
            // the last second of its day, so the range covers whole days.
            busiPayReceiptErpReqBO.setStartDate(new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(busiPayReceiptReqBO.getStartDate()));
        }
        if (busiPayReceiptReqBO.getEndDate() != null) {
            busiPayReceiptErpReqBO.setEndDate(new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(busiPayReceiptReqBO.getEndDate()));
        }
        busiPayReceiptErpReqBO.setPageSize(busiPayReceiptReqBO.getPageSize());
        busiPayReceiptErpReqBO.setPageNum(busiPayReceiptReqBO.getPageNo());
        BusiPayReceiptErpRspBO busiPayReceiptErpRspBO = busiPayReceiptErpService.getPayReceiptErp(busiPayReceiptErpReqBO);
        // If the data list is null, rows stays empty and both totals stay 0.
        List<BusiPayReceiptBillErpRspBO> dataList = busiPayReceiptErpRspBO.getDataList();
        List<BusiPayReceiptPageRspBO> rows = new ArrayList<>();
        // 总条数
        Integer recordsTotal = 0;
        // 总页数
        Integer total = 0;
        if (null != dataList) {
            for (BusiPayReceiptBillErpRspBO body : dataList) {
                BusiPayReceiptPageRspBO receiptPageRspBO = new BusiPayReceiptPageRspBO();
                BeanUtils.copyProperties(body, receiptPageRspBO);
                if (!CollectionUtils.isEmpty(body.getBvoList())) {
                    List<BusiPayReceiptInfoRspBO> bovs = new ArrayList<>();
                    for (BusiPayReceiptInfoErpRspBO bov : body.getBvoList()) {
                        BusiPayReceiptInfoRspBO busiPayReceiptInfoRspBO = new BusiPayReceiptInfoRspBO();
                        BeanUtils.copyProperties(bov, busiPayReceiptInfoRspBO);
                        bovs.add(busiPayReceiptInfoRspBO);
                        //子表数据添加到父表
                        receiptPageRspBO.setPkRecpaytype(bov.getPkRecpaytype());
                        receiptPageRspBO.setPrepay(bov.getPrepay());
                        receiptPageRspBO.setRate(bov.getRate());
                        receiptPageRspBO.setSupplier(bov.getSupplierName());
                        receiptPageRspBO.setPkDeptidV(bov.getPkDeptidV());
                    }
                    receiptPageRspBO.setBvoList(bovs);
                }
                rows.add(receiptPageRspBO);
            }
            // The ERP returns the total record count as a string in data, and it must parse as an
            // integer. The page count is ceiling division by the requested page size, which must
            // be non-zero. For example, 45 records at 20 per page gives 2 with remainder 5, so 3
            // pages.
            recordsTotal = Integer.parseInt(busiPayReceiptErpRspBO.getData());
            total = recordsTotal / busiPayReceiptReqBO.getPageSize();
            if (recordsTotal % busiPayReceiptReqBO.getPageSize() != 0) {
                total= total + 1;
            }
        }


        busiPayReceiptRspBO.setRows(rows);
        busiPayReceiptRspBO.setPageNo(busiPayReceiptReqBO.getPageNo());
        busiPayReceiptRspBO.setRecordsTotal(recordsTotal);
        busiPayReceiptRspBO.setTotal(total);
        busiPayReceiptRspBO.setRespCode("0000");
        busiPayReceiptRspBO.setRespDesc("成功");
        return busiPayReceiptRspBO;
    }

    /**
     * Throws only when isProfessionalOrgExt is exactly "2" and pkSupplier is blank. Any other flag
     * value, including null, returns at once.
     */
    private void checkParams(BusiPayReceiptReqBO busiPayReceiptReqBO) {
        //入参为空校验
        if (busiPayReceiptReqBO == null) {
            throw new PfscExtBusinessException("18000", "参数不能为空");
        }
        //专业机构标识为"2"时校验"供应商"字段
        if ("1".equals(busiPayReceiptReqBO.getIsProfessionalOrgExt()) || !"2".equals(busiPayReceiptReqBO.getIsProfessionalOrgExt())
                || StringUtils.hasText(busiPayReceiptReqBO.getPkSupplier())) {
            return;
        }
        throw new PfscExtBusinessException("失败", "供应商不能为空");
    }

    /**
     * Returns the credit number from the first UMC row for a numeric supplier id. A blank id, a
     * reply other than 0000, no rows or a blank credit number all return the input unchanged. A
     * non-blank id must parse as a long, or Long.valueOf throws before the remote call.
     */
    private String getCreditCode(String supplierId) {
        if (StringUtils.hasText(supplierId)) {
            UmcPurSupInfoListQryAbilityReqBO umcPurSupInfoListQryAbilityReqBO = new UmcPurSupInfoListQryAbilityReqBO();
            log.info("根据供应商id查询统一信息社会代码入参：{}", supplierId);
            umcPurSupInfoListQryAbilityReqBO.setSupplierId(Long.valueOf(supplierId));
            UmcPurSupInfoListQryAbilityRspBO umcPurSupInfoListQryAbilityRspBO = umcPurSupInfoListQryAbilityService.qryPurSupInfoList(umcPurSupInfoListQryAbilityReqBO);
            log.info("根据供应商id查询统一信息社会代码出参：{}", JSON.toJSONString(umcPurSupInfoListQryAbilityRspBO, SerializerFeature.WriteMapNullValue));
            if ("0000".equals(umcPurSupInfoListQryAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(umcPurSupInfoListQryAbilityRspBO.getRows())) {
                // Only the first row is used when the query returns several.
                String creditNo = umcPurSupInfoListQryAbilityRspBO.getRows().get(0).getCreditNo();
                if (StringUtils.hasText(creditNo)) {
                    log.info("根据供应商id查询统一信息社会代码-creditNo：{}", creditNo);
                    return creditNo;
                }
            }
        }
        log.info("根据供应商id查询统一信息社会代码-未变更：{}", supplierId);
        return supplierId;
    }
}
