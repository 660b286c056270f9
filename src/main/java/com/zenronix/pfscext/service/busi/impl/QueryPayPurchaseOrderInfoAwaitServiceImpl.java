/*
 * Serves a paged query of purchase orders awaiting a payment request, shaped by the caller's role
 * in isProfessionalOrgExt, and enriches each row with inspection items, project account names,
 * activity codes and reject reasons. The request is first folded into one PayPurchaseOrderInfoVO
 * filter. That same object drives the page query, the amount sum and three reconciliation counts,
 * so its reconciliationStatus is overwritten between calls. When tab ids are supplied, tab badge
 * counts come from the bill notification mapper, summed per tab by transOrderTabInfo over each
 * tab's status list. The three per-role count helpers build their own filters and write into a
 * caller-supplied tab map.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoAwaitService;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoAwaitReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.PayItemInfoExtVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.NotificationRejectOrderInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.bo.BillNotificationInfoTab;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.NotificationRejectOrderInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.NotificationStatusCountVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderSumVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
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
 * @className QueryPayPurchaseOrderInfoAwaitServiceImpl
 * @description 商品购买单待请款查询服务
 */
@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoAwaitService")
public class QueryPayPurchaseOrderInfoAwaitServiceImpl implements QueryPayPurchaseOrderInfoAwaitService {

    private static final Logger logger = LoggerFactory.getLogger(QueryPayPurchaseOrderInfoAwaitServiceImpl.class);

    /**
     * Runs the paged order query, the amount sum, the reconciliation counts and the per-tab order
     * count used by the count helpers.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Loads inspection line items for a whole batch of inspection ids in one call.
     */
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    /**
     * Resolves a single tab id to its comma-separated status codes when no handUpStatus is given.
     */
    @Autowired
    private ConfTabStateMapper confTabStateMapper;

    /**
     * Returns one count per notification status, used to fill the tab badges.
     */
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    /**
     * Maps the requested tab ids to their tab configuration, keyed by tab id string, including
     * each tab's status list.
     */
    @Autowired
    private GetStateListOfConfTabAtomService getStateListOfConfTabAtomService;

    /**
     * Turns project account ids into account names for display.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    /**
     * Turns activity ids into activity codes for display.
     */
    @Autowired
    private ActQryActiveListAbilityService actQryActiveListAbilityService;

    /**
     * Fetches organization detail whose extJson carries the settleModel that decides the ticket
     * user filter.
     */
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    /**
     * Supplies reject reasons by order code for orders in the auto-hang-up status.
     */
    @Autowired
    private NotificationRejectOrderInfoMapper notificationRejectOrderInfoMapper;

