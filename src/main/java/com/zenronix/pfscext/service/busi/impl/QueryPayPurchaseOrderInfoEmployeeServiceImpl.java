/*
 * Serves one REST endpoint that returns a paged list of employee purchase or settlement orders,
 * plus summary figures for the same filter. The request's isProfessionalOrgExt value ("0", "1" or
 * "2") picks which organisation, business model or supplier scope goes into one shared
 * PayPurchaseOrderInfoVO filter. That filter drives the page query. Item lines, account names and
 * activity codes are then fetched in batches and joined onto each row through maps. Unless the
 * call is an export, the same filter object is reused for the amount total and three
 * reconciliation counts, with its reconciliationStatus changed between calls. Notification status
 * counts are then rolled up into tab counts by transOrderTabInfo.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoEmployeeService;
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
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(
        value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoEmployeeService"}
)
public class QueryPayPurchaseOrderInfoEmployeeServiceImpl implements QueryPayPurchaseOrderInfoEmployeeService {
    @Autowired
    private ConfTabStateMapper confTabStateMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private GetStateListOfConfTabAtomService getStateListOfConfTabAtomService;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    // Besides the required isProfessionalOrgExt, pageNo and pageSize must be non-null because
    // intValue is called on both. Every numeric string field is parsed with Long.valueOf or
    // Integer.valueOf, so a non-numeric value throws NumberFormatException before any query runs.
    @PostMapping("querySettlementListPage")
    public QueryPayPurchaseOrderInfoRspBO querySettlementListPage(@RequestBody QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {
        // StringUtils.isEmpty treats both null and "" as missing, so either case throws this
        // business error before anything else is built.
        if (StringUtils.isEmpty(reqBO.getIsProfessionalOrgExt())) {
            throw new PfscExtBusinessException("0001", "自采员工福利待发起查询业务服务-编号[isProfessionalOrgExt]不能为空");
        } else {
            QueryPayPurchaseOrderInfoRspBO rspBO = new QueryPayPurchaseOrderInfoRspBO();
            String isProfessionalOrgExt = reqBO.getIsProfessionalOrgExt();
            PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
            if (StringUtils.isNotEmpty(reqBO.getPurchaseNo())) {
                vo.setPurchaseNo(Long.valueOf(reqBO.getPurchaseNo()));
            }
            if (!CollectionUtils.isEmpty(reqBO.getActivityIds())) {
                vo.setActivityIds(reqBO.getActivityIds());
            }
            if (!StringUtils.isEmpty(reqBO.getSupplierNo())) {
                vo.setSupplierNo(Long.valueOf(reqBO.getSupplierNo()));
            }
            Long excludeOrg = null;
            // Role "0" limits results to the caller's operating unit and the trade business model.
            // excludeOrg receives the company id only when no purchase number was given; otherwise
            // it stays null and the filter carries no exclusion.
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
                vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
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
            // Status codes are chosen in priority order. An explicit hand-up status comes first.
            // Next comes the tab's configured status list, then four default open statuses. For
            // example, a tab whose statusCode is "10,20" yields the two codes "10" and "20".
            if (!StringUtils.isEmpty(reqBO.getHandUpStatus())) {
                orderStatusCodes.add(reqBO.getHandUpStatus());
            } else if (!StringUtils.isEmpty(reqBO.getTabId())) {
                ConfTabStatePO confTabStatePO = this.confTabStateMapper.selectByTabId(Integer.valueOf(reqBO.getTabId()));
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
            if (StringUtils.isNotEmpty(reqBO.getInspectionId())) {
                vo.setInspectionId(Long.valueOf(reqBO.getInspectionId()));
            }

            vo.setPurchaserName(reqBO.getPurchaserName());
            vo.setSource(reqBO.getSource());
            vo.setReconciliationStatus(reqBO.getReconciliationStatus());
            // Only the exact string "1" selects activity orders. Any other value, including null,
            // sets isNotActivity to "0" and leaves activityId unset.
            if ("1".equals(reqBO.getIsActivity())) {
                vo.setOrderCategory("1");
                if (StringUtils.isNotEmpty(reqBO.getActivityId())) {
                    vo.setActivityId(Long.valueOf(reqBO.getActivityId()));
                }
            } else {
                vo.setIsNotActivity("0");
            }

            String orderBy;
            // A custom sort is used only when both name and direction are present. Both are
            // checked with AntiSqlInjectionManage before being concatenated into a raw ORDER BY
            // fragment. For example, "a.ORDER_DATE" and "ASC" give "a.ORDER_DATE ASC"; if either
            // is missing, ordering falls back to newest order date first.
            if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
                if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                    throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
                }

                orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
            } else {
                orderBy = "a.ORDER_DATE DESC";
            }

            vo.setOrderBy(orderBy);
            // Out-of-range paging is clamped rather than rejected. A pageNo of 0 becomes page 1,
            // and a pageSize of 0 or less becomes 10.
            Page<Map<String, Object>> page = new Page(reqBO.getPageNo().intValue() < 1 ? 1 : reqBO.getPageNo().intValue(), reqBO.getPageSize().intValue() < 1 ? 10 : reqBO.getPageSize().intValue());
            List<PayPurchaseOrderInfoBO> boList = new LinkedList<>();
            // This replaces the purchaseOrderCode set from getPurchaseOrderCode earlier, so the
            // query and the later summaries filter on saleOrderCode. A null here leaves that field
            // null.
            vo.setPurchaseOrderCode(reqBO.getSaleOrderCode());
            // The page object is passed in with the filter and is read again at the end for
            // totalCount, totalPages and pageNo.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = this.payPurchaseOrderInfoMapper.getPurchaseOrderListEmployeePage(vo, page);
            List<Long> inspectionIds = new ArrayList<>();
            List<Long> accountIds = new ArrayList<>();
            List<Long> activityIds = new ArrayList<>();
            if (!CollectionUtils.isEmpty(payPurchaseOrderInfoPOs)) {
                // Ids are gathered without de-duplication or null filtering. Each list therefore
                // has one entry per row, in row order, and all three are non-empty whenever any
                // row exists.
                payPurchaseOrderInfoPOs.forEach(payPurOrderInfo -> {
                    inspectionIds.add(payPurOrderInfo.getInspectionId());
                    accountIds.add(payPurOrderInfo.getPurchaseProjectId());
                    activityIds.add(payPurOrderInfo.getActivityId());
                });
                Map<Long, List<PayItemInfoExtVO>> itemMap = new HashMap<>();
                Map<Long, String> accountMap = new HashMap<>();
                // Exports skip the item query entirely, so export rows never carry item lines.
                if (!CollectionUtils.isEmpty(inspectionIds) && !"1".equals(reqBO.getIsExport())) {
                    List<PayItemInfo> payItemInfos = this.payItemInfoMapper.selectByInspectionIds(inspectionIds);
                    if (!CollectionUtils.isEmpty(payItemInfos)) {
                        for (PayItemInfo payItemInfo : payItemInfos) {
                            PayItemInfoExtVO payItemInfoExtVO = new PayItemInfoExtVO();
                            BeanUtils.copyProperties(payItemInfo, payItemInfoExtVO);
                            // seq is copied again as a string. Quantities have trailing zeros
                            // stripped so that, for example, 2.000 becomes 2; null quantities stay
                            // null.
                            payItemInfoExtVO.setSeq(String.valueOf(payItemInfo.getSeq()));
                            payItemInfoExtVO.setQuantity(null == payItemInfo.getQuantity() ? null : payItemInfo.getQuantity().stripTrailingZeros());
                            payItemInfoExtVO.setQuantitySale(null == payItemInfo.getQuantitySale() ? null : payItemInfo.getQuantitySale().stripTrailingZeros());
                            // Items are grouped by inspection id, and each group keeps the order
                            // in which the mapper returned the items.
                            if (null == itemMap.get(payItemInfo.getInspectionId())) {
                                List<PayItemInfoExtVO> payItemInfoExtVOS = new ArrayList<>();
                                payItemInfoExtVOS.add(payItemInfoExtVO);
                                itemMap.put(payItemInfo.getInspectionId(), payItemInfoExtVOS);
                            } else {
                                itemMap.get(payItemInfo.getInspectionId()).add(payItemInfoExtVO);
                            }
                        }
                    }
                }

                // The account lookup is keyed by each row's purchaseProjectId. The account names
                // found here become the rows' purchase project names, and ids with no match leave
                // the name null.
                if (!CollectionUtils.isEmpty(accountIds)) {
                    UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                    umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(accountIds);
                    UmcQryEnterpriseAccountListNoPageAbilityRspBO umcQryEnterpriseAccountListNoPageAbilityRspBO = this.umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                    if (!CollectionUtils.isEmpty(umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows())) {
                        umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows().forEach(umcEnterpriseAccountAbilityBO -> accountMap.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName()));
                    }
                }

                Map<Long, String> activityMap = new HashMap<>();
                if (!CollectionUtils.isEmpty(activityIds)) {
                    ActQryActiveListAbilityReqBO actQryActiveListAbilityReqBO = new ActQryActiveListAbilityReqBO();
                    actQryActiveListAbilityReqBO.setActiveIds(activityIds);
                    ActQryActiveListAbilityRspBO actQryActiveListAbilityRspBO = this.actQryActiveListAbilityService.qryActiveList(actQryActiveListAbilityReqBO);
                    // A null response or empty rows leaves activityMap empty, so no row gets an
                    // activity code.
                    if (actQryActiveListAbilityRspBO != null && !CollectionUtils.isEmpty(actQryActiveListAbilityRspBO.getRows())) {
                        for (ActivitiesBO activitiesBO : actQryActiveListAbilityRspBO.getRows()) {
                            activityMap.put(activitiesBO.getActiveId(), activitiesBO.getActiveCode());
                        }
                    }
                }

                for (PayPurchaseOrderInfo info : payPurchaseOrderInfoPOs) {
                    PayPurchaseOrderInfoBO bo = new PayPurchaseOrderInfoBO();
                    // copyProperties fills matching fields first. The id fields are then
                    // overwritten with string forms through FscCommonUtils.long2String.
                    BeanUtils.copyProperties(info, bo);
                    bo.setParentOrderId(FscCommonUtils.long2String(info.getParentOrderId()));
                    bo.setOrderId(FscCommonUtils.long2String(info.getOrderId()));
                    bo.setInspectionId(FscCommonUtils.long2String(info.getInspectionId()));
                    if (!"1".equals(reqBO.getIsExport())) {
                        // The value is null when the row's inspection had no items.
                        bo.setItemInfos(itemMap.get(info.getInspectionId()));
                    }

                    bo.setPurchaseProjectName(accountMap.get(info.getPurchaseProjectId()));
                    // The numeric order status and the reconciliation status are both replaced by
                    // display descriptions from enumsService. After this, the BO's
                    // reconciliationStatus holds text, not the raw code.
                    OrderStatus orderStatusEnum = OrderStatus.getInstance(bo.getOrderStatus());
                    bo.setOrderStatusStr(this.enumsService.getDescr(orderStatusEnum));
                    ReconciliationStatus reconciliationStatus = ReconciliationStatus.getInstance(info.getReconciliationStatus());
                    bo.setReconciliationStatus(this.enumsService.getDescr(reconciliationStatus));
                    // When both apply, this SaleOrderPayStatus description is later overwritten by
                    // the PayResultStatus description set from info's payStatus below.
                    if (!StringUtils.isEmpty(bo.getPayStatus())) {
                        SaleOrderPayStatus payStatus = SaleOrderPayStatus.getInstance(bo.getPayStatus());
                        bo.setPayStatusStr(this.enumsService.getDescr(payStatus));
                    }

                    bo.setOperUnitNo(info.getOperUnitNo());
                    bo.setOperUnitName(info.getOperUnitName());
                    if (StringUtils.isNotEmpty(info.getPayType())) {
                        bo.setPayTypeStr(SaleOrderPayType.desc(info.getPayType()));
                    }

                    // The pay-model label comes from the request, not the row, so every row on the
                    // page gets the same label. Values other than "purchaser" and "settle" leave
                    // it unset.
                    if ("purchaser".equals(reqBO.getSettleModel())) {
                        bo.setPayModelStr("采购员模式");
                    } else if ("settle".equals(reqBO.getSettleModel())) {
                        bo.setPayModelStr("结算员模式");
                    }

                    bo.setSourceDescr(Source.getInstance(info.getSource()).getDescr());
                    if (info.getPayStatus() != null) {
                        bo.setPayStatusStr(PayResultStatus.getInstance(info.getPayStatus()).getCodeDescr());
                    }

                    // The activity code is set only when the activity lookup returned that id;
                    // otherwise activityCode keeps whatever copyProperties gave it.
                    if (bo.getActivityId() != null && activityMap.containsKey(bo.getActivityId())) {
                        bo.setActivityCode(activityMap.get(bo.getActivityId()));
                    }

                    boList.add(bo);
                }
            }

            if (!"1".equals(reqBO.getIsExport())) {
                // The total is computed with the filter as built from the request, before
                // reconciliationStatus is overwritten below. This order keeps the request's own
                // reconciliation filter in the amount total.
                PayPurchaseOrderSumVO sumVO = this.payPurchaseOrderInfoMapper.sumPurchaseOrderEmployeeInfo(vo);
                if (null != sumVO) {
                    rspBO.setTotalAmt(sumVO.getOrderAmtCount());
                }

                // The same filter is re-run three times, with reconciliationStatus forced to "1",
                // "2" and "0" in turn. Each count therefore ignores the request's reconciliation
                // filter, and a null result leaves that response field unset.
                vo.setReconciliationStatus("1");
                Integer reconOkCount = this.payPurchaseOrderInfoMapper.sumPurchaseOrderEmployeeByReconciliation(vo);
                if (reconOkCount != null) {
                    rspBO.setReconOkCount(reconOkCount);
                }

                vo.setReconciliationStatus("2");
                Integer reconDiffCount = this.payPurchaseOrderInfoMapper.sumPurchaseOrderEmployeeByReconciliation(vo);
                if (reconDiffCount != null) {
                    rspBO.setReconDiffCount(reconDiffCount);
                }

                vo.setReconciliationStatus("0");
                Integer reconFailCount = this.payPurchaseOrderInfoMapper.sumPurchaseOrderEmployeeByReconciliation(vo);
                if (reconFailCount != null) {
                    rspBO.setReconFailCount(reconFailCount);
                }

                // Tab counts are built only when the caller sends tab ids. They come from
                // notification records, not from the order query above.
                if (!CollectionUtils.isEmpty(reqBO.getTabIdList())) {
                    BillNotificationInfoTab billNotificationInfoTab = new BillNotificationInfoTab();
                    if (!StringUtils.isEmpty(reqBO.getActivityId())) {
                        billNotificationInfoTab.setActivityId(Long.valueOf(reqBO.getActivityId()));
                    }

                    billNotificationInfoTab.setActivityIds(reqBO.getActivityIds());
                    // Roles "0" and "1" scope notifications by the company's operating unit, and
                    // only role "0" passes the extra query flag. Role "2" scopes by supplier
                    // instead.
                    if ("1".equals(reqBO.getIsProfessionalOrgExt()) || "0".equals(reqBO.getIsProfessionalOrgExt())) {
                        billNotificationInfoTab.setOperUnitNo(reqBO.getCompanyId());
                        if ("0".equals(reqBO.getIsProfessionalOrgExt()) && !StringUtils.isEmpty(reqBO.getFlag())) {
                            billNotificationInfoTab.setQryFlag(reqBO.getFlag());
                        }
                    } else if ("2".equals(reqBO.getIsProfessionalOrgExt())) {
                        billNotificationInfoTab.setSupplierNo(reqBO.getSupId());
                    }

                    Long purchaserId = null;
                    // For role "1", the organisation's ext JSON is read. When its settleModel is
                    // "purchaser", the count is narrowed to the calling user as ticket user; in
                    // every other case purchaserId stays null.
                    if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
                        UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                        umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
                        UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = this.umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                        // Both a "0000" response code and an organisation object are required
                        // before the ext JSON is read.
                        if ("0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                            String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                            if (null != extJson && !"".equals(extJson)) {
                                JSONObject json = JSON.parseObject(extJson);
                                String settleModel = json.getString("settleModel");
                                if ("purchaser".equals(settleModel)) {
                                    purchaserId = reqBO.getUserId();
                                }
                            }
                        }

                        // billNotificationInfoTab is created fresh in this method and the ticket
                        // user id is not set before this check, so it takes purchaserId, which may
                        // be null.
                        if (billNotificationInfoTab.getTicketUserId() == null) {
                            billNotificationInfoTab.setTicketUserId(purchaserId);
                        }
                    }

                    List<NotificationStatusCountVO> notificationStatusCountVOS = this.billNotificationInfoMapper.selectForEmployeePageAndTabCount(billNotificationInfoTab);
                    Map<String, Integer> notificationStatusCountMap = new HashMap<>();
                    if (!CollectionUtils.isEmpty(notificationStatusCountVOS)) {
                        // Collectors.toMap throws IllegalStateException if two rows share a
                        // notification status. It also throws if any row's count is null.
                        notificationStatusCountMap = notificationStatusCountVOS.stream().collect(Collectors.toMap(NotificationStatusCountVO::getNotificationStatus, NotificationStatusCountVO::getNum));
                    }

                    // The tab configuration is keyed by tab id string. The result list is built
                    // from a HashMap's values, so tab order in the response is not fixed.
                    Map<String, ConfTabStatePO> tabInfoMap = this.getStateListOfConfTabAtomService.getStateList(reqBO.getTabIdList());
                    Map<String, BusiTabNumbersQryBO> tabCountMap = this.transOrderTabInfo(notificationStatusCountMap, tabInfoMap);
                    List<BusiTabNumbersQryBO> tabCountList = tabCountMap.values().stream().collect(Collectors.toList());
                    // the currently selected tab shows the reconciliation total instead
                    for (BusiTabNumbersQryBO numbersQryBO : tabCountList) {
                        // The selected tab's count is replaced by the sum of the three
                        // reconciliation counts; for example, 5 matched, 2 differing and 1 failed
                        // give 8. A null request tabId matches no tab.
                        if (numbersQryBO.getTabId().equals(reqBO.getTabId())) {
                            numbersQryBO.setTabsCount(reconOkCount + reconDiffCount + reconFailCount);
                        }
                    }

                    rspBO.setTabCountList(tabCountList);
                }
            }

            // Rows are set even when empty. The paging fields are read from the same page object
            // that was handed to the mapper.
            rspBO.setRows(boList);
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setPageNo(page.getPageNo());
            return rspBO;
        }
    }

    // Builds one BusiTabNumbersQryBO per configured tab, skipping the tab keyed "0". Its count is
    // the sum, over the tab's status list, of the notification count for each status, and statuses
    // with no count add 0. For example, statuses ["10","20"] with counts {"10":3} give 3. Results
    // are keyed by tab id.
    private Map<String, BusiTabNumbersQryBO> transOrderTabInfo(Map<String, Integer> notificationStatusCountMap, Map<String, ConfTabStatePO> tabInfoMap) {
        Map<String, BusiTabNumbersQryBO> tabCountMap = new HashMap<>();
        Iterator<Map.Entry<String, ConfTabStatePO>> iterator = tabInfoMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, ConfTabStatePO> next = iterator.next();
            // tab "0" is not counted
            if (!next.getKey().equals("0")) {
                ConfTabStatePO tabOrdStatePO = next.getValue();
                BusiTabNumbersQryBO tabsNumberQueryBO = new BusiTabNumbersQryBO();
                tabsNumberQueryBO.setTabId(tabOrdStatePO.getTabId());
                tabsNumberQueryBO.setTabName(tabOrdStatePO.getTabName());
                int tabsCount = 0;

                Integer tabMapCounts;
                // The increment step adds tabMapCounts after each body pass, so the null-to-zero
                // substitution inside the body runs before every addition.
                for(Iterator<String> statueIterator = tabOrdStatePO.getStatueList().iterator(); statueIterator.hasNext(); tabsCount += tabMapCounts) {
                    String statue = statueIterator.next();
                    // The status is already a String, so String.valueOf returns it unchanged. A
                    // null status becomes the key "null".
                    tabMapCounts = notificationStatusCountMap.get(String.valueOf(statue));
                    if (tabMapCounts == null) {
                        tabMapCounts = 0;
                    }
                }

                tabsNumberQueryBO.setTabsCount(tabsCount);
                tabCountMap.put(tabOrdStatePO.getTabId(), tabsNumberQueryBO);
            }
        }

        return tabCountMap;
    }
}
