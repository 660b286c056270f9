/*
 * Serves a POST endpoint that returns one page of invoicing notifications for the tab named in the
 * request, with each row enriched, and optionally a count for each requested tab. It first
 * normalises the filters on the request: supplier or operating-unit scope, the purchaser for the
 * settlement model, and the company-as-supplier fallback. It then turns the tab id into a status
 * list and runs a paged query. From the notification numbers and supplier ids on that page, it
 * builds lookup maps for activities, activity codes, supplier names, invoices and cancel records,
 * and merges them into each row in one final pass. When a tab id list is given, it sums per-status
 * notification counts into per-tab totals in transOrderTabInfo, and qryZcEmployeeOrderCount then
 * sets the entry for tab "1001" from a purchase-order count instead.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.pfscext.api.busi.BusiQryEmployeeNotificationInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryEmployeeNotificationInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryEmployeeNotificationInfoListRspBO;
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
import com.zenronix.pfscext.utils.BusinessUtils;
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
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Registered as a REST controller whose base path is the service interface's qualified name, so
 * the single method below is reached by POST at that path plus "qryEmployeeTabNotificationList".
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryEmployeeNotificationInfoListService")
public class BusiQryEmployeeNotificationInfoListServiceImpl implements BusiQryEmployeeNotificationInfoListService {

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private GetStateListOfConfTabAtomService getStateListOfConfTabAtomService;

    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;

    @Autowired
    private EnumsService enumsService;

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
    @PostMapping("qryEmployeeTabNotificationList")
    public BusiQryEmployeeNotificationInfoListRspBO qryEmployeeTabNotificationList(@RequestBody BusiQryEmployeeNotificationInfoListReqBO reqBO) {
        BusiQryEmployeeNotificationInfoListRspBO rspBO = new BusiQryEmployeeNotificationInfoListRspBO();
        //1.参数校验
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "开票通知列表服务入参对象不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getTabId())) {
            throw new PfscExtBusinessException("0001", "开票通知列表服务入参[TabId]不能为空");
        }
        // Flag "2" switches to supplier scope: the operating-unit filter is cleared and supId
        // becomes the supplier filter. Any other value, including null, keeps operating-unit scope
        // and resolves the unit from the request value and the company id.
        if ("2".equals(reqBO.getIsProfessionalOrgExt())) {
            reqBO.setOperUnitNo(null);
            reqBO.setSupplierNo(reqBO.getSupId());
        } else {
            Long operUnitNo = reqBO.getOperUnitNo();
            operUnitNo = BusinessUtils.judgeOperUnitNo(operUnitNo, reqBO.getCompanyId(), false);
            reqBO.setOperUnitNo(operUnitNo);
        }
        Long purchaserId = null;
        // Only flag "1" looks up the company's org record; purchaserId stays null unless the
        // lookup returns code "0000", a non-empty ext JSON, and a settleModel of exactly
        // "purchaser".
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
            umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
            UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
            if (((null != umcZhEnterpriseOrgDetailAbilityRspBO)
                    && "0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode())) && (null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO())) {
                String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                if ((null != extJson) && (!"".equals(extJson))) {
                    JSONObject json = JSON.parseObject(extJson);
                    String settleModel = json.getString("settleModel");
                    //当取到的该专业公司的结算模式为“按采购方”，即取当前用户id为采购方
                    if ("purchaser".equals(settleModel)) {
                        purchaserId = reqBO.getUserId();
                    }
                }
            }
            // An explicit ticketUserId from the caller is kept; only a missing one is replaced,
            // possibly with null when the settlement model is not "purchaser".
            if (reqBO.getTicketUserId() == null) {
                reqBO.setTicketUserId(purchaserId);
            }
        }
        // When qryFlag is "2" and no supplier filter has been set yet, the company id becomes the
        // supplier filter and the unit and ticket-user filters are dropped. This can also apply
        // after the flag-"2" branch above if supId was null.
        if (("2".equals(reqBO.getQryFlag())) && (null == reqBO.getSupplierNo())) {
            reqBO.setSupplierNo(reqBO.getCompanyId());
            reqBO.setOperUnitNo(null);
            reqBO.setTicketUserId(null);
        }
        //2.组装查询条件
        BillNotificationInfoTab billNotificationInfoTab = new BillNotificationInfoTab();
        // The copy must come before setInvoiceStatusList, because any same-named property copied
        // from the request would otherwise replace the tab's status list.
        BeanUtils.copyProperties(reqBO, billNotificationInfoTab);
        //将tabId转化为StateList
        billNotificationInfoTab.setInvoiceStatusList(getStateListOfConfTabAtomService.getStateList(Collections.singletonList(reqBO.getTabId())).get(reqBO.getTabId()).getStatueList());
        //3.排序
        String orderBy = " APPLY_DATE desc,NOTIFICATION_NO desc";
        // Page numbers below 1 fall back to 1 and page sizes below 1 to 10; for example, pageNo 0
        // with pageSize -5 queries page 1 of size 10. The same Page instance is handed to the
        // paged select, and its totals are read when the response is built.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(),
                reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());
        //4.查询
        List<NotificationInfoTabVO> notificationInfoTabVOS = billNotificationInfoMapper.selectForEmployeePageAndTab(billNotificationInfoTab, page, orderBy);
        //5.查询活动号
        List<Long> activityIds = new ArrayList<>();
        // Groups activity rows by notification number; rows without an activity id are ignored, so
        // a notification whose rows all lack one never gets an activity list.
        Map<String, List<ActivityInfoVO>> mapActivity = new HashMap<>();
        // A set, so a supplier that appears on several rows of the page is requested only once in
        // the supplier lookup.
        Set<Long> supplierNos = new HashSet<>();
        List<String> notifitionList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(notificationInfoTabVOS)) {
            // These entities carry only the notification number and serve purely as keys for the
            // activity query.
            List<BillNotificationInfo> billNotificationInfoList = new ArrayList<>();
            for (NotificationInfoTabVO vo : notificationInfoTabVOS) {
                BillNotificationInfo tmp = new BillNotificationInfo();
                tmp.setNotificationNo(vo.getNotificationNo());
                billNotificationInfoList.add(tmp);
                supplierNos.add(vo.getSupplierNo());
                notifitionList.add(vo.getNotificationNo());
            }
            List<ActivityInfoVO> activityList = billNotificationInfoMapper.getEmployeeListActivity(billNotificationInfoList);
            if (!CollectionUtils.isEmpty(activityList)) {
                activityList.forEach(item -> {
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
        // 查询活动
        Map<Long, String> activityMap = new HashMap<>();
        // The id list is not de-duplicated, so an activity shared by several notifications is sent
        // more than once; the resulting map keeps one code per activity id.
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
        // 查询供应商名称
        Map<Long, String> supplierMap = new HashMap<>();
        // Issued with whatever supplier ids the page produced, including an empty list when the
        // page had no rows. Results fill an id-to-name map used only for rows whose own supplier
        // name is empty.
        UmcQrySupplierInfoListAbilityReqBO umcQrySupplierInfoListAbilityReqBO = new UmcQrySupplierInfoListAbilityReqBO();
        umcQrySupplierInfoListAbilityReqBO.setPageNo(-1);
        umcQrySupplierInfoListAbilityReqBO.setPageSize(-1);
        umcQrySupplierInfoListAbilityReqBO.setSupplierIds(new ArrayList<>(supplierNos));
        UmcQrySupplierInfoListAbilityRspBO umcQrySupplierInfoListAbilityRspBO = umcQrySupplierInfoListAbilityService.qrySupplierInfoList(umcQrySupplierInfoListAbilityReqBO);
        if (umcQrySupplierInfoListAbilityRspBO != null && !CollectionUtils.isEmpty(umcQrySupplierInfoListAbilityRspBO.getRows())) {
            for (UmcSupplierInfoBO umcSupplierInfoBO : umcQrySupplierInfoListAbilityRspBO.getRows()) {
                supplierMap.put(umcSupplierInfoBO.getSupplierId(), umcSupplierInfoBO.getSupplierName());
            }
        }
        //查询发票信息
        Map<String, List<InvoiceAttchVO>> invoiceMap = new HashMap<>();
        List<CancelApplyInfoBO> cancelApplyInfoList = new ArrayList<>();
        //取消申请记录条数
        Map<String, Integer> cancelApplyNumMap = new HashMap<>();
        // Invoices and cancel records are fetched only when the page has rows, keyed by the page's
        // notification numbers.
        if (!CollectionUtils.isEmpty(notifitionList)) {
            List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNoList(notifitionList);
            if (!CollectionUtils.isEmpty(invoices)) {
                // Invoices are grouped into a list per notification number in query order. A null
                // electronic invoice name or URL is stored as an empty string, while invoice code
                // and number are copied as they are.
                for (PayInvoiceInfo invoice : invoices) {
                    if (invoiceMap.containsKey(invoice.getNotificationNo())) {
                        InvoiceAttchVO voattch = new InvoiceAttchVO();
                        voattch.setInvoiceCode(invoice.getInvoiceCode());
                        voattch.setInvoiceNo(invoice.getInvoiceNo());
                        voattch.setElectronicInvoiceName(null == invoice.getElectronicInvoiceName() ? "" : invoice.getElectronicInvoiceName());
                        voattch.setElectronicInvoiceUrl(null == invoice.getElectronicInvoiceUrl() ? "" : invoice.getElectronicInvoiceUrl());
                        invoiceMap.get(invoice.getNotificationNo()).add(voattch);
                    } else {
                        List<InvoiceAttchVO> attchVOList = new ArrayList<>();
                        InvoiceAttchVO voattch = new InvoiceAttchVO();
                        voattch.setInvoiceCode(invoice.getInvoiceCode());
                        voattch.setInvoiceNo(invoice.getInvoiceNo());
                        voattch.setElectronicInvoiceName(null == invoice.getElectronicInvoiceName() ? "" : invoice.getElectronicInvoiceName());
                        voattch.setElectronicInvoiceUrl(null == invoice.getElectronicInvoiceUrl() ? "" : invoice.getElectronicInvoiceUrl());
                        attchVOList.add(voattch);
                        invoiceMap.put(invoice.getNotificationNo(), attchVOList);
                    }
                }
            }

            //查询取消申请记录
            cancelApplyInfoList = cancelApplyInfoMapper.selectByNotifyNoList(notifitionList);
            //获取申请记录分组条数
            List<CancelApplyInfoBO> cancelApplyInfoBOS = cancelApplyInfoMapper.queryCountByApplyNo(notifitionList);
            // Only the presence of a notification's apply number in this grouped result matters
            // below: it marks the row with cancel flag "1".
            if (!CollectionUtils.isEmpty(cancelApplyInfoBOS)) {
                for (CancelApplyInfoBO bo : cancelApplyInfoBOS) {
                    cancelApplyNumMap.put(bo.getApplyNo(), bo.getQxNum());
                }
            }
        }
        //设置返回值
        for (NotificationInfoTabVO notifyInfo : notificationInfoTabVOS) {
            // A status that the enum does not recognise is shown as its raw code instead of a
            // description.
            NotificationInvoiceStatus notifInvoiceEnum = NotificationInvoiceStatus.getInstance(notifyInfo.getInvoiceStatus());
            if (notifInvoiceEnum != null) {
                notifyInfo.setInvoiceStatusStr(enumsService.getDescr(notifInvoiceEnum));
            } else {
                notifyInfo.setInvoiceStatusStr(notifyInfo.getInvoiceStatus());
            }
            InvoiceType invoiceTypeEnum = InvoiceType.getInstance(notifyInfo.getInvoiceType());
            notifyInfo.setInvoiceTypeStr(enumsService.getDescr(invoiceTypeEnum));
            //根据开票单来源字段设置开票单来源
            if (!StringUtils.isEmpty(notifyInfo.getSource())) {
                Source source = Source.getInstance(notifyInfo.getSource());
                notifyInfo.setSourceDescr(enumsService.getDescr(source));
            }
            //供应商名称空，则查询
            if (StringUtils.isEmpty(notifyInfo.getSupplierName())) {
                if (notifyInfo.getSupplierNo() != null && supplierMap.containsKey(notifyInfo.getSupplierNo())) {
                    notifyInfo.setSupplierName(supplierMap.get(notifyInfo.getSupplierNo()));
                }
            }
            // The activity codes are written into the grouped ActivityInfoVO objects in place, and
            // that same list is then attached to the row. Ids the activity service did not return
            // keep their code unset.
            if (mapActivity.containsKey(notifyInfo.getNotificationNo())) {
                mapActivity.get(notifyInfo.getNotificationNo()).forEach(item -> {
                    if (activityMap.containsKey(item.getActivityId())) {
                        item.setActivityCode(activityMap.get(item.getActivityId()));
                    }
                });
                notifyInfo.setActivityList(mapActivity.get(notifyInfo.getNotificationNo()));
            }
            //设置发票
            if (invoiceMap.containsKey(notifyInfo.getNotificationNo())) {
                notifyInfo.setInvoiceList(invoiceMap.get(notifyInfo.getNotificationNo()));
            }
            // This is a linear scan of all cancel records for every row, and later matches
            // overwrite earlier ones. A notification with several cancel records therefore ends up
            // holding the last one in query order.
            if (!CollectionUtils.isEmpty(cancelApplyInfoList)) {
                for (CancelApplyInfoBO cancelInfo : cancelApplyInfoList) {
                    if (cancelInfo.getApplyNo().equals(notifyInfo.getNotificationNo())) {
                        notifyInfo.setCancelApplyInfo(cancelInfo);
                    }
                }
            }
            if (cancelApplyNumMap.containsKey(notifyInfo.getNotificationNo())) {
                notifyInfo.setCancelApplyFlag("1");
            }
        }
        //获取状态
        //通过count接口，获取所有的tabs，如果tabs没有，则返回空
        if (!CollectionUtils.isEmpty(reqBO.getTabIdList())) {
            //查询
            billNotificationInfoTab.setInvoiceStatusList(null);
            // The status filter is cleared so that the grouped count covers every status under the
            // same remaining filters; the tab totals are then summed from these per-status counts.
            List<NotificationStatusCountVO> notificationStatusCountVOS = billNotificationInfoMapper.selectForEmployeePageAndTabCount(billNotificationInfoTab);
            Map<String, Integer> notificationStatusCountMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(notificationStatusCountVOS)) {
                // toMap requires each status to appear once in the count result, since a repeated
                // key makes the collector throw.
                notificationStatusCountMap = notificationStatusCountVOS.stream().collect(Collectors.toMap(NotificationStatusCountVO::getNotificationStatus, NotificationStatusCountVO::getNum));
            }
            Map<String, ConfTabStatePO> tabInfoMap = getStateListOfConfTabAtomService.getStateList(reqBO.getTabIdList());
            // The per-tab totals come from the configured status lists. The follow-up call then
            // adds or replaces the "1001" entry with a purchase-order count, so that tab never
            // reflects notification counts.
            Map<String, BusiTabNumbersQryBO> tabCountMap = transOrderTabInfo(notificationStatusCountMap, tabInfoMap);
            //获取采购员待确认订单数量
            qryZcEmployeeOrderCount("1001", tabCountMap, tabInfoMap, reqBO);
            // The list is taken from a HashMap, so the tab order in the response follows hash
            // iteration and not the order of the requested tab ids.
            rspBO.setTabCountList(tabCountMap.values().stream().collect(Collectors.toList()));
        }
        rspBO.setTabId(reqBO.getTabId());
        rspBO.setRows(notificationInfoTabVOS);
        // The total count and the page count come from the Page after the paged select, and the
        // page number echoes the corrected value, never one below 1.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询开票通知列表成功");
        return rspBO;
    }

    /**
     * Counts purchase orders rather than notifications for the given tab, using that tab's
     * configured status list as the order-status filter, and stores the result under the tabId
     * argument. tabInfoMap must contain tabId, because its entry is read here without a check.
     */
    private void qryZcEmployeeOrderCount(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, BusiQryEmployeeNotificationInfoListReqBO reqBO) {
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        payPurchaseOrderInfoVO.setActivityId(reqBO.getActivityId());
        payPurchaseOrderInfoVO.setActivityIds(reqBO.getActivityIds());
        // The company id filters by purchaser number for flag "1", by operating unit for flag "0",
        // and is not applied at all for any other flag value.
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
        } else if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            payPurchaseOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
        }
        payPurchaseOrderInfoVO.setBusiModel("1");
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        payPurchaseOrderInfoVO.setNoAgreeOrderCategory("1");
        // The purchaser filter is applied only when a ticket user is known; this includes the
        // value defaulted from the "purchaser" settlement model in the main method.
        if (reqBO.getTicketUserId() != null) {
            payPurchaseOrderInfoVO.setPurchaserId(reqBO.getTicketUserId());
        }
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseEmployeeCount(payPurchaseOrderInfoVO);
        //转化为对象
        BusiTabNumbersQryBO supOrdList1001TabsNumberQueryBO = new BusiTabNumbersQryBO();
        // The stored entry takes its id and name from the tab config, while the map key is the
        // tabId argument; both are "1001" for the only call shown.
        supOrdList1001TabsNumberQueryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        supOrdList1001TabsNumberQueryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        supOrdList1001TabsNumberQueryBO.setTabsCount(orderCount);
        tabCountMap.put(tabId, supOrdList1001TabsNumberQueryBO);
    }

    /**
     * Builds one count entry per configured tab, skipping the tab keyed "0", keyed by the tab id
     * held in its config. Each total is the sum of the counts of that tab's statuses, and statuses
     * with no count add nothing. For example, statuses ["10","20"] against counts {"10":3, "30":5}
     * give 3.
     */
    private Map<String, BusiTabNumbersQryBO> transOrderTabInfo(Map<String, Integer> notificationStatusCountMap, Map<String, ConfTabStatePO> tabInfoMap) {
        Map<String, BusiTabNumbersQryBO> tabCountMap = new HashMap<>();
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
                    //这一步可能会为null
                    Integer tabMapCounts = notificationStatusCountMap.get(String.valueOf(statue));
                    if (tabMapCounts != null) {
                        tabsCount += tabMapCounts;
                    }
                }
                tabsNumberQueryBO.setTabsCount(tabsCount);
                // Entries are keyed by the config's own tab id rather than the map key, so a
                // config whose tab id differs from its key lands under that id.
                tabCountMap.put(tabOrdStatePO.getTabId(), tabsNumberQueryBO);
            }
        }
        return tabCountMap;
    }
}