    /**
     * Needs companyId and isProfessionalOrgExt, otherwise throws error 0001. Export mode (isExport
     * "1") skips item loading, totals and tab counts and returns only rows and paging. Paging
     * totals in the response are read from the Page after the mapper has filled it.
     */
    @Override
    @PostMapping(value = "querySettlementListPage")
    public QueryPayPurchaseOrderInfoRspBO querySettlementListPage(@RequestBody QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {
        // 打印入参
        if (logger.isDebugEnabled()) {
            // The debug guard keeps the request's toString from being built when debug logging is
            // off.
            logger.debug("分签结算待发起查询业务服务入参：" + reqBO.toString());
        }

        // 参数校验
        if (null == reqBO.getCompanyId()) {
            throw new PfscExtBusinessException("0001", "分签结算待发起查询业务服务-运营商编号[companyId]不能为空");
        }
        // Any other non-empty value passes this check and matches no role branch below, so only
        // the shared filters apply.
        if (StringUtils.isEmpty(reqBO.getIsProfessionalOrgExt())) {
            throw new PfscExtBusinessException("0001", "统签结算待发起查询业务服务-编号[isProfessionalOrgExt]不能为空");
        }
        QueryPayPurchaseOrderInfoRspBO rspBO = new QueryPayPurchaseOrderInfoRspBO();

        //isProfessionalOrgExt:{运营商管理员：0，采购中心：1，供应商:2}
        String isProfessionalOrgExt = reqBO.getIsProfessionalOrgExt();
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        if (!StringUtils.isEmpty(reqBO.getSupplierNo())) {
            // Long.valueOf throws NumberFormatException on a non-numeric supplier number, which
            // aborts the request.
            vo.setSupplierNo(Long.valueOf(reqBO.getSupplierNo()));
        }
        if (!StringUtils.isEmpty(reqBO.getPurchaseNo())) {
            // This purchaseNo can be replaced below: the purchase center branch always overwrites
            // it with companyId.
            vo.setPurchaseNo(Long.valueOf(reqBO.getPurchaseNo()));
        }

        if (!StringUtils.isEmpty(reqBO.getActivityId())) {
            vo.setActivityId(Long.parseLong(reqBO.getActivityId()));
        }
        //0：运营商管理员标识
        Long excludeOrg = null;
        // Operator admin: busiModel falls back to the trade model code when the request gives
        // none, and orders are scoped to the operator unit.
        if ("0".equals(isProfessionalOrgExt)) {
            //交易模式
            if (StringUtils.isEmpty(reqBO.getBusiModel())) {
                vo.setBusiModel(BusiModel.TRADE_MODEL.getCode());
            } else {
                vo.setBusiModel(reqBO.getBusiModel());
            }
            vo.setOperUnitNo(reqBO.getCompanyId());
            if (StringUtils.isNotEmpty(reqBO.getPurchaseNo())) {
                vo.setPurchaseNo(Long.valueOf(reqBO.getPurchaseNo()));
            } else {
                // excludeOrg is set to companyId only when no purchaseNo was given; with a
                // purchaseNo it stays null.
                excludeOrg = reqBO.getCompanyId();
            }
            vo.setExcludeOrg(excludeOrg);
            //1：采购中心标识
        } else if ("1".equals(isProfessionalOrgExt)) {
            //采购中心的运营商编号为现在的采购中心，设置采购运营商编号
            vo.setPurchaseNo(reqBO.getCompanyId());
            // Purchase center: companyId replaces any requested purchaseNo and the business model
            // is forced to match-up, whatever busiModel the request carries.
            vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
            if (StringUtils.isNotEmpty(reqBO.getPurchaserId())) {
                vo.setPurchaserId(Long.valueOf(reqBO.getPurchaserId()));
            }
            //2：供应商标识
        } else if ("2".equals(isProfessionalOrgExt) && reqBO.getIsInstead()) {
            // Supplier acting with isInstead is forced to the match-up model; the plain supplier
            // branch below leaves busiModel unset. purchaserId is cleared in both, so supplier
            // queries never filter by purchaser.
            vo.setSupplierNo(reqBO.getSupId());
            vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
            vo.setPurchaserId(null);
        } else if ("2".equals(isProfessionalOrgExt)) {
            vo.setSupplierNo(reqBO.getSupId());
            vo.setPurchaserId(null);
        }


        if (!StringUtils.isEmpty(reqBO.getPurchaseProjectId())) {
            vo.setPurchaseProjectId(Long.valueOf(reqBO.getPurchaseProjectId()));
        }
        // 处理状态编码
        List<String> orderStatusCodes = Lists.newArrayList();
        // Precedence is handUpStatus, then the tab's configured statuses, then the four default
        // awaiting statuses; only one source is used.
        if (!StringUtils.isEmpty(reqBO.getHandUpStatus())) { //标签单独设置handUpStatus参数
            orderStatusCodes.add(reqBO.getHandUpStatus());
        } else if (!StringUtils.isEmpty(reqBO.getTabId())) {
            // The tab's statusCode is split on commas, so "10,20" yields the two codes "10" and
            // "20".
            ConfTabStatePO confTabStatePO = confTabStateMapper.selectByTabId(Integer.valueOf(reqBO.getTabId()));
            Collections.addAll(orderStatusCodes, confTabStatePO.getStatusCode().split(","));
        } else {  //默认查询待发起订单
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
        vo.setSupplierNoList(reqBO.getSupplierNoList()); //供应商编号
        vo.setActivityIdList(reqBO.getActivityIdList());//活动id
        vo.setPurchaseNoList(reqBO.getPurchaseNoList()); //采购中心编号
        vo.setSourceList(reqBO.getSourceList()); // 生成来源
        vo.setProjectIdList(reqBO.getProjectIdList());
        vo.setCombinationQuery(reqBO.getCombinationQuery());
        if (!StringUtils.isEmpty(reqBO.getInspectionId())) {
            vo.setInspectionId(Long.valueOf(reqBO.getInspectionId()));
        }
        //采购员姓名
        vo.setPurchaserName(reqBO.getPurchaserName());
        //订单来源
        vo.setSource(reqBO.getSource());
        //对账状态
        vo.setReconciliationStatus(reqBO.getReconciliationStatus());

        // 表格点击排序
        String orderBy;
        // Sorting applies only when both sortName and sortOrder are non-empty. Each is checked by
        // sqlValidate, and a true result for either throws error 18000. Otherwise they are joined
        // as "name order" into the order-by text.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName())||AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())){
                logger.error("您发送请求的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        } else {
            // The default order is newest order id first.
            orderBy = " a.ORDER_ID DESC";
        }
        vo.setOrderBy(orderBy);
        // 设置不查询冗余表
        vo.setNoRedundancy("1");

        logger.debug("分签结算待发起查询入参：" + vo.toString());

        // Page number below 1 becomes 1 and page size below 1 becomes 10. For example, pageNo 0
        // with pageSize -5 gives page 1 of size 10.
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(), reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());
        List<PayPurchaseOrderInfoBO> boList = new LinkedList<>();

        // 查询采购单
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getPurchaseOrderListPage(vo, page);

        // 转换及关联查询活动信息、方案信息等用到的id结合
        List<Long> activityIds = new ArrayList<>();
        List<Long> inspectionIds = new ArrayList<>();
        List<Long> accountIds = new ArrayList<>();
        List<String> orderCodeList = new ArrayList<>();
        // With no orders on this page, all enrichment is skipped and rows stay empty, but the
        // non-export totals below still run on the full filter.
        if (!CollectionUtils.isEmpty(payPurchaseOrderInfoPOs)) {
            // 循环取出验收id 方案账号id活动账号id
            payPurchaseOrderInfoPOs.forEach(payPurOrderInfo -> {
                // Ids are gathered once per order without de-duplication and drive the batch
                // lookups that follow.
                inspectionIds.add(payPurOrderInfo.getInspectionId());
                accountIds.add(payPurOrderInfo.getPurchaseProjectId());
                activityIds.add(payPurOrderInfo.getActivityId());
                // Only auto-hung-up orders need a reject reason, so only their codes are collected
                // for that lookup.
                if (payPurOrderInfo.getOrderStatus().equals(OrderStatus.AUTO_HANG_UP.getCode())) {
                    orderCodeList.add(payPurOrderInfo.getPurchaseOrderCode());
                }
            });
            // 验收明细
            Map<Long, List<PayItemInfoExtVO>> itemMap = new HashMap<>();
            // 方案账号列表
            Map<Long, String> accountMap = new HashMap<>();

            // 非导出时查询验收明细
            if(!CollectionUtils.isEmpty(inspectionIds)&&!"1".equals(reqBO.getIsExport())){
                // One batch query covers all inspections on the page; the items are then grouped
                // by inspection id into itemMap.
                List<PayItemInfo> payItemInfos = payItemInfoMapper.selectByInspectionIds(inspectionIds);
                if (!CollectionUtils.isEmpty(payItemInfos)) {
                    for(PayItemInfo payItemInfo:payItemInfos){
                        PayItemInfoExtVO sinleItemVO = new PayItemInfoExtVO();
                        // After the bean copy, seq is set as a string and quantities lose trailing
                        // zeros. For example, 2.500 becomes 2.5, and 10.00 becomes 1E+1.
                        BeanUtils.copyProperties(payItemInfo, sinleItemVO);
                        // 序号转为字符串
                        sinleItemVO.setSeq(FscCommonUtils.long2String(payItemInfo.getSeq()));
                        // 去除尾数的无效零
                        sinleItemVO.setQuantity(null==payItemInfo.getQuantity()?null:payItemInfo.getQuantity().stripTrailingZeros());
                        sinleItemVO.setQuantitySale(null==payItemInfo.getQuantitySale()?null:payItemInfo.getQuantitySale().stripTrailingZeros());
                        // The first item of an inspection creates its list; later items for the
                        // same inspection are appended to it.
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
            if(!CollectionUtils.isEmpty(accountIds)){
                // 查询方案账号
                UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(accountIds);
                // The account service response is read without a null check; its rows fill
                // accountMap by account id.
                UmcQryEnterpriseAccountListNoPageAbilityRspBO umcQryEnterpriseAccountListNoPageAbilityRspBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                if(!CollectionUtils.isEmpty(umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows())){
                    umcQryEnterpriseAccountListNoPageAbilityRspBO.getRows().forEach(umcEnterpriseAccountAbilityBO -> accountMap.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName()));
                }
            }
            //调用活动查询接口
            Map<Long, String> activityMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(activityIds)){
                ActQryActiveListAbilityReqBO actQryActiveListAbilityReqBO = new ActQryActiveListAbilityReqBO();
                actQryActiveListAbilityReqBO.setActiveIds(activityIds);
                ActQryActiveListAbilityRspBO actQryActiveListAbilityRspBO = actQryActiveListAbilityService.qryActiveList(actQryActiveListAbilityReqBO);
                // A null activity response or empty rows leaves activityMap empty, and no activity
                // codes are set.
                if (actQryActiveListAbilityRspBO != null && !CollectionUtils.isEmpty(actQryActiveListAbilityRspBO.getRows())){
                    for(ActivitiesBO activitiesBO : actQryActiveListAbilityRspBO.getRows()){
                        activityMap.put(activitiesBO.getActiveId(),activitiesBO.getActiveCode());
                    }
                }
            }

            Map<String, String> rejectMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(orderCodeList)){
                List<NotificationRejectOrderInfo> rejectOrderInfoList = notificationRejectOrderInfoMapper.selectRejectReason(orderCodeList);
                for (NotificationRejectOrderInfo notificationRejectOrderInfo : rejectOrderInfoList){
                    // Null reasons are skipped. If an order code appears twice, the later reason
                    // overwrites the earlier one.
                    if (notificationRejectOrderInfo.getRejectReason() != null)
                    rejectMap.put(notificationRejectOrderInfo.getOrderCode(),notificationRejectOrderInfo.getRejectReason());
                }
            }

            for (PayPurchaseOrderInfo singlePO : payPurchaseOrderInfoPOs) {
                PayPurchaseOrderInfoBO singleBO = new PayPurchaseOrderInfoBO();
                // The bean copy fills matching fields, then the three id fields are set explicitly
                // as strings from the PO's values.
                BeanUtils.copyProperties(singlePO, singleBO);
                singleBO.setParentOrderId(FscCommonUtils.long2String(singlePO.getParentOrderId()));
                singleBO.setOrderId(FscCommonUtils.long2String(singlePO.getOrderId()));
                singleBO.setInspectionId(FscCommonUtils.long2String(singlePO.getInspectionId()));
                if(!"1".equals(reqBO.getIsExport())){
                    // In export mode itemInfos is not set from itemMap, since no items were
                    // loaded.
                    singleBO.setItemInfos(itemMap.get(singlePO.getInspectionId()));
                }
                // An account id not returned by the account service gives a null project name.
                singleBO.setPurchaseProjectName(accountMap.get(singlePO.getPurchaseProjectId()));

                // Status codes are turned into display text through the enum lookups.
                singleBO.setOrderStatusStr(OrderStatus.getInstance(singlePO.getOrderStatus()).getDescr());
                singleBO.setReconciliationStatusStr(ReconciliationStatus.getInstance(singlePO.getReconciliationStatus()).getDescr());
                if (StringUtils.isNotEmpty(singlePO.getPayType())) {
                    singleBO.setPayTypeStr(SaleOrderPayType.desc(singlePO.getPayType()));
                }
                // The reject reason is attached only to auto-hung-up orders; an order code absent
                // from rejectMap gets null.
                if (rejectMap.size()>0 && singleBO.getOrderStatus().equals(OrderStatus.AUTO_HANG_UP.getCode())){
                    singleBO.setRejectReason(rejectMap.get(singleBO.getPurchaseOrderCode()));
                }
                // The settle model label comes from the request, so every row gets the same label;
                // any other value leaves it unset.
                if ("purchaser".equals(reqBO.getSettleModel())) {
                    singleBO.setPayModelStr("采购员模式");
                } else if ("settle".equals(reqBO.getSettleModel())) {
                    singleBO.setPayModelStr("结算员模式");
                }
                if (StringUtils.isNotEmpty(singlePO.getSource())) {
                    singleBO.setSourceDescr(Source.getInstance(singlePO.getSource()).getDescr());
                }
                singleBO.setRecvName(singlePO.getRecvName());
                if (StringUtils.isNotEmpty(singlePO.getPayStatus())) {
                    singleBO.setPayStatusStr(PayResultStatus.getInstance(singlePO.getPayStatus()).getCodeDescr());
                }
                // The activity code is set only when the row has an activity id that the activity
                // service returned.
                if(singlePO.getActivityId() != null && activityMap.containsKey(singlePO.getActivityId())){
                    singleBO.setActivityCode(activityMap.get(singlePO.getActivityId()));
                }
                boList.add(singleBO);
            }
        }

        // The sum and counts use the whole filter, not just the current page.
        if (!"1".equals(reqBO.getIsExport())){//非导出逻辑
            // 已销售订单金额统计
            PayPurchaseOrderSumVO sumVO = payPurchaseOrderInfoMapper.sumPurchaseOrderInfo(vo);
            if (null != sumVO) {//非空判断
                rspBO.setTotalAmt(sumVO.getOrderAmtCount());
            }

            // 统计待发起对账状态订单数
            vo.setReconciliationStatus("1");
            Integer reconOkCount = payPurchaseOrderInfoMapper.sumPurchaseOrderByReconciliation(vo);
            if(null != reconOkCount){ rspBO.setReconOkCount(reconOkCount); }
            vo.setReconciliationStatus("2");
            Integer reconDiffCount = payPurchaseOrderInfoMapper.sumPurchaseOrderByReconciliation(vo);
            if(null != reconDiffCount) { rspBO.setReconDiffCount(reconDiffCount);}
            vo.setReconciliationStatus("0");
            Integer reconFailCount = payPurchaseOrderInfoMapper.sumPurchaseOrderByReconciliation(vo);
            if(null != reconFailCount) { rspBO.setReconFailCount(reconFailCount);}

            // 查询订单待发起tab条数
            if(!CollectionUtils.isEmpty(reqBO.getTabIdList())){
                // The tab count filter is built from the role alone, independent of the order
                // filter above.
                BillNotificationInfoTab billNotificationInfoTab = new BillNotificationInfoTab();
                // 运营商标识为1或0时按运营商查询
                if ("1".equals(reqBO.getIsProfessionalOrgExt()) || "0".equals(reqBO.getIsProfessionalOrgExt())) {
                    billNotificationInfoTab.setOperUnitNo(reqBO.getCompanyId());
                    // 本月查询标记设置
                    if ("0".equals(reqBO.getIsProfessionalOrgExt()) && !StringUtils.isEmpty(reqBO.getFlag())) {
                        billNotificationInfoTab.setQryFlag(reqBO.getFlag());
                    }
                }
                // 供应商标识为2时按供应商编号查询
                else if ("2".equals(reqBO.getIsProfessionalOrgExt())) {
                    billNotificationInfoTab.setSupplierNo(reqBO.getSupId());
                }
                // 针对采购/结算员模式需设置ticketUserId
                Long purchaserId = null;
                // For a purchase center, the organization's extJson settleModel decides the ticket
                // user. "purchaser" limits counts to the requesting userId; any other value leaves
                // it null, so counts are not narrowed by user.
                if("1".equals(reqBO.getIsProfessionalOrgExt())){
                    //根据物理机构id查询机构详细信息
                    UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                    umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
                    UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                    // "0000" is taken as the success code; only then is the organization's extJson
                    // read.
                    if("0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null!=umcZhEnterpriseOrgDetailAbilityRspBO && null!=umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()){
                        String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
                        if(null!=extJson && !"".equals(extJson)){
                            // extJson is parsed as a JSON object, and only its settleModel key is
                            // read.
                            JSONObject json = JSON.parseObject(extJson);
                            String settleModel = json.getString("settleModel");
                            if("purchaser".equals(settleModel)){//采购员模式
                                purchaserId = reqBO.getUserId();//采购员id
                            }
                        }
                    }
                    //若采购员未设置结算模式/采购员模式时，则取ticketUserId，否则，按照采购员id查询
                    if(billNotificationInfoTab.getTicketUserId()==null){
                        billNotificationInfoTab.setTicketUserId(purchaserId);
                    }
                }
                // 查询各状态订单数
                List<NotificationStatusCountVO> notificationStatusCountVOS = billNotificationInfoMapper.selectForPageAndTabCount(billNotificationInfoTab);
                // 转map便于使用
                Map<String, Integer> notificationStatusCountMap = new HashMap<>();
                if (!CollectionUtils.isEmpty(notificationStatusCountVOS)) {
                    // toMap throws IllegalStateException on duplicate keys, so the mapper must
                    // return at most one row per notification status.
                    notificationStatusCountMap = notificationStatusCountVOS.stream()
                            .collect(Collectors.toMap(NotificationStatusCountVO::getNotificationStatus, NotificationStatusCountVO::getNum));
                }
                // 查询标签数据
                Map<String, ConfTabStatePO> tabInfoMap = getStateListOfConfTabAtomService.getStateList(reqBO.getTabIdList());
                // 转成封装后的标签数据
                Map<String, BusiTabNumbersQryBO> tabCountMap = transOrderTabInfo(notificationStatusCountMap, tabInfoMap);
                // The tab list order follows HashMap iteration and has no defined order.
                List<BusiTabNumbersQryBO> tabCountList = tabCountMap.values().stream().collect(Collectors.toList());
                for (BusiTabNumbersQryBO numbersQryBO : tabCountList){
                    // The selected tab's count is replaced with the sum of the three
                    // reconciliation counts from the order table, not the notification count. Tab
                    // "0" is never in the list, so selecting it changes nothing.
                    if (numbersQryBO.getTabId().equals(reqBO.getTabId())){
                        numbersQryBO.setTabsCount(reconOkCount + reconDiffCount + reconFailCount);
                    }
                }
                rspBO.setTabCountList(tabCountList);
            }
        }
        // Paging fields are read from the Page that the paged mapper query filled.
        rspBO.setTabId(reqBO.getTabId());
        rspBO.setRows(boList); // 采购单信息
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }


    /**
     * 获取标签数据
     *
     * @param notificationStatusCountMap 各标签状态的数据
     * @param tabInfoMap                 标签信息
     * @return 封装好的标签数据
     */
    private Map<String, BusiTabNumbersQryBO> transOrderTabInfo(Map<String, Integer> notificationStatusCountMap,
                                                               Map<String, ConfTabStatePO> tabInfoMap) {
        // Builds one badge per configured tab except key "0", the "all" tab. Each badge count is
        // the sum of its statuses' notification counts, and a status with no count adds zero. For
        // example, statuses "10" and "20" with counts {"10":3} give a badge of 3.
        Map<String, BusiTabNumbersQryBO> tabCountMap = new HashMap<>();
        Iterator<Map.Entry<String, ConfTabStatePO>> iterator = tabInfoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ConfTabStatePO> next = iterator.next();
            //全部的时候不加统计数量，tabId=0为全部标签的id
            if (!next.getKey().equals("0")) {
                ConfTabStatePO tabOrdStatePO = next.getValue();
                BusiTabNumbersQryBO tabsNumberQueryBO = new BusiTabNumbersQryBO();
                tabsNumberQueryBO.setTabId(tabOrdStatePO.getTabId());
                tabsNumberQueryBO.setTabName(tabOrdStatePO.getTabName());
                int tabsCount = 0;
                for (String statue : tabOrdStatePO.getStatueList()) {
                    //取对应标签状态的数量
                    Integer tabMapCounts = notificationStatusCountMap.get(String.valueOf(statue));
                    if (tabMapCounts != null) {
                        tabsCount += tabMapCounts;
                    }
                }
                tabsNumberQueryBO.setTabsCount(tabsCount);
                // The entry is keyed by the tab's own tabId rather than the map key it was read
                // from.
                tabCountMap.put(tabOrdStatePO.getTabId(), tabsNumberQueryBO);
            }
        }
        return tabCountMap;
    }


