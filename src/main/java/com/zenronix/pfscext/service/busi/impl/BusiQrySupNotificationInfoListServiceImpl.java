/*
 * Serves one paged list of billing notifications for a screen tab and can also return per-tab
 * counts. qryTabNotificationList first normalises the request's organisation, supplier and
 * purchaser filters, then copies them into a BillNotificationInfoTab used for the paged query. The
 * returned rows are filled in from batch lookups keyed by notification number: activities,
 * supplier names, invoices and cancel applications. When tabIdList is present, transOrderTabInfo
 * sums notification counts per configured tab. At most one tab's count is then replaced by one of
 * the order-count helpers, each of which queries purchase orders with its own filter.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.pfscext.api.busi.BusiQrySupNotificationInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQrySupNotificationInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQrySupNotificationInfoListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.vo.ActivityInfoVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceAttchVO;
import com.zenronix.pfscext.api.busi.vo.NotificationInfoTabVO;
import com.zenronix.pfscext.api.notify.bo.CancelApplyInfoBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.CancelApplyInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.bo.BillNotificationInfoTab;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.vo.NotificationStatusCountVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.Source;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.GetStateListOfConfTabAtomService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.BusinessUtils;
import com.zenronix.umc.ability.org.UmcQryOrgNameBySupplierIdOrOrgIdAbilityService;
import com.zenronix.umc.perf.common.UmcSupplierInfoBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoListAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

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
 * Exposes qryTabNotificationList as a POST endpoint under the mapped path and as the service
 * interface's implementation; every other method is a private helper of that call.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQrySupNotificationInfoListService")
public class BusiQrySupNotificationInfoListServiceImpl implements BusiQrySupNotificationInfoListService {

    private static final Logger log = LoggerFactory.getLogger(BusiQrySupNotificationInfoListServiceImpl.class);
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private GetStateListOfConfTabAtomService getStateListOfConfTabAtomService;

    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private UmcQryOrgNameBySupplierIdOrOrgIdAbilityService umcQryOrgNameService;
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private UmcQrySupplierInfoListAbilityService umcQrySupplierInfoListAbilityService;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private CancelApplyInfoMapper cancelApplyInfoMapper;

    @Override
    @PostMapping("qryTabNotificationList")
    public BusiQrySupNotificationInfoListRspBO qryTabNotificationList(@RequestBody BusiQrySupNotificationInfoListReqBO reqBO) {
        BusiQrySupNotificationInfoListRspBO rspBO = new BusiQrySupNotificationInfoListRspBO();

        //参数校验
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "开票通知列表服务入参对象不能为空");
        }

        //TABID为空校验
        if (StringUtils.isEmpty(reqBO.getTabId())) {
            throw new PfscExtBusinessException("0001", "开票通知列表服务入参[TabId]不能为空");
        }

        //IsProfessionalOrgExt为2时按供应商查询，否则计算operUnitNo
        if ("2".equals(reqBO.getIsProfessionalOrgExt())) {
            reqBO.setOperUnitNo(null);
            reqBO.setSupplierNo(reqBO.getSupId());
        } else {
            Long operUnitNo = reqBO.getOperUnitNo();
            operUnitNo = BusinessUtils.judgeOperUnitNo(operUnitNo, reqBO.getCompanyId(), false);
            reqBO.setOperUnitNo(operUnitNo);
        }

        //如果采购商员为空 并且登录组织的结算方式是采购商模式,直接给当前登录操作员Id值
        Long purchaserId = null;
        // Only mode "1" looks up the company's enterprise record; purchaserId stays null unless
        // that call returns code "0000", a non-empty extJson and a settleModel of exactly
        // "purchaser".
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
            umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
            UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO =
                    umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
            if (null != umcZhEnterpriseOrgDetailAbilityRspBO
                    && "0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode())
                    && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                //获取查询结果
                String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                if (null != extJson && !"".equals(extJson)) {
                    //解析结果
                    JSONObject json = JSON.parseObject(extJson);
                    String settleModel = json.getString("settleModel");
                    if ("purchaser".equals(settleModel)) {
                        purchaserId = reqBO.getUserId();
                    }
                }
            }
            // A ticketUserId supplied by the caller always wins; the derived purchaserId only
            // fills the gap, and if none was derived the field stays null.
            if (reqBO.getTicketUserId() == null) {
                reqBO.setTicketUserId(purchaserId);
            }
        }

        // Runs after the purchaser step on purpose: a qryFlag of "2" with no supplierNo treats the
        // caller's company as the supplier and clears any operUnitNo and ticketUserId set above.
        if ("2".equals(reqBO.getQryFlag()) && null == reqBO.getSupplierNo()) {
            reqBO.setSupplierNo(reqBO.getCompanyId());
            reqBO.setOperUnitNo(null);
            reqBO.setTicketUserId(null);
        }

        //查询对照表数据
        BillNotificationInfoTab billNotificationInfoTab = new BillNotificationInfoTab();
        // Copies same-named properties from the request into the query filter, so every adjustment
        // to reqBO above must happen before this line to reach the list query.
        BeanUtils.copyProperties(reqBO, billNotificationInfoTab);

        // The tab's configured status codes become the invoice-status filter; the map returned by
        // getStateList is looked up by the same tabId that was requested.
        billNotificationInfoTab.setInvoiceStatusList(getStateListOfConfTabAtomService
                .getStateList(Collections.singletonList(reqBO.getTabId())).get(reqBO.getTabId()).getStatueList());

        String orderBy = " NOTIFICATION_NO desc ";
        // Out-of-range paging falls back to defaults: pageNo 0 and pageSize 0 give page 1 of 10
        // rows, while pageNo 3 and pageSize 20 pass through unchanged.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo().intValue(),
                reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize().intValue());
        // Rows come back ordered by NOTIFICATION_NO descending, and the page object passed here is
        // the source of the totals written to the response at the end.
        List<NotificationInfoTabVO> notificationInfoTabVOS = billNotificationInfoMapper.selectForPageAndTab(billNotificationInfoTab, page, orderBy);

        /**
         * 活动编码不在表中,通过ID查询返回活动编码
         */
        //获取通知单关联活动
        List<Long> activityIds = new ArrayList<>();

        // Groups activity rows by notification number so each result row can later receive its own
        // list in one map lookup.
        Map<String, List<ActivityInfoVO>> mapActivity = new HashMap<>();

        // A set, so a supplier appearing on many rows is requested from the supplier service only
        // once.
        Set<Long> supplierNos = new HashSet<>();

        List<String> notifitionList = new ArrayList<>();

        if (!CollectionUtils.isEmpty(notificationInfoTabVOS)) {
            // Builds notification objects carrying only the notification number, as input for
            // getListActivity.
            List<BillNotificationInfo> billNotificationInfoList = new ArrayList<>();
            for (NotificationInfoTabVO vo : notificationInfoTabVOS) {
                BillNotificationInfo tmp = new BillNotificationInfo();
                tmp.setNotificationNo(vo.getNotificationNo());
                billNotificationInfoList.add(tmp);
                supplierNos.add(vo.getSupplierNo());
                notifitionList.add(vo.getNotificationNo());
            }
            List<ActivityInfoVO> activityList = billNotificationInfoMapper.getListActivity(billNotificationInfoList);
            if (!CollectionUtils.isEmpty(activityList)) {
                activityList.forEach(item -> {
                    // Activity rows without an id are dropped entirely, so they neither get a code
                    // nor appear in the row's activity list.
                    if (item.getActivityId() != null) {
                        activityIds.add(item.getActivityId());
                        if (mapActivity.containsKey(item.getNotificationNo())) {
                            mapActivity.get(item.getNotificationNo()).add(item);
                        } else {
                            List<ActivityInfoVO> listTemp = new ArrayList<>();
                            listTemp.add(item);
                            mapActivity.put(item.getNotificationNo(), listTemp);
                        }
                    }
                });
            }
        }

        Map<Long, String> activityMap = new HashMap<>();
        // The activity service is called only when at least one id was found; a null or empty
        // response leaves activityMap empty and the activity codes unset.
        if (!CollectionUtils.isEmpty(activityIds)) {
            ActQryActiveListAbilityReqBO actQryActiveListAbilityReqBO = new ActQryActiveListAbilityReqBO();
            actQryActiveListAbilityReqBO.setActiveIds(activityIds);
            ActQryActiveListAbilityRspBO actQryActiveListAbilityRspBO = actQryActiveListAbilityService.qryActiveList(actQryActiveListAbilityReqBO);
            if (actQryActiveListAbilityRspBO != null && !CollectionUtils.isEmpty(actQryActiveListAbilityRspBO.getRows())) {
                for (ActivitiesBO activitiesBO : actQryActiveListAbilityRspBO.getRows()) {
                    activityMap.put(activitiesBO.getActiveId(), activitiesBO.getActiveCode());
                }
            }
        }
        Map<Long, String> supplierMap = new HashMap<>();
        // The supplier lookup is sent even when supplierNos is empty, with -1 for both paging
        // fields and the deduplicated ids as the filter.
        UmcQrySupplierInfoListAbilityReqBO umcQrySupplierInfoListAbilityReqBO = new UmcQrySupplierInfoListAbilityReqBO();
        umcQrySupplierInfoListAbilityReqBO.setPageNo(-1);
        umcQrySupplierInfoListAbilityReqBO.setPageSize(-1);
        umcQrySupplierInfoListAbilityReqBO.setSupplierIds(new ArrayList<Long>(supplierNos));
        UmcQrySupplierInfoListAbilityRspBO umcQrySupplierInfoListAbilityRspBO = umcQrySupplierInfoListAbilityService.qrySupplierInfoList(umcQrySupplierInfoListAbilityReqBO);
        // Builds a supplier id to supplier name map; a null or empty response leaves it empty, and
        // rows then keep whatever supplier name they already had.
        if (umcQrySupplierInfoListAbilityRspBO != null && !CollectionUtils.isEmpty(umcQrySupplierInfoListAbilityRspBO.getRows())) {
            for (UmcSupplierInfoBO umcSupplierInfoBO : umcQrySupplierInfoListAbilityRspBO.getRows()) {
                supplierMap.put(umcSupplierInfoBO.getSupplierId(), umcSupplierInfoBO.getSupplierName());
            }
        }

        //查询通知单发票信息
        Map<String, List<InvoiceAttchVO>> invoiceMap = new HashMap<>();

        List<CancelApplyInfoBO> cancelApplyInfoList = new ArrayList<>();

        //是否存在取消单
        Map<String, Integer> cancelApplyNumMap = new HashMap<>();

        // Invoice and cancel-application queries run only when the page returned rows, so an empty
        // page makes no further database calls here.
        if (!CollectionUtils.isEmpty(notifitionList)) {
            List<PayInvoiceInfo> payInvoiceInfos = payInvoiceInfoMapper.selectByNotifyNoList(notifitionList);
            if (!CollectionUtils.isEmpty(payInvoiceInfos)) {
                for (PayInvoiceInfo payInvoiceInfo : payInvoiceInfos) {
                    // Both branches build the same attachment object; they differ only in whether
                    // the notification's list already exists. Null name, URL, source and failure
                    // text become "", and a null electronic status becomes "", while a non-null
                    // one is turned into text with String.valueOf.
                    if (invoiceMap.containsKey(payInvoiceInfo.getNotificationNo())) {
                        InvoiceAttchVO voattch = new InvoiceAttchVO();
                        voattch.setInvoiceCode(payInvoiceInfo.getInvoiceCode());
                        voattch.setInvoiceNo(payInvoiceInfo.getInvoiceNo());
                        voattch.setElectronicInvoiceName(null == payInvoiceInfo.getElectronicInvoiceName() ? "" : payInvoiceInfo.getElectronicInvoiceName());
                        voattch.setElectronicInvoiceUrl(null == payInvoiceInfo.getElectronicInvoiceUrl() ? "" : payInvoiceInfo.getElectronicInvoiceUrl());
                        voattch.setElectronicInvoiceSource(Optional.ofNullable(payInvoiceInfo.getElectronicInvoiceSource()).orElse(""));
                        voattch.setElectronicInvoiceStatus(Optional.ofNullable(payInvoiceInfo.getElectronicInvoiceStatus()).map(String::valueOf).orElse(""));
                        voattch.setElectronicInvoiceFail(Optional.ofNullable(payInvoiceInfo.getElectronicInvoiceFail()).orElse(""));

                        invoiceMap.get(payInvoiceInfo.getNotificationNo()).add(voattch);
                    } else {
                        List<InvoiceAttchVO> attchVOList = new ArrayList<>();

                        InvoiceAttchVO voattch = new InvoiceAttchVO();
                        voattch.setInvoiceCode(payInvoiceInfo.getInvoiceCode());
                        voattch.setInvoiceNo(payInvoiceInfo.getInvoiceNo());
                        voattch.setElectronicInvoiceName(null == payInvoiceInfo.getElectronicInvoiceName() ? "" :payInvoiceInfo.getElectronicInvoiceName());
                        voattch.setElectronicInvoiceUrl(null == payInvoiceInfo.getElectronicInvoiceUrl() ? "": payInvoiceInfo.getElectronicInvoiceUrl());
                        voattch.setElectronicInvoiceSource(Optional.ofNullable(payInvoiceInfo.getElectronicInvoiceSource()).orElse(""));
                        voattch.setElectronicInvoiceStatus(Optional.ofNullable(payInvoiceInfo.getElectronicInvoiceStatus()).map(String::valueOf).orElse(""));
                        voattch.setElectronicInvoiceFail(Optional.ofNullable(payInvoiceInfo.getElectronicInvoiceFail()).orElse(""));

                        attchVOList.add(voattch);
                        invoiceMap.put(payInvoiceInfo.getNotificationNo(), attchVOList);
                    }
                }
            }

            //获取通知单关联的取消单
            cancelApplyInfoList = cancelApplyInfoMapper.selectByNotifyNoList(notifitionList);
            // Only the presence of a key in the map built from this result matters later: any
            // apply number returned here, even with a qxNum of 0, marks its row as having a cancel
            // application.
            List<CancelApplyInfoBO> cancelApplyInfoBOS = cancelApplyInfoMapper.queryCountByApplyNo(notifitionList);
            if (!CollectionUtils.isEmpty(cancelApplyInfoBOS)) {
                for (CancelApplyInfoBO bo : cancelApplyInfoBOS) {
                    cancelApplyNumMap.put(bo.getApplyNo(), bo.getQxNum());
                }
            }
        }

        // Each row is filled in place, so the same objects put into the response already carry
        // these descriptions and attachments.
        for (NotificationInfoTabVO notifyInfo : notificationInfoTabVOS) {
            // A status with a known enum entry gets its description; an unknown code is shown as
            // the raw code itself.
            NotificationInvoiceStatus notifInvoiceEnum = NotificationInvoiceStatus.getInstance(notifyInfo.getInvoiceStatus());
            if (notifInvoiceEnum != null) {
                notifyInfo.setInvoiceStatusStr(enumsService.getDescr(notifInvoiceEnum));
            } else {
                notifyInfo.setInvoiceStatusStr(notifyInfo.getInvoiceStatus());
            }

            InvoiceType invoiceTypeEnum = InvoiceType.getInstance(notifyInfo.getInvoiceType());
            notifyInfo.setInvoiceTypeStr(enumsService.getDescr(invoiceTypeEnum));

            // Rows with an empty source are left without a source description instead of being
            // looked up.
            if (!StringUtils.isEmpty(notifyInfo.getSource())) {
                Source source = Source.getInstance(notifyInfo.getSource());
                notifyInfo.setSourceDescr(enumsService.getDescr(source));
            }

            // The supplier name from the service is only a fallback, used when the row has no name
            // of its own and has a supplier number.
            if (StringUtils.isEmpty(notifyInfo.getSupplierName()) && notifyInfo.getSupplierNo() != null) {
                if (supplierMap.containsKey(notifyInfo.getSupplierNo())) {
                    notifyInfo.setSupplierName(supplierMap.get(notifyInfo.getSupplierNo()));
                }
            }

            if (mapActivity.containsKey(notifyInfo.getNotificationNo())) {
                // The row's ActivityInfoVO objects get their codes set in place, and that same
                // list is attached to the row. An id missing from activityMap leaves its code
                // unset.
                mapActivity.get(notifyInfo.getNotificationNo()).forEach(item -> {
                    if (activityMap.containsKey(item.getActivityId())) {
                        item.setActivityCode(activityMap.get(item.getActivityId()));
                    }
                });

                notifyInfo.setActivityList(mapActivity.get(notifyInfo.getNotificationNo()));
            }

            if (invoiceMap.containsKey(notifyInfo.getNotificationNo())) {
                notifyInfo.setInvoiceList(invoiceMap.get(notifyInfo.getNotificationNo()));
            }

            // Scans the whole cancel list for every row; if several applications share a
            // notification number, the last one in list order is the one kept.
            if (!CollectionUtils.isEmpty(cancelApplyInfoList)) {
                for (CancelApplyInfoBO cancelInfo : cancelApplyInfoList) {
                    if (cancelInfo.getApplyNo().equals(notifyInfo.getNotificationNo())) {
                        notifyInfo.setCancelApplyInfo(cancelInfo);
                    }
                }
            }

            // Sets the flag only to "1"; rows with no counted cancel application keep whatever
            // cancelApplyFlag they already carry.
            if (cancelApplyNumMap.containsKey(notifyInfo.getNotificationNo())) {
                notifyInfo.setCancelApplyFlag("1");
            }
        }

        // 查询顶部tab数量
        if (!CollectionUtils.isEmpty(reqBO.getTabIdList())) {
            // Reuses the filter from the list query, so the status list set for the current tab is
            // cleared before counting statuses.
            billNotificationInfoTab.setInvoiceStatusList(null);
            List<NotificationStatusCountVO> notificationStatusCountVOS = billNotificationInfoMapper.selectForPageAndTabCount(billNotificationInfoTab);
            Map<String, Integer> notificationStatusCountMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(notificationStatusCountVOS)) {
                // Maps each status code to its count; Collectors.toMap throws
                // IllegalStateException if two rows carry the same status.
                notificationStatusCountMap = notificationStatusCountVOS.stream()
                        .collect(Collectors.toMap(NotificationStatusCountVO::getNotificationStatus, NotificationStatusCountVO::getNum));
            }

            Map<String, ConfTabStatePO> tabInfoMap = getStateListOfConfTabAtomService.getStateList(reqBO.getTabIdList());
            // Builds one count entry per configured tab from the status counts; one tab may then
            // be overwritten below with an order count.
            Map<String, BusiTabNumbersQryBO> tabCountMap = this.transOrderTabInfo(notificationStatusCountMap, tabInfoMap);

            //根据页签id做不同的操作
            if (reqBO.getTabIdList().contains("1001")) {
                //可发起页签数量查询
                this.qryPurchaseCountOfFq("1001", tabCountMap, tabInfoMap, reqBO);
            } else if (reqBO.getTabIdList().contains("4001")) {
                this.qryRywzCgOrderCount("4001", tabCountMap, tabInfoMap, reqBO);
            } else if (reqBO.getTabIdList().contains("4002")) {
                this.qryRywzCzOrderCount("4002", tabCountMap, tabInfoMap, reqBO);
            } else if (reqBO.getTabIdList().contains("5001")) {
                //运营商订单页签数量查询
                this.qryYyNotifyOrderCount("5001", tabCountMap, tabInfoMap, reqBO);
            } else if (reqBO.getTabIdList().contains("6001")) {
                //供应商页签数量查询
                this.qrySupplierOrderCount("6001", tabCountMap, tabInfoMap, reqBO);
            }
            // Values come from a HashMap, so the order of the returned tab counts does not follow
            // the order of tabIdList.
            rspBO.setTabCountList(tabCountMap.values().stream().collect(Collectors.toList()));
        }

        rspBO.setTabId(reqBO.getTabId());
        rspBO.setRows(notificationInfoTabVOS);
        // The totals and page number are read back from the page object that was passed to the
        // list query, not from the size of the rows list.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询开票通知列表成功");
        return rspBO;
    }

    /**
     * Turns per-status notification counts into per-tab totals. Each tab's count is the sum of the
     * counts of its configured statuses, and a status with no count adds nothing. For example,
     * statuses ["10","20"] with counts {10:3, 20:2, 30:7} give 5.
     */
    private Map<String, BusiTabNumbersQryBO> transOrderTabInfo(Map<String, Integer> notificationStatusCountMap, Map<String, ConfTabStatePO> tabInfoMap) {
        Map<String, BusiTabNumbersQryBO> tabCountMap = new HashMap<>();
        //取出对照表中的数据
        for (Iterator<Map.Entry<String, ConfTabStatePO>> iterator = tabInfoMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ConfTabStatePO> next = iterator.next();
            //跳过key为0的页签
            if (!next.getKey().equals("0")) {
                ConfTabStatePO tabOrdStatePO = next.getValue();
                BusiTabNumbersQryBO tabsNumberQueryBO = new BusiTabNumbersQryBO();
                tabsNumberQueryBO.setTabId(tabOrdStatePO.getTabId());
                tabsNumberQueryBO.setTabName(tabOrdStatePO.getTabName());
                //设置tab页的数量
                int tabsCount = 0;
                // The count starts at 0, so a tab whose statuses have no matching rows still
                // appears with a count of 0.
                for (String statue : tabOrdStatePO.getStatueList()) {
                    Integer tabMapCounts = notificationStatusCountMap.get(statue + "");
                    if (tabMapCounts != null) {
                        tabsCount += tabMapCounts;
                    }
                }
                tabsNumberQueryBO.setTabsCount(tabsCount);
                // Keyed by the tab id stored in the configuration record, which the helpers below
                // overwrite by the requested tab id.
                tabCountMap.put(tabOrdStatePO.getTabId(), tabsNumberQueryBO);
            }
        }

        return tabCountMap;
    }

    /**
     * Counts purchase orders for tab "1001" and replaces that tab's notification-based count. The
     * company is used as purchaseNo in mode "1" and as operUnitNo in mode "0". Any other mode
     * leaves both unset, so the count has no company filter.
     */
    private void qryPurchaseCountOfFq(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap,
                                      Map<String, ConfTabStatePO> tabInfoMap,
                                      BusiQrySupNotificationInfoListReqBO reqBO) {
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
        } else if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            payPurchaseOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
        }

        //vo设值
        payPurchaseOrderInfoVO.setBusiModel("1");
        // The order status codes come from the same tab configuration used for the notification
        // counts.
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        payPurchaseOrderInfoVO.setNoAgreeOrderCategory("1");
        // ticketUserId here is the value adjusted by the main method, so a purchaser derived from
        // the settlement mode also narrows this count.
        if (reqBO.getTicketUserId() != null) {
            payPurchaseOrderInfoVO.setPurchaserId(reqBO.getTicketUserId());
        }

        //查询总数
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);

        // put replaces the entry built by transOrderTabInfo for this tab.
        tabCountMap.put(tabId, busiTabNumbersQryBO);
    }


    /**
     * Counts orders for tab "4001" with the caller's company as purchaseNo and the fixed codes
     * busiModel "1", source "3" and noAgreeOrderCategory "0". Unlike qryPurchaseCountOfFq, the
     * company filter does not depend on isProfessionalOrgExt.
     */
    private void qryRywzCgOrderCount(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, BusiQrySupNotificationInfoListReqBO reqBO) {
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
        //vo设值
        payPurchaseOrderInfoVO.setBusiModel("1");
        payPurchaseOrderInfoVO.setSource("3");
        payPurchaseOrderInfoVO.setNoAgreeOrderCategory("0");
        if (reqBO.getTicketUserId() != null) {
            payPurchaseOrderInfoVO.setPurchaserId(reqBO.getTicketUserId());
        }
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        //查询总数
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);

        tabCountMap.put(tabId, busiTabNumbersQryBO);
    }


    /**
     * Same filter as qryRywzCgOrderCount except that the company is matched as supplierNo rather
     * than purchaseNo; the purchaser filter still applies when ticketUserId is set.
     */
    private void qryRywzCzOrderCount(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, BusiQrySupNotificationInfoListReqBO reqBO) {
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        payPurchaseOrderInfoVO.setSupplierNo(reqBO.getCompanyId());
        //vo设值
        payPurchaseOrderInfoVO.setBusiModel("1");
        payPurchaseOrderInfoVO.setSource("3");
        payPurchaseOrderInfoVO.setNoAgreeOrderCategory("0");
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        if (reqBO.getTicketUserId() != null) {
            payPurchaseOrderInfoVO.setPurchaserId(reqBO.getTicketUserId());
        }
        //查询总数
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);

        tabCountMap.put(tabId, busiTabNumbersQryBO);

    }


    /**
     * Counts orders for tab "5001" under the caller's company as operating unit, with busiModel
     * "0" and noAgreeOrderCategory "1".
     */
    private void qryYyNotifyOrderCount(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, BusiQrySupNotificationInfoListReqBO reqBO) {
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        payPurchaseOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
        //vo设值
        payPurchaseOrderInfoVO.setBusiModel("0");
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        Long excludeOrg = null;
        // Only in mode "0": an explicit purchaseNo narrows the count to that purchaser, and
        // without one the caller's own company is passed as the excluded organisation. In every
        // other mode excludeOrg stays null.
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            if(reqBO.getPurchaseNo() != null){
                payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getPurchaseNo().longValue());
            } else {
                excludeOrg = reqBO.getCompanyId();
            }
        }

        payPurchaseOrderInfoVO.setExcludeOrg(excludeOrg);
        payPurchaseOrderInfoVO.setNoAgreeOrderCategory("1");
        if (reqBO.getTicketUserId() != null) {
            payPurchaseOrderInfoVO.setPurchaserId(reqBO.getTicketUserId());
        }
        //查询总数
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);

        tabCountMap.put(tabId, busiTabNumbersQryBO);
    }


    /**
     * Counts orders for tab "6001" by the caller's supId and the tab's status codes only, with no
     * business model, source or purchaser filter.
     */
    private void qrySupplierOrderCount(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, BusiQrySupNotificationInfoListReqBO reqBO) {
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        // Uses supId directly rather than the adjusted supplierNo, so the qryFlag "2" fallback to
        // companyId does not reach this count.
        payPurchaseOrderInfoVO.setSupplierNo(reqBO.getSupId());
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        //查询总数
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);

        tabCountMap.put(tabId, busiTabNumbersQryBO);
    }
}
