/*
 * Serves a paged REST query over purchase orders for the invoice-notification step, returning list
 * rows, totals and per-tab counts. querySettlementListPage turns the request into one
 * PayPurchaseOrderInfoVO filter and pages orders through the mapper. It then adds item lines,
 * account names and activity codes to each row, each fetched in one batch call and keyed by
 * inspection, project and activity id. Outside export mode the same filter object is reused for an
 * amount total and three reconciliation counts, and tab counts are optionally built by
 * transOrderTabInfo from notification status counts. The two count helpers at the end each build
 * their own filter and write one tab entry into a map supplied by the caller.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.pfscext.api.busi.BusiPayPurchaseOrderInfoYgflVersionTwoService;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.PayItemInfoExtVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.bo.BillNotificationInfoTab;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.NotificationStatusCountVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderSumVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.enums.Source;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.GetStateListOfConfTabAtomService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.FscCommonUtils;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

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
 * 开票申请-开票通知待发起-订单列表查询
 **/
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayPurchaseOrderInfoYgflVersionTwoService")
public class BusiPayPurchaseOrderInfoYgflVersionTwoServiceImpl implements BusiPayPurchaseOrderInfoYgflVersionTwoService {
    private static final Logger log = LoggerFactory.getLogger(BusiPayPurchaseOrderInfoYgflVersionTwoServiceImpl.class);


    @Autowired
    private ConfTabStateMapper confTabStateMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private GetStateListOfConfTabAtomService getStateListOfConfTabAtomService;

