/*
 * Serves a paged list of sales orders awaiting settlement, with tab counts and reconciliation
 * totals. One request builds a single SaleOrderInfoQueryVO from the caller's role and filters, and
 * the mapper reads it for the page query, the amount sum and three reconciliation counts. The
 * returned orders are then enriched through batch lookups of sale items, enterprise account names
 * and activity codes. Those lookups are joined back through in-memory maps. Unless the request is
 * an export, the response also gets totals and per-tab counts, which transOrderTabInfo builds from
 * apply-status counts and tab configuration.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.pfscext.api.busi.QueryPurchasePaySaleOrderInfoVersionTwoService;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.bo.QuerySaleOrderInfoAwaitRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderInfoBO;
import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExtVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.ApplyStatusCountVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoTabVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderSumVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoQueryVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.enums.SaleOrderPayStatus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.enums.Source;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.GetStateListOfConfTabAtomService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.FscCommonUtils;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务服务: 结算中心结算应收销售单查询
 */
@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPurchasePaySaleOrderInfoVersionTwoService")
public class QueryPurchasePaySaleOrderInfoVersionTwoServiceImpl implements QueryPurchasePaySaleOrderInfoVersionTwoService {

    private static final Logger log = LoggerFactory.getLogger(QueryPurchasePaySaleOrderInfoVersionTwoServiceImpl.class);

    /**
     * Resolves a requested tabId to the comma-separated order status codes that tab filters on.
     */
    @Autowired
    private ConfTabStateMapper confTabStateMapper;

    /**
     * Runs the page query, the amount sum and the per-reconciliation-status counts, all against
     * the same query VO.
     */
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    /**
     * Loads sale items for a batch of inspection ids; each order's item list is found through its
     * inspection id.
     */
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    /**
     * Gives counts per apply status, which become the tab badge numbers.
     */
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    /**
     * Maps tab ids to their configuration, including each tab's status list; transOrderTabInfo
     * reads it.
     */
    @Autowired
    private GetStateListOfConfTabAtomService getStateListOfConfTabAtomService;

    /**
     * Turns enum constants into display text for reconciliation and pay status.
     */
    @Autowired
    private EnumsService enumsService;

    /**
     * Batch lookup of activities, used only to map activity id to activity code.
     */
    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;