    /**
     * 统计范签用户待发起标签
     *
     * @param tabId
     * @param tabCountMap
     * @param tabInfoMap
     * @param reqBO
     */
    private void qryPurchaseCountOfFq(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {
        // Counts purchase center orders with purchaseNo set to companyId and busiModel "1" in the
        // tab's statuses. tabId must be present in tabInfoMap, or the get below throws
        // NullPointerException. Any earlier entry for tabId in tabCountMap is replaced.
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        payPurchaseOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
        payPurchaseOrderInfoVO.setBusiModel("1");
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        //设置各标签订单总数
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);
        tabCountMap.put(tabId, busiTabNumbersQryBO);
    }

    /**
     * 统计运营商用户待发起标签
     *
     * @param tabId
     * @param tabCountMap
     * @param tabInfoMap
     * @param reqBO
     */
    private void qryYyNotifyOrderCount(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {
        // Counts operator orders by operUnitNo equal to companyId with busiModel "0" in the tab's
        // statuses. It has the same tabId precondition and replaces any earlier entry for tabId.
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        payPurchaseOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
        payPurchaseOrderInfoVO.setBusiModel("0");
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        //设置各标签订单总数
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);
        tabCountMap.put(tabId, busiTabNumbersQryBO);
    }

    /**
     * 统计供应商用户待发起标签
     *
     * @param tabId
     * @param tabCountMap
     * @param tabInfoMap
     * @param reqBO
     */
    private void qrySupplierOrderCount(String tabId, Map<String, BusiTabNumbersQryBO> tabCountMap, Map<String, ConfTabStatePO> tabInfoMap, QueryPayPurchaseOrderInfoAwaitReqBO reqBO) {
        //查询供应商各标签数量
        PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        // Supplier counts filter by supId and the tab's statuses only, with no business model
        // filter, unlike the other two helpers.
        payPurchaseOrderInfoVO.setSupplierNo(reqBO.getSupId());
        payPurchaseOrderInfoVO.setOrderStatusCodes(tabInfoMap.get(tabId).getStatueList());
        Integer orderCount = payPurchaseOrderInfoMapper.getPurchaseChCount(payPurchaseOrderInfoVO);
        //设置各标签订单总数
        BusiTabNumbersQryBO busiTabNumbersQryBO = new BusiTabNumbersQryBO();
        busiTabNumbersQryBO.setTabId(tabInfoMap.get(tabId).getTabId());
        busiTabNumbersQryBO.setTabName(tabInfoMap.get(tabId).getTabName());
        busiTabNumbersQryBO.setTabsCount(orderCount);
        tabCountMap.put(tabId, busiTabNumbersQryBO);
    }
}
