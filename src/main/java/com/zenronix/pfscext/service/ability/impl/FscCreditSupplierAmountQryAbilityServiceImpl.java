/*
 * Serves a paged list of credit usage per supplier for one pay configuration. The endpoint filters
 * credit records by pay config ID, optional supplier number and a fixed set of order-related
 * business categories, and gets summed rows from FscCreditRecordMapper. Each row is copied into a
 * response row with its three amounts sign-flipped. Before copying, mapUmcSupplierName fills in
 * missing supplier names with a single UMC supplier query, changing the records in place.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscCreditSupplierAmountQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditSupplierAmountInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditSupplierAmountQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditSupplierAmountQryAbilityRspBO;
import com.zenronix.pfscext.dao.FscCreditRecordMapper;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import com.zenronix.pfscext.enums.FscCreditBusiCategory;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.external.umc.api.FscUmcQrySupplierInfoListAbilityService;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.umc.perf.common.UmcSupplierInfoBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditSupplierAmountQryAbilityService")
public class FscCreditSupplierAmountQryAbilityServiceImpl implements FscCreditSupplierAmountQryAbilityService {

    @Autowired
    private FscCreditRecordMapper fscCreditRecordMapper;

    @Autowired
    private FscUmcQrySupplierInfoListAbilityService fscUmcQrySupplierInfoListAbilityService;

    @PostMapping("listPageCreditSupplierAmount")
    public FscCreditSupplierAmountQryAbilityRspBO listPageCreditSupplierAmount(@RequestBody FscCreditSupplierAmountQryAbilityReqBO reqBo) {

        // With no pay config ID, the method returns a success-coded, empty first page with a
        // description and does not query at all.
        FscCreditSupplierAmountQryAbilityRspBO rspBo = FscRu.success(FscCreditSupplierAmountQryAbilityRspBO.class);
        if (reqBo.getPayConfigId() == null) {
            rspBo.setPageNo(1);
            rspBo.setTotal(0);
            rspBo.setRecordsTotal(0);
            rspBo.setRows(new ArrayList<>());
            rspBo.setRespDesc("入参支付配置ID为空");
            return rspBo;
        }
        // Page number and size come straight from the request. After the query, the pager supplies
        // the page number, total pages and total record count.
        Page<FscCreditRecordPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        FscCreditRecordPO fscCreditRecordQry = new FscCreditRecordPO();
        fscCreditRecordQry.setPayConfigId(reqBo.getPayConfigId());
        fscCreditRecordQry.setSupplierNo(reqBo.getSupplierNo());
        // 供应商不为空
        fscCreditRecordQry.setSupplierNoNotNull(YesNo.YES.getCode());

        // 只统计以下订单相关的业务类型
        fscCreditRecordQry.setBusiCategoryList(Arrays.asList(
                FscCreditBusiCategory.ORD_ADD.getCode(),
                FscCreditBusiCategory.ORD_RETURN.getCode(),
                FscCreditBusiCategory.ORD_CANCEL.getCode(),
                FscCreditBusiCategory.ORD_ADJUST.getCode(),
                FscCreditBusiCategory.ORD_DIFF.getCode(),
                FscCreditBusiCategory.ORD_ABNORMAL.getCode(),
                FscCreditBusiCategory.ORD_ADJUST_REFUND.getCode(),
                FscCreditBusiCategory.WRITE_OFF_FAIL.getCode(),
                FscCreditBusiCategory.ORD_PAY.getCode()
        ));

        List<FscCreditRecordPO> recordList = fscCreditRecordMapper.getListSupplierSum(fscCreditRecordQry, pager);

        rspBo.setPageNo(pager.getPageNo());
        // total carries the number of pages, while recordsTotal carries the number of records.
        rspBo.setTotal(pager.getTotalPages());
        rspBo.setRecordsTotal(pager.getTotalCount());

        rspBo.setRows(new ArrayList<>());
        if (!CollectionUtils.isEmpty(recordList)) {
            // Names are filled on the record objects first, so the copied response rows carry
            // them.
            mapUmcSupplierName(recordList);
            rspBo.getRows().addAll(recordList.stream().map(i -> {
                FscCreditSupplierAmountInfoBO infoBo = FscRu.js(i, FscCreditSupplierAmountInfoBO.class);

                // 取反
                infoBo.setMatchUseAmount(i.getMatchingAmount().negate());
                // Each use amount is the negation of the summed amount: a totalAmount of -1500
                // gives a totalUseAmount of 1500, and 200 gives -200. These values replace
                // whatever the copy set.
                infoBo.setTradeUseAmount(i.getTradeAmount().negate());
                infoBo.setTotalUseAmount(i.getTotalAmount().negate());

                return infoBo;
            }).collect(Collectors.toList()));
        }

        return rspBo;
    }

    /**
     * 映射供应商名称
     */
    private void mapUmcSupplierName(List<FscCreditRecordPO> recordList) {
        // Only rows with a blank name and a non-null supplier number are looked up, each number
        // once. For example, rows for suppliers 11, 11 and 12, where only the two 11 rows lack a
        // name, give the list [11].
        List<Long> supplierNoList = recordList.stream().filter(i -> !StringUtils.hasText(i.getSupplierName())).map(FscCreditRecordPO::getSupplierNo).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        Map<Long, String> supplierMap = new HashMap<>(recordList.size());
        if (!CollectionUtils.isEmpty(supplierNoList)) {
            UmcQrySupplierInfoListAbilityReqBO umcReqBo = new UmcQrySupplierInfoListAbilityReqBO();
            umcReqBo.setSupplierIds(supplierNoList);
            umcReqBo.setPageNo(1);
            // The page size equals the number of IDs, so one page can hold every requested
            // supplier.
            umcReqBo.setPageSize(supplierNoList.size());
            UmcQrySupplierInfoListAbilityRspBO umcRspBo = fscUmcQrySupplierInfoListAbilityService.qrySupplierInfoList(umcReqBo);
            // A null response or an empty row list leaves the map empty, and the names stay unset.
            if (null != umcRspBo && !CollectionUtils.isEmpty(umcRspBo.getRows())) {
                for (UmcSupplierInfoBO row : umcRspBo.getRows()) {
                    // If a supplier ID comes back twice, the last name seen wins.
                    supplierMap.put(row.getSupplierId(), row.getSupplierName());
                }
            }
        }

        // A row whose number was not in the response gets null from the map, so its name stays
        // empty. Rows that already had a name are left alone.
        for (FscCreditRecordPO po : recordList) {
            if (!StringUtils.hasText(po.getSupplierName()) && po.getSupplierNo() != null) {
                po.setSupplierName(supplierMap.get(po.getSupplierNo()));
            }
        }

    }
}