    /**
     * Batch lookup of enterprise accounts, used to map an order's purchase project id to a display
     * name.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;


    /**
     * Builds the query VO from the request, fetches one page of orders and enriches each into a
     * SaleOrderInfoBO. Unless isExport is "1", it also adds the total amount, three reconciliation
     * counts and optional tab counts. Needs non-null pageNo and pageSize. Numeric ids given as
     * strings must parse as Long, or Long.valueOf throws NumberFormatException.
     */
    @Override
    @PostMapping(value = "querySettlementListPage")
    public QuerySaleOrderInfoAwaitRspBO querySettlementListPage(@RequestBody QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {
        // The role flag drives the filter branches below, so the request is rejected with code
        // 0001 when it is absent.
        if (StringUtils.isEmpty(reqBO.getIsProfessionalOrgExt())) {
            throw new PfscExtBusinessException("0001", "统签结算待发起查询业务服务-编号[isProfessionalOrgExt]不能为空");
        }
        QuerySaleOrderInfoAwaitRspBO rspBO = new QuerySaleOrderInfoAwaitRspBO();
        String isProfessionalOrgExt = reqBO.getIsProfessionalOrgExt();

        SaleOrderInfoQueryVO vo = new SaleOrderInfoQueryVO();

        // Optional filters are set only when present, so a blank value adds no condition instead
        // of failing the Long parse.
        if (StringUtils.isNotEmpty(reqBO.getPurchaseNo())) {
            vo.setPurchaseNo(Long.valueOf(reqBO.getPurchaseNo()));
        }
        if (!CollectionUtils.isEmpty(reqBO.getActivityIds())) {
            vo.setActivityIds(reqBO.getActivityIds());
        }
        if (!StringUtils.isEmpty(reqBO.getSupplierNo())) {
            vo.setSupplierNo(Long.valueOf(reqBO.getSupplierNo()));
        }

        // Stays null unless the "0" role has no purchaseNo; in that case the company's own org is
        // excluded instead.
        Long excludeOrg = null;

        // Role "0" scopes orders to the caller's company as operating unit in trade model. Role
        // "1" uses trade model plus an optional purchaser. Role "2" scopes by supId, replacing any
        // supplierNo set above. Any other value adds no role filter.
        if ("0".equals(isProfessionalOrgExt)) {
            vo.setOperUnitNo(reqBO.getCompanyId());
            vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
            if (StringUtils.isNotEmpty(reqBO.getPurchaseNo())) {
                vo.setPurchaseNo(Long.valueOf(reqBO.getPurchaseNo()));
            } else {
                excludeOrg = reqBO.getCompanyId();
            }
            vo.setExcludeOrg(excludeOrg);
        } else if ("1".equals(isProfessionalOrgExt)) {
            vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
            if (StringUtils.isNotEmpty(reqBO.getPurchaserId())) {
                vo.setPurchaserId(Long.valueOf(reqBO.getPurchaserId()));
            }
        } else if ("2".equals(isProfessionalOrgExt)) {
            vo.setSupplierNo(reqBO.getSupId());
        }
        if (StringUtils.isNotEmpty(reqBO.getPurchaseProjectId())) {
            vo.setPurchaseProjectId(Long.valueOf(reqBO.getPurchaseProjectId()));
        }
        List<String> orderStatusCodes = Lists.newArrayList();

        // Status filter precedence: an explicit handUpStatus wins, then the tab's configured
        // codes, then four default statuses. For example, a tab whose statusCode is "1,2" yields
        // ["1","2"].
        if (!StringUtils.isEmpty(reqBO.getHandUpStatus())) {
            orderStatusCodes.add(reqBO.getHandUpStatus());
        } else if (!StringUtils.isEmpty(reqBO.getTabId())) {
            ConfTabStatePO confTabStatePO = confTabStateMapper.selectByTabId(Integer.valueOf(reqBO.getTabId()));
            Collections.addAll(orderStatusCodes, confTabStatePO.getStatusCode().split(","));
        } else {
            orderStatusCodes.add(OrderStatus.NO_APPLY.getCode());
            orderStatusCodes.add(OrderStatus.HANGING.getCode());
            orderStatusCodes.add(OrderStatus.AUTO_HANG_UP.getCode());
            orderStatusCodes.add(OrderStatus.SENDING.getCode());
        }
        vo.setOrderStatusCodes(orderStatusCodes);
        vo.setSaleOrderCode(reqBO.getSaleOrderCode());
        vo.setExtOrderId(reqBO.getExtOrderId());
        vo.setOrderDateStart(reqBO.getOrderDateStart());
        vo.setOrderDateEnd(reqBO.getOrderDateEnd());
        vo.setPayType(reqBO.getPayType());
        vo.setPurchaseNoList(reqBO.getPurchaseNoList());
        vo.setSupplierNoList(reqBO.getSupplierNoList());
        vo.setActivityIdList(reqBO.getActivityIdList());
        vo.setProjectIdList(reqBO.getProjectIdList());
        vo.setSourceList(reqBO.getSourceList());
        // The remaining filters are copied as given, nulls included, and the mapper decides how
        // each is applied.
        vo.setCombinationQuery(reqBO.getCombinationQuery());
        if (StringUtils.isNotEmpty(reqBO.getInspectionId())) {
            vo.setInspectionId(Long.valueOf(reqBO.getInspectionId()));
        }

        vo.setPurchaserName(reqBO.getPurchaserName());
        vo.setSource(reqBO.getSource());
        vo.setReconciliationStatus(reqBO.getReconciliationStatus());
        // Only "1" selects activity orders, narrowed by activityId when one is given. Any other
        // value, null included, marks the query as non-activity.
        if ("1".equals(reqBO.getIsActivity())) {
            vo.setOrderCategory("1");
            if (StringUtils.isNotEmpty(reqBO.getActivityId())) {
                vo.setActivityId(Long.valueOf(reqBO.getActivityId()));
            }
        } else {
            vo.setIsNotActivity("0");
        }
        String orderBy;
        // Falls back to newest order id first unless both the sort column and the direction are
        // supplied.
        if (StringUtils.isEmpty(reqBO.getSortName()) || StringUtils.isEmpty(reqBO.getSortOrder())) {
            orderBy = "a.ORDER_ID DESC";
        } else {
            // A true result from sqlValidate for either value rejects the request with code 18000.
            // Otherwise the two values are joined with a space and passed on as the ORDER BY text.
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }
        vo.setOrderBy(orderBy);
        // Clamps paging: pageNo 0 becomes 1 and pageSize -5 becomes 10, while pageNo 3 with size
        // 20 is kept. The same Page object is later read back for the totals.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo().intValue() < 1 ? 1 : reqBO.getPageNo().intValue(), reqBO.getPageSize().intValue() < 1 ? 10 : reqBO.getPageSize().intValue());
        List<SaleOrderInfoBO> boList = new LinkedList<>();
        // 获取列表信息
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getSaleOrderListPage(vo, page);
        // The three id lists collect one entry per returned order, in page order, so they can hold
        // duplicates and nulls. They are sent as given to the batch lookups.
        List<Long> inspectionIds = new ArrayList<>();

        List<Long> accountIds = new ArrayList<>();
        List<Long> activityIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(saleOrderInfoList)) {
            saleOrderInfoList.forEach(payPurOrderInfo -> {
                inspectionIds.add(payPurOrderInfo.getInspectionId());

                accountIds.add(payPurOrderInfo.getPurchaseProjectId());
                activityIds.add(payPurOrderInfo.getActivityId());
            });

            // Lookup maps keyed by inspection id and by purchase project id. Item loading is
            // skipped on export, leaving itemMap empty.
            Map<Long, List<SaleItemInfoExtVO>> itemMap = new HashMap<>();
            Map<Long, String> accountMap = new HashMap<>();
            // 查询商品列表信息
            if (!CollectionUtils.isEmpty(inspectionIds) && !"1".equals(reqBO.getIsExport())) {
                List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.selectByInspectionIds(inspectionIds);
                if (!CollectionUtils.isEmpty(saleItemInfos)) {
                    for (SaleItemInfo saleItemInfo : saleItemInfos) {
                        SaleItemInfoExtVO saleItemInfoExtVO = new SaleItemInfoExtVO();
                        BeanUtils.copyProperties(saleItemInfo, saleItemInfoExtVO);
                        // Quantities drop trailing zeros for display, so 5.000 becomes 5 and
                        // 1.2500 becomes 1.25. Null stays null.
                        saleItemInfoExtVO.setSeq(saleItemInfo.getSeq());
                        // 去零
                        saleItemInfoExtVO.setQuantity(null == saleItemInfo.getQuantity() ? null : saleItemInfo.getQuantity().stripTrailingZeros());
                        saleItemInfoExtVO.setQuantitySale(null == saleItemInfo.getQuantitySale() ? null : saleItemInfo.getQuantitySale().stripTrailingZeros());
                        // Groups items under their inspection id, creating the list on the first
                        // item seen for that id.
                        if (null == itemMap.get(saleItemInfo.getInspectionId())) {
                            List<SaleItemInfoExtVO> saleItemTempList = new ArrayList<>();
                            saleItemTempList.add(saleItemInfoExtVO);
                            itemMap.put(saleItemInfo.getInspectionId(), saleItemTempList);
                        } else {
                            itemMap.get(saleItemInfo.getInspectionId()).add(saleItemInfoExtVO);
                        }
                    }
                }
            }

            // One id is added per order, so this list is non-empty whenever orders were found.
            if (!CollectionUtils.isEmpty(accountIds)) {
                UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(accountIds);
                UmcQryEnterpriseAccountListNoPageAbilityRspBO umcQryEnterpriseAccountListNoPageAbilityRspBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                if (!CollectionUtils.isEmpty(umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows())) {
                    umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows().forEach(umcEnterpriseAccountAbilityBO -> {
                        // On a repeated accountId in the rows, the later name wins.
                        accountMap.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName());
                    });
                }
            }

            Map<Long, String> activityMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(activityIds)) {
                ActQryActiveListAbilityReqBO actQryActiveListAbilityReqBO = new ActQryActiveListAbilityReqBO();
                actQryActiveListAbilityReqBO.setActiveIds(activityIds);
                ActQryActiveListAbilityRspBO actQryActiveListAbilityRspBO = actQryActiveListAbilityService.qryActiveList(actQryActiveListAbilityReqBO);
                // A null response or no rows leaves activityMap empty, so the orders simply get no
                // activity code.
                if (actQryActiveListAbilityRspBO != null && !CollectionUtils.isEmpty(actQryActiveListAbilityRspBO.getRows())) {
                    for (ActivitiesBO activitiesBO : actQryActiveListAbilityRspBO.getRows()) {
                        activityMap.put(activitiesBO.getActiveId(), activitiesBO.getActiveCode());
                    }
                }
            }