    /**
     * Called only when flag is "1" and the company type is "1", to read the organisation's
     * settlement mode from its extension JSON.
     */
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    /**
     * Flow: validate the request, build the filter, page the orders, batch-load the related data,
     * map each row, then (unless exporting) compute totals and tab counts. The page object is
     * filled by the mapper call and supplies the paging fields of the response.
     */
    @Override
    @PostMapping("querySettlementListPage")
    public QueryPayPurchaseOrderInfoRspBO querySettlementListPage(@RequestBody QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {
        // The company type is required because it drives two later branches: type "0" may exclude
        // the caller's own company, and type "1" reads the organisation's settle mode for tab
        // counts.
        if (StringUtils.isEmpty(reqBO.getIsProfessionalOrgExt())) {
            throw new PfscExtBusinessException("0001", "开票申请/开票通知待发起-订单列表查询-公司类型[isProfessionalOrgExt]不能为空");
        }
        QueryPayPurchaseOrderInfoRspBO rspBO = new QueryPayPurchaseOrderInfoRspBO();
        // 公司类型
        String isProfessionalOrgExt = reqBO.getIsProfessionalOrgExt();
        //获取列表
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        // Numeric ids arrive as strings and are parsed with Long.valueOf, so non-numeric text
        // fails with NumberFormatException before any query runs.
        if (!StringUtils.isEmpty(reqBO.getSupplierNo())) {
            vo.setSupplierNo(Long.valueOf(reqBO.getSupplierNo()));
        }
        if (!StringUtils.isEmpty(reqBO.getPurchaseNo())) {
            vo.setPurchaseNo(Long.valueOf(reqBO.getPurchaseNo()));
        }
        if (!StringUtils.isEmpty(reqBO.getPurchaseProjectId())) {
            vo.setPurchaseProjectId(Long.valueOf(reqBO.getPurchaseProjectId()));
        }
        // Status filter precedence: an explicit hand-up status wins, then the configured tab's
        // status codes, then four default statuses. For example, a tab row whose statusCode is
        // "a,b" yields the list ["a", "b"].
        List<String> orderStatusCodes = Lists.newArrayList();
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
        vo.setPurchaseOrderCode(reqBO.getPurchaseOrderCode());
        vo.setExtOrderId(reqBO.getExtOrderId());
        vo.setOrderDateStart(reqBO.getOrderDateStart());
        vo.setOrderDateEnd(reqBO.getOrderDateEnd());
        vo.setPayType(reqBO.getPayType());
        if (!StringUtils.isEmpty(reqBO.getInspectionId())) {
            vo.setInspectionId(Long.valueOf(reqBO.getInspectionId()));
        }
        if (!StringUtils.isEmpty(reqBO.getPurchaserId())) {
            vo.setPurchaserId(Long.valueOf(reqBO.getPurchaserId()));
        }
        vo.setPurchaserName(reqBO.getPurchaserName());
        vo.setSource(reqBO.getSource());
        vo.setReconciliationStatus(reqBO.getReconciliationStatus());
        if (StringUtils.isNotEmpty(reqBO.getActivityId())) {
            vo.setActivityId(Long.parseLong(reqBO.getActivityId()));
        }
        vo.setNoAgreeOrderCategory(reqBO.getNoAgreeOrderCategory());
        //如果是采购员就得把本公司的筛选掉
        Long excludeOrg = null;
        // For company type "0", a given purchaseNo stays the filter and nothing is excluded. With
        // no purchaseNo, the caller's companyId becomes excludeOrg so the company's own orders
        // drop out. Any other type leaves excludeOrg null.
        if ("0".equals(isProfessionalOrgExt)) {
            if(StringUtils.isNotEmpty(reqBO.getPurchaseNo())) {
                vo.setPurchaseNo(Long.valueOf(reqBO.getPurchaseNo()));
            }else {
                excludeOrg = reqBO.getCompanyId();
            }
        }
        vo.setExcludeOrg(excludeOrg);
        String orderBy;
        // A custom sort applies only when both name and order are given. Each is checked by
        // sqlValidate, and a true result rejects the request with code 18000. Otherwise the two
        // are joined with a space, e.g. "a.ORDER_DATE" and "asc" give "a.ORDER_DATE asc". Without
        // them, the newest order id comes first.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                log.error("您发送请求的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        } else {
            orderBy = "a.ORDER_ID DESC";
        }
        vo.setOrderBy(orderBy);
        // Page numbers below 1 become 1 and page sizes below 1 become 10, so pageNo 0 with
        // pageSize 0 asks for page 1 of 10 rows.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(), reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());
        //获取销售单基础信息
        List<PayPurchaseOrderInfoBO> boList = new LinkedList<PayPurchaseOrderInfoBO>();
        //查询基础信息
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getPurchaseOrderListPage(vo, page);

        // One entry per row is collected into each list, nulls and duplicates included, so that
        // items, accounts and activities can each be fetched with a single call rather than once
        // per row.
        List<Long> activityIds = new ArrayList<>();
        List<Long> inspectionIds = new ArrayList<>();
        List<Long> accountIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(payPurchaseOrderInfoPOs)) {
            payPurchaseOrderInfoPOs.forEach(payPurOrderInfo -> {
                inspectionIds.add(payPurOrderInfo.getInspectionId());
                accountIds.add(payPurOrderInfo.getPurchaseProjectId());
                activityIds.add(payPurOrderInfo.getActivityId());
            });
            Map<Long, List<PayItemInfoExtVO>> itemMap = new HashMap<>();

            Map<Long, String> accountMap = new HashMap<>();
            //查询明细信息
            if (!CollectionUtils.isEmpty(inspectionIds) && !"1".equals(reqBO.getIsExport())) {
                // Item lines are only loaded when isExport is not "1". Export rows therefore carry
                // no itemInfos.
                List<PayItemInfo> payItemInfos = payItemInfoMapper.selectByInspectionIds(inspectionIds);
                if (!CollectionUtils.isEmpty(payItemInfos)) {
                    for (PayItemInfo payItemInfo : payItemInfos) {
                        // Each item is copied by matching property names. Seq becomes a string and
                        // quantities lose trailing zeros, so 2.500 becomes 2.5 and 10.00 becomes
                        // 1E+1.
                        PayItemInfoExtVO sinleItemVO = new PayItemInfoExtVO();
                        BeanUtils.copyProperties(payItemInfo, sinleItemVO);
                        sinleItemVO.setSeq(FscCommonUtils.long2String(payItemInfo.getSeq()));
                        sinleItemVO.setQuantity(null == payItemInfo.getQuantity() ? null : payItemInfo.getQuantity().stripTrailingZeros());
                        sinleItemVO.setQuantitySale(null == payItemInfo.getQuantitySale() ? null : payItemInfo.getQuantitySale().stripTrailingZeros());
                        // The first item for an inspection id creates its list. Later items append
                        // to it, keeping the order the mapper returned.
                        if (null == itemMap.get(payItemInfo.getInspectionId())) {
                            List<PayItemInfoExtVO> payItemInfoExtVOS = new ArrayList<>();
                            payItemInfoExtVOS.add(sinleItemVO);
                            itemMap.put(payItemInfo.getInspectionId(), payItemInfoExtVOS);
                        } else {
                            itemMap.get(payItemInfo.getInspectionId()).add(sinleItemVO);
                        }
                    }
                }
            }
            //查询账号信息
            if (!CollectionUtils.isEmpty(accountIds)) {
                // The ids sent here are the orders' purchaseProjectId values. The returned account
                // names are keyed by account id and later looked up by that same project id.
                UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(accountIds);
                UmcQryEnterpriseAccountListNoPageAbilityRspBO umcQryEnterpriseAccountListNoPageAbilityRspBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                if (!CollectionUtils.isEmpty(umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows())) {
                    umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows().forEach(umcEnterpriseAccountAbilityBO -> {
                        // If two rows share an account id, the later name overwrites the earlier
                        // one.
                        accountMap.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName());
                    });
                }
            }

