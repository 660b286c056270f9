/*
 * Serves the purchase-receipt query: it validates the request, copies it into an ERP request,
 * calls the ERP service and repackages the returned rows with paging figures. For the hg and ylm
 * types, the date range is moved into arrival-date fields before the call. Validation failures
 * surface as PfscExtBusinessException. A call that returns normally always reports code 0000 with
 * the request's page number echoed back.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.aop.annotation.FscCommitDateLimit;
import com.zenronix.pfscext.api.busi.BusiGetPurchaseStorageService;
import com.zenronix.pfscext.api.busi.bo.BusiGetPurchaseStorageInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPurchaseStorageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPurchaseStorageRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetPurchaseStorageErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageInfoErpRspBO;
import com.zenronix.umcext.ability.supplier.UmcPurSupInfoListQryAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityRspBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @description: 查询采购入库
 **/
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetPurchaseStorageService.class)
public class BusiGetPurchaseStorageServiceImpl implements BusiGetPurchaseStorageService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetPurchaseStorageServiceImpl.class);

    /**
     * ERP-side client that runs the query; its single response supplies both the row list and the
     * total record count.
     */
    @Autowired
    private BusiGetPurchaseStorageErpService busiGetPurchaseStorageErpService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcPurSupInfoListQryAbilityService umcPurSupInfoListQryAbilityService;

    private final String TYPE_BJ_BPBJ = "bpbj";
    /**
     * Type codes compared against the request type; hg and ylm switch the ERP query from the plain
     * date range to the arrival-date range.
     */
    private final String TYPE_DZ_HG = "hg";
    private final String TYPE_DZ_YLM = "ylm";

    @FscCommitDateLimit(fieldName = "startdate")
    @Override
    public BusiGetPurchaseStorageRspBO getPurchaseStorage(BusiGetPurchaseStorageReqBO reqBO) {
        log.info("查询采购入库入参：{}", JSON.toJSONString(reqBO));
        // Runs before any copying, so a null request fails with a business exception instead of
        // failing inside BeanUtils.
        checkParams(reqBO);
        BusiGetPurchaseStorageRspBO rspBO = new BusiGetPurchaseStorageRspBO();
        BusiGetPurchaseStorageErpReqBO erpReqBO = new BusiGetPurchaseStorageErpReqBO();
        // Copies properties that share a name and have assignable types; request fields with no
        // counterpart in the ERP request are dropped.
        BeanUtils.copyProperties(reqBO, erpReqBO);
        // hg、ylm 类型改用到货日期参数查询
        if (TYPE_DZ_HG.equals(reqBO.getType()) || TYPE_DZ_YLM.equals(reqBO.getType())) {
            // Each bound moves on its own and its original field is cleared, so the ERP sees only
            // the arrival range; for example, a set startdate with a null enddate yields only
            // arrivestartdate.
            if (null != erpReqBO.getStartdate()) {
                erpReqBO.setArrivestartdate(erpReqBO.getStartdate());
                erpReqBO.setStartdate(null);
            }
            if (null != erpReqBO.getEnddate()) {
                erpReqBO.setArriveenddate(erpReqBO.getEnddate());
                erpReqBO.setEnddate(null);
            }
        }

        BusiGetPurchaseStorageErpRspBO purchaseStorage = busiGetPurchaseStorageErpService.getPurchaseStorage(erpReqBO);
        List<BusiGetPurchaseStorageInfoErpRspBO> dataList = purchaseStorage.getDataList();
        List<BusiGetPurchaseStorageInfoRspBO> rows = new ArrayList<>();
        // A null ERP list gives an empty rows list rather than null.
        if (null != dataList) {
            for (BusiGetPurchaseStorageInfoErpRspBO busiGetPurchaseStorageInfoErpRspBO : dataList) {
                BusiGetPurchaseStorageInfoRspBO receiptPageRspBO = new BusiGetPurchaseStorageInfoRspBO();
                BeanUtils.copyProperties(busiGetPurchaseStorageInfoErpRspBO, receiptPageRspBO);
                rows.add(receiptPageRspBO);
            }
        }
        // The ERP response's data field carries the total record count, not the rows themselves.
        Integer recordsTotal = Integer.valueOf(purchaseStorage.getData());
        // Ceiling division: 25 records with page size 10 gives 25 / 10 = 2, plus one for the
        // remainder of 5, so 3 pages; 20 records gives exactly 2. The page size must be non-null
        // and non-zero.
        int total = recordsTotal / reqBO.getPageSize();
        if (recordsTotal % reqBO.getPageSize() != 0) {
            total++;
        }
        rspBO.setRows(rows);
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setTotal(total);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * @description：通过供应商id 查询 统一信用社会代码，查不到时返回原供应商id
     */
    private String getCreditCode(String supplierId) {
        if (StringUtils.hasText(supplierId)) {
            UmcPurSupInfoListQryAbilityReqBO umcPurSupInfoListQryAbilityReqBO = new UmcPurSupInfoListQryAbilityReqBO();
            log.info("根据供应商id查询统一信息社会代码入参：{}", supplierId);
            umcPurSupInfoListQryAbilityReqBO.setSupplierId(Long.valueOf(supplierId));
            UmcPurSupInfoListQryAbilityRspBO umcPurSupInfoListQryAbilityRspBO = umcPurSupInfoListQryAbilityService.qryPurSupInfoList(umcPurSupInfoListQryAbilityReqBO);
            log.info("根据供应商id查询统一信息社会代码出参：{}", JSON.toJSONString(umcPurSupInfoListQryAbilityRspBO, SerializerFeature.WriteMapNullValue));
            if ("0000".equals(umcPurSupInfoListQryAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(umcPurSupInfoListQryAbilityRspBO.getRows())) {
                // 直接取第一条数据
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


    /**
     * Rejects a null request, a null or empty pkOrg, and a type that is null, empty or
     * whitespace-only; pkOrg is compared only against "", so a whitespace pkOrg passes.
     */
    private void checkParams(BusiGetPurchaseStorageReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        if (null == reqBO.getPkOrg() || "".equals(reqBO.getPkOrg())) {
            throw new PfscExtBusinessException("失败", "付款组织不能为空");
        }
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("0001","入库类型不能为空");
        }
    }


}