            for (SaleOrderInfo info : saleOrderInfoList) {
                SaleOrderInfoBO bo = new SaleOrderInfoBO();
                // Copies matching properties first. The lines after it overwrite the id fields as
                // strings and fill the display text that the entity lacks.
                BeanUtils.copyProperties(info, bo);
                bo.setParentOrderId(FscCommonUtils.long2String(info.getParentOrderId()));
                bo.setOrderId(FscCommonUtils.long2String(info.getOrderId()));
                bo.setInspectionId(FscCommonUtils.long2String(info.getInspectionId()));
                // Export responses carry no item lists; itemMap is not filled in that mode anyway.
                if (!"1".equals(reqBO.getIsExport())) {
                    bo.setItemInfos(itemMap.get(info.getInspectionId()));
                }

                // Null when the account lookup returned no row for this order's purchase project
                // id.
                bo.setPurchaseProjectName(accountMap.get(info.getPurchaseProjectId()));
                bo.setOrderStatusStr(OrderStatus.getInstance(bo.getOrderStatus()).getDescr());
                ReconciliationStatus reconciliationStatus = ReconciliationStatus.getInstance(info.getReconciliationStatus());
                bo.setReconciliationStatus(enumsService.getDescr(reconciliationStatus));
                // Pay status text comes from SaleOrderPayStatus first. A non-null payStatus on the
                // entity is later replaced by the PayResultStatus description.
                if (!StringUtils.isEmpty(bo.getPayStatus())) {
                    SaleOrderPayStatus payStatus = SaleOrderPayStatus.getInstance(bo.getPayStatus());
                    bo.setPayStatusStr(enumsService.getDescr(payStatus));
                }
                // operUnitNo must be non-null here, because toString is called on it directly.
                bo.setOperUnitNo(info.getOperUnitNo().toString());
                bo.setOperUnitName(info.getOperUnitName());
                if (StringUtils.isNotEmpty(info.getPayType())) {
                    bo.setPayTypeStr(SaleOrderPayType.desc(info.getPayType()));
                }
                // The pay model label comes from the request's settleModel and is the same for
                // every row. Other values leave it unset.
                if ("purchaser".equals(reqBO.getSettleModel())) {
                    bo.setPayModelStr("采购员模式");
                } else if ("settle".equals(reqBO.getSettleModel())) {
                    bo.setPayModelStr("结算员模式");
                }
                bo.setSourceDescr(Source.getInstance(info.getSource()).getDescr());
                if (info.getPayStatus() != null) {
                    bo.setPayStatusStr(PayResultStatus.getInstance(info.getPayStatus()).getCodeDescr());
                }
                // Set only when the activity lookup returned this id; otherwise the copied value
                // is kept.
                if (bo.getActivityId() != null && activityMap.containsKey(bo.getActivityId())) {
                    bo.setActivityCode(activityMap.get(bo.getActivityId()));
                }
                boList.add(bo);
            }
        }

        // Totals and tab counts are computed only for the interactive list, not for export.
        if (!"1".equals(reqBO.getIsExport())) {
            // 汇总金额
            PayPurchaseOrderSumVO sumVO = saleOrderInfoMapper.sumSaleOrderInfo(vo);
            if (null != sumVO) {
                rspBO.setTotalAmt(sumVO.getOrderAmtCount());
            }
            // Reuses the same VO and changes only reconciliationStatus, giving counts for "1", "2"
            // and "0" under the same other filters. Afterwards the VO keeps "0", so it must not be
            // reused expecting the caller's value. A null count leaves that response field unset.
            vo.setReconciliationStatus("1");
            Integer reconOkCount = saleOrderInfoMapper.sumSaleOrderByReconciliation(vo);
            if (reconOkCount != null) {
                rspBO.setReconOkCount(reconOkCount);
            }
            vo.setReconciliationStatus("2");
            Integer reconDiffCount = saleOrderInfoMapper.sumSaleOrderByReconciliation(vo);
            if (reconDiffCount != null) {
                rspBO.setReconDiffCount(reconDiffCount);
            }
            vo.setReconciliationStatus("0");
            Integer reconFailCount = saleOrderInfoMapper.sumSaleOrderByReconciliation(vo);
            if (reconFailCount != null) {
                rspBO.setReconFailCount(reconFailCount);
            }

            // Tab counts are built only when the caller lists tabs. The apply-status counts are
            // scoped to companyId as purchaseNo and, optionally, to the activity ids.
            if (!CollectionUtils.isEmpty(reqBO.getTabIdList())) {
                BillApplyInfoTabVO billApplyInfoTabVO = new BillApplyInfoTabVO();
                billApplyInfoTabVO.setPurchaseNo(reqBO.getCompanyId());
                if (!CollectionUtils.isEmpty(reqBO.getActivityIds())) {
                    billApplyInfoTabVO.setActivityIds(reqBO.getActivityIds());
                }
                List<ApplyStatusCountVO> applyStatusCountVOS = billApplyInfoMapper.getListPageByTabCount(billApplyInfoTabVO);
                Map<String, Integer> applyStatusCountMap = new HashMap<>();
                if (!CollectionUtils.isEmpty(applyStatusCountVOS)) {
                    // toMap throws IllegalStateException if two rows share an applyStatus.
                    applyStatusCountMap = applyStatusCountVOS.stream().collect(Collectors.toMap(ApplyStatusCountVO::getApplyStatus, ApplyStatusCountVO::getNum));
                }
                // 查询Tab分类编号信息
                Map<String, ConfTabStatePO> tabInfoMap = getStateListOfConfTabAtomService.getStateList(reqBO.getTabIdList());
                // 转换Tab的内容信息
                Map<String, BusiTabNumbersQryBO> tabCountMap = transOrderTabInfo(applyStatusCountMap,tabInfoMap);
                // Taken from a HashMap, so the order of the tab list is not defined.
                List<BusiTabNumbersQryBO> tabCountList = tabCountMap.values().stream().collect(Collectors.toList());
                // The currently selected tab shows the sum of the three reconciliation counts
                // instead of its apply-status count. For example, 5, 2 and 1 give 8, and null
                // counts add 0.
                for (BusiTabNumbersQryBO numbersQryBO : tabCountList) {
                    if (numbersQryBO.getTabId().equals(reqBO.getTabId())) {
                        numbersQryBO.setTabsCount((reconOkCount == null ? 0 : reconOkCount) + (reconDiffCount == null ? 0 : reconDiffCount) + (reconFailCount == null ? 0 : reconFailCount));
                    }
                }
                rspBO.setTabCountList(tabCountList);
            }
        }
        // Rows may be empty; the totals are read from the page object passed to the list query.
        rspBO.setRows(boList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * Builds one tab entry per configured tab except key "0", summing the counts of the statuses
     * in its list. For example, statuses ["1","3"] with counts {"1":4,"3":2} give 6, and statuses
     * with no count add 0. The result is keyed by tabId, so on a shared tabId the later entry
     * wins.
     */
    private Map<String, BusiTabNumbersQryBO> transOrderTabInfo(Map<String, Integer> notificationStatusCountMap, Map<String, ConfTabStatePO> tabInfoMap) {
        // 获取状态数量
        Map<String, BusiTabNumbersQryBO> tabCountMap = new HashMap<>();
        // 转换结构
        Iterator<Map.Entry<String, ConfTabStatePO>> iterator = tabInfoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ConfTabStatePO> next = iterator.next();
            if (!next.getKey().equals("0")) {
                ConfTabStatePO tabOrdStatePO = next.getValue();
                BusiTabNumbersQryBO tabsNumberQueryBO = new BusiTabNumbersQryBO();
                tabsNumberQueryBO.setTabId(tabOrdStatePO.getTabId());
                tabsNumberQueryBO.setTabName(tabOrdStatePO.getTabName());
                int tabsCount = 0;
                for (String statue : tabOrdStatePO.getStatueList()) {
                    Integer tabMapCounts = notificationStatusCountMap.get(String.valueOf(statue));
                    if (tabMapCounts != null) {
                        tabsCount += tabMapCounts;
                    }
                }
                tabsNumberQueryBO.setTabsCount(tabsCount);
                tabCountMap.put(tabOrdStatePO.getTabId(), tabsNumberQueryBO);
            }
        }
        return tabCountMap;
    }


}