            Map<Long, String> activityMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(activityIds)) {
                ActQryActiveListAbilityReqBO actQryActiveListAbilityReqBO = new ActQryActiveListAbilityReqBO();
                actQryActiveListAbilityReqBO.setActiveIds(activityIds);
                ActQryActiveListAbilityRspBO actQryActiveListAbilityRspBO = actQryActiveListAbilityService.qryActiveList(actQryActiveListAbilityReqBO);
                // A null activity response is tolerated and simply leaves activityMap empty.
                if (actQryActiveListAbilityRspBO != null && !CollectionUtils.isEmpty(actQryActiveListAbilityRspBO.getRows())) {
                    for (ActivitiesBO activitiesBO : actQryActiveListAbilityRspBO.getRows()) {
                        activityMap.put(activitiesBO.getActiveId(), activitiesBO.getActiveCode());
                    }
                }
            }
            // One response BO is built per order, in page order. BeanUtils copies same-named
            // properties, and the Long ids are then re-set as strings.
            for (PayPurchaseOrderInfo singlePO : payPurchaseOrderInfoPOs) {
                PayPurchaseOrderInfoBO singleBO = new PayPurchaseOrderInfoBO();
                BeanUtils.copyProperties(singlePO, singleBO);
                singleBO.setParentOrderId(FscCommonUtils.long2String(singlePO.getParentOrderId()));
                singleBO.setOrderId(FscCommonUtils.long2String(singlePO.getOrderId()));
                singleBO.setInspectionId(FscCommonUtils.long2String(singlePO.getInspectionId()));
                if (!"1".equals(reqBO.getIsExport())) {
                    singleBO.setItemInfos(itemMap.get(singlePO.getInspectionId()));
                }
                singleBO.setPurchaseProjectName(accountMap.get(singlePO.getPurchaseProjectId()));
                // Order and reconciliation status codes are turned into enums, and enumsService
                // supplies their display text.
                OrderStatus orderStatusEnum = OrderStatus.getInstance(singlePO.getOrderStatus());
                singleBO.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
                ReconciliationStatus reconciliationStatus = ReconciliationStatus.getInstance(singlePO.getReconcilitionStatus());
                singleBO.setReconcilitionStatusStr(enumsService.getDescr(reconciliationStatus));
                if (singleBO.getPurchaseProjectId() != null) {
                    singleBO.setPurchaseProjectName(accountMap.get(singlePO.getPurchaseProjectId()));
                }
                if (StringUtils.isNotEmpty(singlePO.getPayType())) {
                    singleBO.setPayTypeStr(SaleOrderPayType.desc(singlePO.getPayType()));
                }
                // Pay model "purchaser" gets the purchaser-mode label and "settle" gets the
                // settler-mode label. Any other value leaves payModelStr unset.
                if ("purchaser".equals(singlePO.getPayModel())) {
                    singleBO.setPayModelStr("采购员模式");
                } else if ("settle".equals(singlePO.getPayModel())) {
                    singleBO.setPayModelStr("结算员模式");
                }
                singleBO.setSourceDescr(Source.getInstance(singlePO.getSource()).getDescr());
                singleBO.setRecvName(singlePO.getRecvName());
                if (singlePO.getPayStatus() != null) {
                    singleBO.setPayStatusStr(PayResultStatus.getInstance(singlePO.getPayStatus()).getCodeDescr());

                }
                // An activity code is set only when the activity id was returned by the activity
                // service.
                if (singlePO.getActivityId() != null && activityMap.containsKey(singlePO.getActivityId())) {
                    singleBO.setActivityCode(activityMap.get(singlePO.getActivityId()));
                }
                boList.add(singleBO);
            }

        }

        // Aggregates reuse vo exactly as built for the list, including the status codes and
        // excludeOrg. They are skipped entirely in export mode.
        if (!"1".equals(reqBO.getIsExport())) {
            PayPurchaseOrderSumVO sumVO = payPurchaseOrderInfoMapper.sumPurchaseOrderInfo(vo);
            if (null != sumVO) {
                //总金额
                rspBO.setTotalAmt(sumVO.getOrderAmtCount());
            }
            // The reconciliation status on vo is overwritten before each of the three counts, so
            // the call order matters: "1" counts as OK, "2" as difference and "0" as failed. After
            // this block vo holds "0", not the request's value.
            vo.setReconciliationStatus("1");
            Integer reconOkCount = payPurchaseOrderInfoMapper.sumPurchaseOrderByReconciliation(vo);
            if (reconOkCount != null) {
                rspBO.setReconOkCount(reconOkCount);
            }
            vo.setReconciliationStatus("2");
            Integer reconDiffCount = payPurchaseOrderInfoMapper.sumPurchaseOrderByReconciliation(vo);
            if (reconDiffCount != null) {
                rspBO.setReconDiffCount(reconDiffCount);
            }

            vo.setReconciliationStatus("0");
            Integer reconFailCount = payPurchaseOrderInfoMapper.sumPurchaseOrderByReconciliation(vo);
            if (reconFailCount != null) {
                rspBO.setReconFailCount(reconFailCount);
            }

            // Tab counts are built only when the request names tabs. They come from notification
            // records rather than from the order filter above.
            if (!CollectionUtils.isEmpty(reqBO.getTabIdList())) {
                BillNotificationInfoTab billNotificationInfoTab = new BillNotificationInfoTab();
                // Flag "1" counts by operating unit, flag "2" counts by supplier number, and both
                // use source "3". Any other flag sends an empty filter object.
                if ("1".equals(reqBO.getFlag())) {
                    billNotificationInfoTab.setOperUnitNo(reqBO.getCompanyId());
                    billNotificationInfoTab.setSource("3");
                    Long purchaserId = null;
                    // 按公司配置的结算模式确定开票发起人
                    if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
                        UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                        umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
                        UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                        // The org's extJson is read only when the response is present, its
                        // respCode is "0000" and it carries an org BO.
                        if (null != umcZhEnterpriseOrgDetailAbilityRspBO && "0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                            String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                            if (null != extJson && !"".equals(extJson)) {
                                JSONObject json = JSON.parseObject(extJson);
                                //settleModel=settle**结算员；settleModel = purchaser**采购员；
                                String settleModel = json.getString("settleModel");
                                // Only settle model "purchaser" narrows counts to the current user
                                // as ticket user. In every other case ticketUserId is set to null
                                // for company type "1".
                                if ("purchaser".equals(settleModel)) {
                                    purchaserId = reqBO.getUserId();
                                }
                            }

                        }
                        billNotificationInfoTab.setTicketUserId(purchaserId);
                    }

                } else if ("2".equals(reqBO.getFlag())) {
                    billNotificationInfoTab.setSupplierNo(reqBO.getCompanyId());
                    billNotificationInfoTab.setSource("3");
                }
                List<NotificationStatusCountVO> notificationStatusCountVOS = billNotificationInfoMapper.selectForPageAndTabCount(billNotificationInfoTab);
                //List转Map
                Map<String, Integer> notificationStatusCountMap = new HashMap<>();
                if (!CollectionUtils.isEmpty(notificationStatusCountVOS)) {
                    // Collectors.toMap throws IllegalStateException if two rows report the same
                    // notification status, and NullPointerException if a count is null.
                    notificationStatusCountMap = notificationStatusCountVOS.stream()
                            .collect(Collectors.toMap(NotificationStatusCountVO::getNotificationStatus, NotificationStatusCountVO::getNum));
                }

                // Tab configuration is keyed by string. transOrderTabInfo sums the notification
                // counts of each tab's statuses.
                Map<String, ConfTabStatePO> tabInfoMap = getStateListOfConfTabAtomService.getStateList(reqBO.getTabIdList());
                //按页签统计数量
                Map<String, BusiTabNumbersQryBO> tabCountMap = transOrderTabInfo(notificationStatusCountMap, tabInfoMap);

                // The list order follows a HashMap, so tabs come back in no defined order.
                List<BusiTabNumbersQryBO> tabCountList = tabCountMap.values().stream().collect(Collectors.toList());
                // 当前页签的数量取对账统计之和
                for(BusiTabNumbersQryBO numbersQryBO:tabCountList){
                    // The tab the request is viewing gets its count replaced by the sum of the
                    // three reconciliation counts, with null treated as 0. For example, 3 OK, 1
                    // difference and no failed count give 4.
                    if(numbersQryBO.getTabId().equals(reqBO.getTabId())){
                        numbersQryBO.setTabsCount((reconOkCount == null ? 0 : reconOkCount) + (reconDiffCount == null ? 0 : reconDiffCount) + (reconFailCount == null ? 0 : reconFailCount));
                    }
                }

                rspBO.setTabCountList(tabCountList);
            }
        }
        // Rows are an empty list when the page has no orders. The paging totals come from the page
        // object that the list query filled.
        rspBO.setRows(boList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * Builds one count entry per configured tab, skipping the entry keyed "0". A tab's count is
     * the sum of the notification counts of its statuses, and statuses with no count add 0. For
     * example, statuses ["10", "20"] with counts {"10": 3} give 3. Entries are keyed by the tab's
     * own tabId, not by the map key.
     */
    private Map<String, BusiTabNumbersQryBO> transOrderTabInfo(Map<String, Integer> notificationStatusCountMap, Map<String, ConfTabStatePO> tabInfoMap) {
        Map<String, BusiTabNumbersQryBO> tabCountMap = new HashMap<>();
        for (Iterator<Map.Entry<String, ConfTabStatePO>> it = tabInfoMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ConfTabStatePO> next = it.next();
            if (next.getKey().equals("0")) {
                continue;
            }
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
        return tabCountMap;
    }

    /**
     * Counts orders for one tab with the company as purchaseNo, busiModel "1" and the tab's
     * statuses. The entry is put under the tabId argument, replacing any entry already there.
     * tabInfoMap must contain that tabId.
     */
    private void qryPurchaseCountOfFq(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
        payPurchaseOrderInfoVO.setBusiModel("1");
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);
        tabCountMap.put(tabId, busiTabNumbersQryBO);
    }

    /**
     * Same as the helper above, except that the company is matched as operating unit and busiModel
     * is "0". The count is stored under the given tabId, replacing any existing entry.
     */
    private void qryYyNotifyOrderCount(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        payPurchaseOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
        payPurchaseOrderInfoVO.setBusiModel("0");
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);
        tabCountMap.put(tabId, busiTabNumbersQryBO);
    }
}
