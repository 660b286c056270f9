/*
 * Serves three paged POST queries about credit usage: usage amounts summed per supplier and
 * purchasing organization, the purchasing organization and supplier pairs found in credit records
 * within a creation-time range, and purchasing organization ids taken from overdue inspection
 * records. Each method builds a query PO and passes it to a mapper together with a Page. It then
 * copies the pager's page number, page count and total count into the response. Both credit-record
 * queries use the same nine business categories, the non-null supplier filter and
 * SUPPLIER_NO,PUR_ORG_ID grouping. Their other filters, ordering, mapper call and row mapping
 * differ.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscCreditUseReportQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditUsePurSupInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUsePurSupQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUsePurSupQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUseReportInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUseReportOverdueInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUseReportOverdueQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUseReportOverdueQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUseReportQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditUseReportQryAbilityRspBO;
import com.zenronix.pfscext.dao.FscCreditRecordMapper;
import com.zenronix.pfscext.dao.FscOrderOverdueInspectionRecordMapper;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import com.zenronix.pfscext.dao.po.FscOrderOverdueInspectionRecordPO;
import com.zenronix.pfscext.enums.FscCreditBusiCategory;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.utils.FscRu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>描述：信用额度使用情况查询相关能力<p>
 * <table frame="border" width="100%" cellpadding="5" cellspacing="0">
 * <tr><td>功能描述</td></tr>
 *  <tr><td>1.数据分页</td></tr>
 *  <tr><td>1.</td><td>信用额度使用情况页面数据查询</td></tr>
 *  <tr><td>2.</td><td>信用额度使用情况页面，采购单位及供应商信息展示</td></tr>
 *  <tr><td>3.</td><td>信用额度使用情况页面，逾期数据查询</td></tr>
 * </table>
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditUseReportQryAbilityService")
public class FscCreditUseReportQryAbilityServiceImpl implements FscCreditUseReportQryAbilityService {

    @Autowired
    private FscCreditRecordMapper fscCreditRecordMapper;
    @Autowired
    private FscOrderOverdueInspectionRecordMapper fscOrderOverdueInspectionRecordMapper;

    @Override
    @PostMapping("listPageCreditUseReport")
    public FscCreditUseReportQryAbilityRspBO listPageCreditUseReport(@RequestBody FscCreditUseReportQryAbilityReqBO reqBo) {
        // These defaults describe an empty first page, and the lines after the mapper call
        // overwrite them from the pager.
        FscCreditUseReportQryAbilityRspBO rspBo = FscRu.success(FscCreditUseReportQryAbilityRspBO.class);
        rspBo.setPageNo(1);
        rspBo.setTotal(0);
        rspBo.setRecordsTotal(0);
        rspBo.setRows(new ArrayList<>());
        // 分页
        Page<FscCreditRecordPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        // Besides filters, the query PO carries raw GROUP BY and ORDER BY column text, so these
        // strings must name columns by their SQL names.
        FscCreditRecordPO fscCreditRecordQry = new FscCreditRecordPO();
        // Only records that have a supplier number are included, which keeps the SUPPLIER_NO
        // grouping from producing a group for records without a supplier.
        fscCreditRecordQry.setSupplierNoNotNull(YesNo.YES.getCode());
        // Only these nine categories count toward usage, and listPageCreditUsePurAndSup lists the
        // same nine. A category added to one list but not the other makes the two pages disagree
        // about which supplier and organization pairs exist.
        fscCreditRecordQry.setBusiCategoryList(Arrays.asList(
                FscCreditBusiCategory.ORD_ADD.getCode(),
                FscCreditBusiCategory.ORD_CANCEL.getCode(),
                FscCreditBusiCategory.ORD_RETURN.getCode(),
                FscCreditBusiCategory.ORD_PAY.getCode(),
                FscCreditBusiCategory.WRITE_OFF_FAIL.getCode(),
                FscCreditBusiCategory.ORD_ADJUST.getCode(),
                FscCreditBusiCategory.ORD_DIFF.getCode(),
                FscCreditBusiCategory.ORD_ABNORMAL.getCode(),
                FscCreditBusiCategory.ORD_ADJUST_REFUND.getCode()
        ));
        // Purchasing organization and supplier number are passed to the query exactly as the
        // request gives them.
        fscCreditRecordQry.setPurOrgId(reqBo.getPurOrgId());
        fscCreditRecordQry.setSupplierNo(reqBo.getSupplierNo());
        // 分组
        fscCreditRecordQry.setGroupBy(" SUPPLIER_NO,PUR_ORG_ID ");
        // 排序
        fscCreditRecordQry.setOrderBy(" totalAmount ASC ");
        // 信用额度使用情况页面数据查询
        List<FscCreditRecordPO> recordList = fscCreditRecordMapper.getListCreditUseReport(fscCreditRecordQry, pager);
        // The pager is read only after the query has run, so the totals reflect that query.
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setTotal(pager.getTotalPages());
        rspBo.setRecordsTotal(pager.getTotalCount());
        if (!CollectionUtils.isEmpty(recordList)) {
            rspBo.setRows(recordList.stream().map( i-> {
                FscCreditUseReportInfoBO infoBo = new FscCreditUseReportInfoBO();
                infoBo.setPurOrgId(i.getPurOrgId());
                infoBo.setSupplierNo(i.getSupplierNo());
                // 数据库中存储的冻结金额为负数，需要转为正数展示
                infoBo.setMatchUseAmount(i.getMatchingAmount().negate());
                // negate() is called on each sum, so the mapper must return a non-null matching,
                // trade and total amount for every row.
                infoBo.setTradeUseAmount(i.getTradeAmount().negate());
                // Stored totals are negative, so the ascending totalAmount order shows the largest
                // usage first: -500 sorts before -100, and the rows display 500 and then 100.
                infoBo.setTotalUseAmount(i.getTotalAmount().negate());
                // This query computes no overdue amount, so the field is always returned as null.
                infoBo.setOverdueAmount(null);
                return infoBo;
            }).collect(Collectors.toList()));
        }
        return rspBo;
    }

    @Override
    @PostMapping("listPageCreditUsePurAndSup")
    public FscCreditUsePurSupQryAbilityRspBO listPageCreditUsePurAndSup(@RequestBody FscCreditUsePurSupQryAbilityReqBO reqBo) {
        // As in listPageCreditUseReport, these empty-page defaults are replaced from the pager
        // once the query has run.
        FscCreditUsePurSupQryAbilityRspBO rspBo = FscRu.success(FscCreditUsePurSupQryAbilityRspBO.class);
        rspBo.setPageNo(1);
        rspBo.setTotal(0);
        rspBo.setRecordsTotal(0);
        rspBo.setRows(new ArrayList<>());
        // 分页
        Page<FscCreditRecordPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        FscCreditRecordPO fscCreditRecordQry = new FscCreditRecordPO();
        fscCreditRecordQry.setSupplierNoNotNull(YesNo.YES.getCode());
        // These are the same nine categories as in listPageCreditUseReport, listed in a different
        // order.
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
        // This page filters by creation-time range instead of by purchasing organization or
        // supplier.
        fscCreditRecordQry.setCreateTimeStart(reqBo.getCreateTimeStart());
        fscCreditRecordQry.setCreateTimeEnd(reqBo.getCreateTimeEnd());
        // 分组
        fscCreditRecordQry.setGroupBy(" SUPPLIER_NO,PUR_ORG_ID ");
        // 排序
        fscCreditRecordQry.setOrderBy(" PUR_ORG_ID ASC,SUPPLIER_NO ASC ");
        // 信用额度使用情况页面，采购单位及供应商信息展示
        List<FscCreditRecordPO> recordList = fscCreditRecordMapper.getListCreditPurSup(fscCreditRecordQry, pager);
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setTotal(pager.getTotalPages());
        rspBo.setRecordsTotal(pager.getTotalCount());
        if (!CollectionUtils.isEmpty(recordList)) {
            // Each grouped record is converted into FscCreditUsePurSupInfoBO with FscRu.js. The
            // ordering by organization and then supplier is kept in the row order.
            rspBo.setRows(recordList.stream().map(i ->  FscRu.js(i, FscCreditUsePurSupInfoBO.class)).collect(Collectors.toList()));
        }
        return rspBo;
    }

    @Override
    @PostMapping("listPageCreditUseReportOverdue")
    public FscCreditUseReportOverdueQryAbilityRspBO listPageCreditUseReportOverdue(@RequestBody FscCreditUseReportOverdueQryAbilityReqBO reqBo) {
        // Only the creation-time range and an ordering by purchasing organization are set, so the
        // paging applies to the ids that the mapper returns.
        FscOrderOverdueInspectionRecordPO recordQry = new FscOrderOverdueInspectionRecordPO();
        recordQry.setCreateTimeStart(reqBo.getCreateTimeStart());
        recordQry.setCreateTimeEnd(reqBo.getCreateTimeEnd());
        // 排序
        recordQry.setOrderBy(" PUR_ORG_ID ASC ");
        Page<FscOrderOverdueInspectionRecordPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        // 分页获取采购组织id集合
        List<Long> purOrgIds = fscOrderOverdueInspectionRecordMapper.getListPagePurOrgIds(recordQry, pager);
        List<FscCreditUseReportOverdueInfoBO> rows = new ArrayList<>();
        if (!CollectionUtils.isEmpty(purOrgIds)) {
            // Null ids, zero ids and duplicates are dropped after paging. A page can therefore
            // hold fewer rows than the page size while recordsTotal still shows the pager count.
            // For example, ids [3, null, 3, 0, 7] yield rows for 3 and 7.
            List<Long> purOrgDistList = purOrgIds.stream().filter(i -> i != null && i != 0L).distinct().collect(Collectors.toList());
            for (Long purOrgId: purOrgDistList) {
                FscCreditUseReportOverdueInfoBO infoBo = new FscCreditUseReportOverdueInfoBO();
                // Only the organization id is filled in. The other fields of each row stay unset.
                infoBo.setPurOrgId(purOrgId);

                rows.add(infoBo);
            }
        }
        // Unlike the other two methods, this response is built after the query with no defaults,
        // so the pager values are always used.
        FscCreditUseReportOverdueQryAbilityRspBO rspBo = FscRu.success(FscCreditUseReportOverdueQryAbilityRspBO.class);
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setRecordsTotal(pager.getTotalCount());
        rspBo.setTotal(pager.getTotalPages());
        rspBo.setRows(rows);
        return rspBo;
    }
}
