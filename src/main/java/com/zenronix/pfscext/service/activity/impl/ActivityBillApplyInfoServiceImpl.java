/*
 * Runs the invoice-application flow for activity orders as a Spring REST controller: it reconciles
 * sale orders against supplier data, raises notifications that start invoice applications, creates
 * and lists application headers, and verifies invoices against order lines. Orders with source "2"
 * are grouped by supplier and checked against the external reconciliation service, while other
 * orders are grouped by purchase unit and passed on unchecked. Verification runs invoiceVerify,
 * then groupSaleItem, then verify, which calls collectSameOrderSamps repeatedly, adjusts untaxed
 * amounts and may call invoiceSign. invoiceSign writes order, item, payable, penalty and header
 * status. A verification result is cached under "invoiceVerify_" plus the application number;
 * verify writes it, invoiceVerify reads it, and invoiceSign removes it.
 */
package com.zenronix.pfscext.service.activity.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQueryActivityDetailAbilityService;
import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityRspBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.pfscext.api.activity.ActivityBillApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiApplyCreateNotificationService;
import com.zenronix.pfscext.api.busi.BusiCreateOutstockInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceVeriySamp;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.trade.bo.BillApplyInfoReqBO;
import com.zenronix.pfscext.api.trade.bo.BillApplyInfoRspBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillChildApplyInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.bo.DicDictionaryPO;
import com.zenronix.pfscext.dao.po.BillApplyChildInfo;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceIsForceSign;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetReconciliationDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceRspBO;
import com.zenronix.pfscext.external.api.bo.PayReconciliationDetailVO;
import com.zenronix.pfscext.external.uoc.api.FscUocPebUpdateBillStatusExternalService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.busi.FscPayableDetailUpdateBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiRspBO;
import com.zenronix.pfscext.utils.ListUtil;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every public method is a POST endpoint under this versioned service path, and each takes its
 * request object from the JSON body.
 */
@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.activity.ActivityBillApplyInfoService"})
public class ActivityBillApplyInfoServiceImpl implements ActivityBillApplyInfoService {
    private static final Logger logger = LoggerFactory.getLogger(ActivityBillApplyInfoServiceImpl.class);
    // Stores application headers. addBillApplyInfo inserts them, the list and detail queries read
    // them, and cancel and invoiceSign update their status.
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    // Supplies the child application rows that invoiceVerify hands to groupSaleItem when an order
    // line is spread over several invoices.
    @Autowired
    private BillChildApplyInfoMapper billChildApplyInfoMapper;
    // Central store of sale orders; nearly every method here reads them by activity, id or
    // application number, or writes their reconciliation and order status.
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    // Gives groupSaleItem the invoice detail rows it compares against child application amounts.
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;
    // Supplies order-side totals and item lines for verification, and updates items when an
    // application is created.
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    // Item rows whose untaxed amount, tax and status are rewritten by updateSampStatusAndUnTaxAmt
    // when invoices are signed.
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private BusiCreateOutstockInfoService busiCreateOutstockInfoService;
    // Creates the payable bill for an application during invoiceSign; the first returned detail
    // feeds the overdue penalty update.
    @Autowired
    private PayableService payableService;
    // Resolves account names for the purchase project ids shown in the application list.
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;
    // Suppliers whose orders are reconciled one by one through the order detail interface
    private static final Long SUPPLIER_ID = 100055L;
    // One of three supplier ids that invoiceApplySponsor reconciles order by order. reconciliation
    // and verify test only SUPPLIER_ID and this one, so SUPPLIER_ID_JD_PC takes the bulk path in
    // reconciliation.
    private static final Long SUPPLIER_ID_JD_FL = 2022081501L;
    // Checked only in invoiceApplySponsor, where it joins the per-order detail path.
    private static final Long SUPPLIER_ID_JD_PC = 1000550L;
    @Autowired
    private ActQueryActivityDetailAbilityService actQueryActivityDetailAbilityService;
    @Autowired
    private BusiApplyCreateNotificationService busiApplyCreateNotificationService;
    @Autowired
    private BusiGetReconciliationDataService busiGetReconciliationDataService;
    @Autowired
    private AfterSaleMapper afterSaleMapper;
    @Autowired
    private FscUocPebUpdateBillStatusExternalService fscUocPebUpdateBillStatusExternalService;
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    private final String PREFIX = "invoiceVerify";
    @Autowired
    private FscPayableDetailUpdateBusiService fscPayableDetailUpdateBusiService;

    // Checks every requested activity first, then handles one activity at a time: source "2"
    // orders are reconciled per supplier and notifications go out for matched orders, while other
    // orders get notifications per purchase unit. The first failure returns at once with code
    // 18000, and notifications already created stay in place.
    @PostMapping({"invoiceApplySponsor"})
    public BusiReconcilitionRspBO invoiceApplySponsor(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
        // The guard means the request's string form is built only when debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug("开票申请发起服务的实现类入参：" + reqBO);
            logger.debug("开票申请发起服务的实现类入参：" + reqBO.getUserId() + reqBO.getName());
        }
        BusiReconcilitionRspBO busiReconcilitionRspBO = new BusiReconcilitionRspBO();
        // An empty or missing activity list falls through to the final else and is rejected there.
        if (reqBO.getActivityIds() != null && reqBO.getActivityIds().size() != 0) {
            // The purchase project and purchase unit must be present, but the order query below
            // filters by getCompanyId; getPurchaseNo is only checked for presence.
            if (reqBO.getPurchaseProjectId() == null) {
                busiReconcilitionRspBO.setRespCode("18000");
                busiReconcilitionRspBO.setRespDesc("账套不能为空");
                return busiReconcilitionRspBO;
            }
            if (reqBO.getPurchaseNo() == null) {
                busiReconcilitionRspBO.setRespCode("18000");
                busiReconcilitionRspBO.setRespDesc("采购单位不能为空");
                return busiReconcilitionRspBO;
            }
            // Keeps each activity's detail so later failure messages can name the activity without
            // querying it again.
            Map<Long, ActQueryActivityDetailAbilityRspBO> actMap = new HashMap();
            // This first pass touches nothing, so one activity that is missing or in status 4
            // rejects the whole request before any notification is created.
            for(Long activityId : reqBO.getActivityIds()) {
                ActQueryActivityDetailAbilityReqBO actQueryActivityDetailAbilityReqBO = new ActQueryActivityDetailAbilityReqBO();
                actQueryActivityDetailAbilityReqBO.setActiveId(activityId);
                actQueryActivityDetailAbilityReqBO.setOrgIdIn(reqBO.getCompanyId().toString());
                ActQueryActivityDetailAbilityRspBO actQueryActivityDetailAbilityRspBO = this.actQueryActivityDetailAbilityService.queryActiveDetailNew(actQueryActivityDetailAbilityReqBO);
                if (actQueryActivityDetailAbilityRspBO != null && actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO() != null && actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO().getActivityBo() != null) {
                    // Status 4 returns the same message as a missing activity detail; any other
                    // status is accepted.
                    if (actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO().getActivityBo().getActiveStatus() == 4L) {
                        busiReconcilitionRspBO.setRespCode("18000");
                        busiReconcilitionRspBO.setRespDesc("该订单所对应的活动还未结束，无法提起开票申请");
                        return busiReconcilitionRspBO;
                    }
                    actMap.put(activityId, actQueryActivityDetailAbilityRspBO);
                } else {
                    busiReconcilitionRspBO.setRespCode("18000");
                    busiReconcilitionRspBO.setRespDesc("该订单所对应的活动还未结束，无法提起开票申请");
                    return busiReconcilitionRspBO;
                }
            }
            // Second pass. Any exception while handling an activity ends the whole call with a
            // generic failure, but notifications from earlier activities or suppliers are not
            // withdrawn.
            for(Long activityId : reqBO.getActivityIds()) {
                try {
                    // Reset to true for each activity; only the failure branches of the supplier
                    // path set it back to false.
                    busiReconcilitionRspBO.setFlag(true);
                    SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                    saleOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
                    saleOrderInfoVO.setPurchaseProjectId(reqBO.getPurchaseProjectId());
                    saleOrderInfoVO.setActivityId(activityId);
                    // Orders of this company, purchase project and activity; when none are found,
                    // the activity is skipped without error.
                    List<SaleOrderInfo> saleOrderInfos = this.saleOrderInfoMapper.getListPageJoinActivityNoNoll(saleOrderInfoVO);
                    if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
                        // The first order's operating unit serves as company id for every supplier
                        // group and notification of this activity.
                        Long openUnitNo = saleOrderInfos.get(0).getOperUnitNo();
                        // map groups source "2" orders by supplier and purMap groups other orders
                        // by purchase unit. The result lists below are created once per activity,
                        // so they keep growing across all suppliers in the loop.
                        Map<Long, QueryPayPurchaseOrderInfoReqBO> map = new HashMap();
                        Map<Long, List<SaleOrderInfo>> purMap = new HashMap();
                        List<String> orderCodeList = new ArrayList();
                        List<String> orderCodeNoList = new ArrayList();
                        List<String> orderCodeYestList = new ArrayList();
                        List<Long> jdInspectionIdList = new ArrayList();
                        for(SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                            // Orders with any source other than "2" skip reconciliation and are
                            // only grouped for the notification step.
                            if (!"2".equals(saleOrderInfo.getSource())) {
                                if (purMap.get(saleOrderInfo.getPurchaseNo()) != null) {
                                    purMap.get(saleOrderInfo.getPurchaseNo()).add(saleOrderInfo);
                                } else {
                                    List<SaleOrderInfo> saleOrderInfoList = new ArrayList();
                                    saleOrderInfoList.add(saleOrderInfo);
                                    purMap.put(saleOrderInfo.getPurchaseNo(), saleOrderInfoList);
                                }
                            } else {
                                // reqBO1 carries one order's fields. reqBO2 copies the incoming
                                // request and becomes the supplier's group header only if no group
                                // exists yet.
                                QueryPayPurchaseOrderInfoReqBO reqBO1 = new QueryPayPurchaseOrderInfoReqBO();
                                QueryPayPurchaseOrderInfoReqBO reqBO2 = new QueryPayPurchaseOrderInfoReqBO();
                                BeanUtils.copyProperties(reqBO, reqBO2);
                                reqBO1.setOrderId(saleOrderInfo.getOrderId());
                                reqBO1.setInspectionId(saleOrderInfo.getInspectionId());
                                reqBO1.setOrderDate(saleOrderInfo.getOrderDate());
                                reqBO1.setOrderAmt(saleOrderInfo.getOrderAmt());
                                reqBO1.setExtOrderId(saleOrderInfo.getExtOrderId());
                                reqBO1.setPurchaseOrderCode(saleOrderInfo.getSaleOrderCode());
                                reqBO1.setJdOrgId(saleOrderInfo.getJdOrgId());
                                // The first order of a supplier creates its group; later orders
                                // are appended to that group's list.
                                if (map.get(saleOrderInfo.getSupplierNo()) != null) {
                                    map.get(saleOrderInfo.getSupplierNo()).getQueryPayPurchaseOrderInfoReqBOs().add(reqBO1);
                                } else {
                                    List<QueryPayPurchaseOrderInfoReqBO> reqBOs = new ArrayList();
                                    reqBOs.add(reqBO1);
                                    reqBO2.setQueryPayPurchaseOrderInfoReqBOs(reqBOs);
                                    reqBO2.setSupplierName(saleOrderInfo.getSupplierName());
                                    map.put(saleOrderInfo.getSupplierNo(), reqBO2);
                                }
                            }
                        }
                        if (map.size() > 0) {
                            Iterator iterator = map.entrySet().iterator();
                            while(iterator.hasNext()) {
                                Map.Entry<Long, QueryPayPurchaseOrderInfoReqBO> entry = (Map.Entry)iterator.next();
                                Long supplierId = entry.getKey();
                                QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO = entry.getValue();
                                List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs = queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs();
                                String supplierName = queryPayPurchaseOrderInfoReqBO.getSupplierName();
                                // The header's supplier and company come from the loop key and the
                                // first order, replacing values copied from the request.
                                queryPayPurchaseOrderInfoReqBO.setSupplierNo(supplierId);
                                queryPayPurchaseOrderInfoReqBO.setCompanyId(openUnitNo);
                                queryPayPurchaseOrderInfoReqBO.setIsProfessionalOrgExt("0");
                                if (queryPayPurchaseOrderInfoReqBOs != null && queryPayPurchaseOrderInfoReqBOs.size() > 0) {
                                    // orderMap is keyed by external order id because external rows
                                    // report that id in getOrderId. insIdMap maps inspection ids
                                    // back to orders after the after-sales check. On duplicate
                                    // keys the later order wins.
                                    Map<String, QueryPayPurchaseOrderInfoReqBO> orderMap = new HashMap();
                                    Map<Long, QueryPayPurchaseOrderInfoReqBO> insIdMap = new HashMap();
                                    for(QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfo : queryPayPurchaseOrderInfoReqBOs) {
                                        orderMap.put(queryPayPurchaseOrderInfo.getExtOrderId(), queryPayPurchaseOrderInfo);
                                        insIdMap.put(queryPayPurchaseOrderInfo.getInspectionId(), queryPayPurchaseOrderInfo);
                                    }
                                    List<PayReconciliationDetailVO> payReconciliationDetailVOs = new ArrayList();
                                    // Suppliers other than the three constants are reconciled in
                                    // one call over a date range; the three constants are queried
                                    // once per order.
                                    if (!SUPPLIER_ID.equals(supplierId) && !SUPPLIER_ID_JD_FL.equals(supplierId) && !SUPPLIER_ID_JD_PC.equals(supplierId)) {
                                        BusiGetReconciliationDataServiceReqBO recBO = new BusiGetReconciliationDataServiceReqBO();
                                        recBO.setSupplierId(queryPayPurchaseOrderInfoReqBO.getSupplierNo());
                                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                                        // The range runs from the first to the last order in the
                                        // group, so it covers all orders only when the mapper
                                        // returns them sorted by date.
                                        recBO.setStartDate(sd.format(queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs().get(0).getOrderDate()));
                                        recBO.setEndDate(sd.format(queryPayPurchaseOrderInfoReqBOs.get(queryPayPurchaseOrderInfoReqBOs.size() - 1).getOrderDate()));
                                        recBO.setPurchaseNo(queryPayPurchaseOrderInfoReqBO.getCompanyId().toString());
                                        DicDictionaryPO dic = new DicDictionaryPO();
                                        dic.setCode(queryPayPurchaseOrderInfoReqBO.getSupplierNo().toString());
                                        recBO.setSupplierName(queryPayPurchaseOrderInfoReqBO.getSupplierName());
                                        logger.debug("入参" + queryPayPurchaseOrderInfoReqBO);
                                        BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = this.busiGetReconciliationDataService.getReconciliationData(recBO);
                                        // Rows are collected only when the first data element has
                                        // orders; then the orders of every element are gathered.
                                        if (busiGetReconciliationDataServiceRspBO != null && busiGetReconciliationDataServiceRspBO.getDataList() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() != 0) {
                                            for(BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
                                                payReconciliationDetailVOs.addAll(reVO.getOrders());
                                            }
                                        }
                                        // External rows with no matching order are ignored. Orders
                                        // with no external row land in neither list and are
                                        // counted as unaccepted further down.
                                        for(PayReconciliationDetailVO payReconciliationDetailVO : payReconciliationDetailVOs) {
                                            if (orderMap.get(payReconciliationDetailVO.getOrderId()) != null) {
                                                QueryPayPurchaseOrderInfoReqBO purchaseOrderInfoReqBO = orderMap.get(payReconciliationDetailVO.getOrderId());
                                                // setScale(2, 4) rounds half up to cents and
                                                // compareTo ignores scale. An external price of
                                                // 99.995 becomes 100.00 and matches an order of
                                                // 100.00, while 99.994 becomes 99.99 and is a
                                                // mismatch.
                                                logger.info("订单金额" + purchaseOrderInfoReqBO.getOrderAmt() + "  " + payReconciliationDetailVO.getOrderPrice().setScale(2, 4));
                                                if (purchaseOrderInfoReqBO.getOrderAmt().compareTo(payReconciliationDetailVO.getOrderPrice().setScale(2, 4)) == 0) {
                                                    orderCodeYestList.add(purchaseOrderInfoReqBO.getPurchaseOrderCode());
                                                } else {
                                                    orderCodeNoList.add(purchaseOrderInfoReqBO.getPurchaseOrderCode());
                                                }
                                            }
                                        }
                                    } else {
                                        // The month-only pattern lets the branch below tell
                                        // whether an order was placed in the current month.
                                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");
                                        for(QueryPayPurchaseOrderInfoReqBO payPurchaseOrderInfo : queryPayPurchaseOrderInfoReqBOs) {
                                            BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO = new BusiGetReconciliationDataServiceReqBO();
                                            busiGetReconciliationDataServiceReqBO.setOrderId(payPurchaseOrderInfo.getExtOrderId());
                                            busiGetReconciliationDataServiceReqBO.setSupplierId(supplierId);
                                            busiGetReconciliationDataServiceReqBO.setSupplierName(supplierName);
                                            String busiModel = payPurchaseOrderInfo.getBusiModel();
                                            busiGetReconciliationDataServiceReqBO.setJdOrgId(payPurchaseOrderInfo.getJdOrgId());
                                            // One detail call per order; the jdOrgId is passed
                                            // whatever the business model is.
                                            BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = this.busiGetReconciliationDataService.getJDOrderDetailData(busiGetReconciliationDataServiceReqBO);
                                            if (busiGetReconciliationDataServiceRspBO.getDataList() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0) != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() > 0) {
                                                for(BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
                                                    for(PayReconciliationDetailVO payReconciliationDetailVO : reVO.getOrders()) {
                                                        if (orderMap.get(payReconciliationDetailVO.getOrderId()) != null) {
                                                            QueryPayPurchaseOrderInfoReqBO purchaseOrderInfoReqBO = orderMap.get(payReconciliationDetailVO.getOrderId());
                                                            // Orders of the current month still have to be checked for after-sales
                                                            if (sd.format(new Date()).equals(sd.format(purchaseOrderInfoReqBO.getOrderDate()))) {
                                                                // A current-month order whose amount matches is not
                                                                // accepted yet: its inspection id waits for the
                                                                // after-sales check. A mismatch is rejected at once.
                                                                if (purchaseOrderInfoReqBO.getOrderAmt().compareTo(payReconciliationDetailVO.getOrderPrice().setScale(2, 4)) == 0) {
                                                                    jdInspectionIdList.add(purchaseOrderInfoReqBO.getInspectionId());
                                                                } else {
                                                                    orderCodeNoList.add(purchaseOrderInfoReqBO.getPurchaseOrderCode());
                                                                }
                                                            } else if (purchaseOrderInfoReqBO.getOrderAmt().compareTo(payReconciliationDetailVO.getOrderPrice().setScale(2, 4)) == 0) {
                                                                orderCodeYestList.add(purchaseOrderInfoReqBO.getPurchaseOrderCode());
                                                            } else {
                                                                orderCodeNoList.add(purchaseOrderInfoReqBO.getPurchaseOrderCode());
                                                            }
                                                        }
                                                    }
                                                }
                                                // Runs after each order's detail call over the list
                                                // accumulated so far for the activity. Inspection
                                                // ids with after-sales records count as mismatches;
                                                // the rest count as matched.
                                                if (jdInspectionIdList.size() > 0) {
                                                    List<Long> inspectionIds = this.afterSaleMapper.selectListByInspectionId(jdInspectionIdList);
                                                    for(Long inspectionId : jdInspectionIdList) {
                                                        if (inspectionIds.contains(inspectionId)) {
                                                            orderCodeNoList.add(insIdMap.get(inspectionId).getPurchaseOrderCode());
                                                        } else {
                                                            orderCodeYestList.add(insIdMap.get(inspectionId).getPurchaseOrderCode());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                logger.error("orderCodeYestList" + orderCodeYestList.size() + "orderCodeNoList" + orderCodeNoList.size());
                                // Orders not classified either way count as unaccepted. Example: 5
                                // orders with 3 matched and 1 mismatched leave 1, and the call
                                // fails with the activity name and that count.
                                int count = queryPayPurchaseOrderInfoReqBOs.size() - orderCodeYestList.size() - orderCodeNoList.size();
                                if (count > 0) {
                                    StringBuffer sb = new StringBuffer();
                                    sb.append(actMap.get(activityId).getActivityDetailInfoBO().getActivityBo().getActiveName()).append("活动下还有").append(count).append("笔订单未验收，无法发起开票申请，请先处理");
                                    busiReconcilitionRspBO.setFlag(false);
                                    busiReconcilitionRspBO.setRespCode("18000");
                                    busiReconcilitionRspBO.setRespDesc(sb.toString());
                                    logger.error("开票申请查询失败" + busiReconcilitionRspBO);
                                    return busiReconcilitionRspBO;
                                }
                                // Any mismatch fails the call, and the mismatched order codes are
                                // listed in the message separated by commas.
                                if (orderCodeNoList.size() > 0) {
                                    StringBuffer sb = new StringBuffer();
                                    sb.append(actMap.get(activityId).getActivityDetailInfoBO().getActivityBo().getActiveName()).append("活动下(");
                                    for(String orderCode : orderCodeNoList) {
                                        sb.append(orderCode).append(",");
                                    }
                                    if (sb.length() > 0) {
                                        sb.append(")(订单编号)对账不一致，请联系运维人员");
                                    }
                                    busiReconcilitionRspBO.setFlag(false);
                                    busiReconcilitionRspBO.setRespCode("18000");
                                    busiReconcilitionRspBO.setRespDesc(sb.toString());
                                    logger.error("开票申请查询失败" + busiReconcilitionRspBO);
                                    return busiReconcilitionRspBO;
                                }
                                // Fails when nothing was matched, naming the supplier so its
                                // reconciliation data can be checked.
                                if (orderCodeYestList.size() == 0 && orderCodeList.size() == 0) {
                                    busiReconcilitionRspBO.setFlag(false);
                                    busiReconcilitionRspBO.setRespCode("18000");
                                    busiReconcilitionRspBO.setRespDesc("无对账数据，请联系电商" + supplierName + "(" + supplierId + ")");
                                    return busiReconcilitionRspBO;
                                }
                                // The notification carries only the matched order codes, with
                                // source "2", trade business model and no user id.
                                BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                                BeanUtils.copyProperties(reqBO, busiNotificationReqBO);
                                busiNotificationReqBO.setOrderCodes(orderCodeYestList);
                                busiNotificationReqBO.setOperUnitNo(openUnitNo);
                                busiNotificationReqBO.setSupplierNo(supplierId);
                                busiNotificationReqBO.setSource("2");
                                busiNotificationReqBO.setUserId(null);
                                busiNotificationReqBO.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                                BusiNotificationRspBO busiNotificationRspBO = this.busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                                // Any response code other than "0000" stops the whole request at
                                // this supplier.
                                if (!"0000".equals(busiNotificationRspBO.getRespCode())) {
                                    busiReconcilitionRspBO.setFlag(false);
                                    busiReconcilitionRspBO.setRespCode("18000");
                                    busiReconcilitionRspBO.setRespDesc(busiNotificationRspBO.getRespDesc());
                                    return busiReconcilitionRspBO;
                                }
                            }
                        }
                        // Orders of other sources get one notification per purchase unit with
                        // source "1", without any reconciliation.
                        if (purMap.size() > 0) {
                            for(Map.Entry<Long, List<SaleOrderInfo>> entry : purMap.entrySet()) {
                                List<SaleOrderInfo> orderInfos = entry.getValue();
                                if (orderInfos.size() > 0) {
                                    List<String> codes = new ArrayList();
                                    for(SaleOrderInfo orderInfo : orderInfos) {
                                        codes.add(orderInfo.getSaleOrderCode());
                                    }
                                    BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                                    BeanUtils.copyProperties(reqBO, busiNotificationReqBO);
                                    busiNotificationReqBO.setOrderCodes(codes);
                                    // Operating unit and supplier come from the group's first
                                    // order, so a group is assumed to share both values.
                                    busiNotificationReqBO.setOperUnitNo(orderInfos.get(0).getOperUnitNo());
                                    busiNotificationReqBO.setSupplierNo(orderInfos.get(0).getSupplierNo());
                                    busiNotificationReqBO.setSource("1");
                                    busiNotificationReqBO.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                                    BusiNotificationRspBO busiNotificationRspBO = this.busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                                    // This failure return sets code and message but leaves the
                                    // flag as it was set at the start of the activity.
                                    if (!"0000".equals(busiNotificationRspBO.getRespCode())) {
                                        busiReconcilitionRspBO.setRespCode("18000");
                                        busiReconcilitionRspBO.setRespDesc(busiNotificationRspBO.getRespDesc());
                                        return busiReconcilitionRspBO;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception from queries or remote calls is logged with its stack trace
                    // and replaced by a generic failure message.
                    logger.error("开票申请查询失败", e);
                    busiReconcilitionRspBO.setRespCode("18000");
                    busiReconcilitionRspBO.setRespDesc("开票申请失败");
                    return busiReconcilitionRspBO;
                }
            }
            // The success path sets only the flag; no response code or description is written
            // here.
            busiReconcilitionRspBO.setFlag(true);
            return busiReconcilitionRspBO;
        } else {
            // Reached when the activity list is null or empty.
            busiReconcilitionRspBO.setRespCode("18000");
            busiReconcilitionRspBO.setRespDesc("活动名称不能为空");
            return busiReconcilitionRspBO;
        }
    }

    // Reconciles the given order ids and stores the outcome on both the sale orders and the pay
    // purchase orders. The response reports matched orders as success, orders with a stored
    // mismatch reason as failed, and orders skipped by exceptions as nocheck. Exceptions are
    // handled per supplier or per order, so one failing supplier does not stop the rest.
    @PostMapping({"reconciliation"})
    public BusiReconcilitionRspBO reconciliation(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
        BusiReconcilitionRspBO busiReconcilitionRspBO = new BusiReconcilitionRspBO();
        // The only input check; with no ids nothing is queried.
        if (CollectionUtils.isEmpty(reqBO.getOderIdList())) {
            busiReconcilitionRspBO.setRespCode("18000");
            busiReconcilitionRspBO.setRespDesc("订单号不能为空!");
            return busiReconcilitionRspBO;
        } else {
            SaleOrderInfo saleOrderInfoV = new SaleOrderInfo();
            saleOrderInfoV.setOrderIds(reqBO.getOderIdList());
            // Only orders not yet billed are returned. If none match, the method still answers
            // "0000" with no counts set.
            List<SaleOrderInfo> saleOrderInfos = this.saleOrderInfoMapper.getListByConditionNotBill(saleOrderInfoV);
            if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
                Long openUnitNo = saleOrderInfos.get(0).getOperUnitNo();
                Map<Long, QueryPayPurchaseOrderInfoReqBO> map = new HashMap();
                Map<Long, List<SaleOrderInfo>> purMap = new HashMap();
                // orderCodeNoMap maps order id to a mismatch reason; it decides which orders get
                // status "2" and how many count as failed.
                Map<Long, String> orderCodeNoMap = new HashMap();
                // Sets keep each id once even when several external rows match the same order. The
                // matched set holds order ids as strings, the mismatch set holds order codes.
                Set<String> orderCodeNoList = new HashSet();
                Set<String> orderCodeYestList = new HashSet();
                // These records collect external amount, date and status for the single batch
                // update of pay purchase orders.
                List<PayPurchaseOrderInfo> reconcileYesList = new LinkedList();
                List<PayPurchaseOrderInfo> reconcileNoList = new LinkedList();
                // Supplier id mapped to the number of its orders that could not be checked because
                // an exception was thrown.
                Map<Long, Integer> reconcileFailMap = new HashMap();

                // Same grouping as in invoiceApplySponsor: source "2" orders by supplier, all
                // others by purchase unit.
                for(SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                    if (!"2".equals(saleOrderInfo.getSource())) {
                        if (purMap.get(saleOrderInfo.getPurchaseNo()) != null) {
                            purMap.get(saleOrderInfo.getPurchaseNo()).add(saleOrderInfo);
                        } else {
                            List<SaleOrderInfo> saleOrderInfoList = new ArrayList();
                            saleOrderInfoList.add(saleOrderInfo);
                            purMap.put(saleOrderInfo.getPurchaseNo(), saleOrderInfoList);
                        }
                    } else {
                        QueryPayPurchaseOrderInfoReqBO reqBO1 = new QueryPayPurchaseOrderInfoReqBO();
                        QueryPayPurchaseOrderInfoReqBO reqBO2 = new QueryPayPurchaseOrderInfoReqBO();
                        BeanUtils.copyProperties(reqBO, reqBO2);
                        reqBO1.setOrderId(saleOrderInfo.getOrderId());
                        reqBO1.setInspectionId(saleOrderInfo.getInspectionId());
                        reqBO1.setOrderDate(saleOrderInfo.getOrderDate());
                        reqBO1.setOrderAmt(saleOrderInfo.getOrderAmt());
                        reqBO1.setExtOrderId(saleOrderInfo.getExtOrderId());
                        reqBO1.setPurchaseOrderCode(saleOrderInfo.getSaleOrderCode());
                        reqBO1.setJdOrgId(saleOrderInfo.getJdOrgId());
                        if (map.get(saleOrderInfo.getSupplierNo()) != null) {
                            map.get(saleOrderInfo.getSupplierNo()).getQueryPayPurchaseOrderInfoReqBOs().add(reqBO1);
                        } else {
                            List<QueryPayPurchaseOrderInfoReqBO> reqBOs = new ArrayList();
                            reqBOs.add(reqBO1);
                            reqBO2.setQueryPayPurchaseOrderInfoReqBOs(reqBOs);
                            reqBO2.setSupplierName(saleOrderInfo.getSupplierName());
                            map.put(saleOrderInfo.getSupplierNo(), reqBO2);
                        }
                    }
                }

                if (map.size() > 0) {
                    for(Map.Entry<Long, QueryPayPurchaseOrderInfoReqBO> entry : map.entrySet()) {
                        Long supplierId = entry.getKey();
                        QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO = entry.getValue();
                        List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs = queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs();
                        String supplierName = queryPayPurchaseOrderInfoReqBO.getSupplierName();
                        queryPayPurchaseOrderInfoReqBO.setSupplierNo(supplierId);
                        // The first order's operating unit becomes the company of every supplier
                        // group.
                        queryPayPurchaseOrderInfoReqBO.setCompanyId(openUnitNo);
                        queryPayPurchaseOrderInfoReqBO.setIsProfessionalOrgExt("0");
                        if (queryPayPurchaseOrderInfoReqBOs != null && queryPayPurchaseOrderInfoReqBOs.size() > 0) {
                            // External rows are matched through orderMap by external order id;
                            // insIdMap rebuilds records after the after-sales check.
                            Map<String, QueryPayPurchaseOrderInfoReqBO> orderMap = new HashMap();
                            Map<Long, QueryPayPurchaseOrderInfoReqBO> insIdMap = new HashMap();

                            for(QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfo : queryPayPurchaseOrderInfoReqBOs) {
                                orderMap.put(queryPayPurchaseOrderInfo.getExtOrderId(), queryPayPurchaseOrderInfo);
                                insIdMap.put(queryPayPurchaseOrderInfo.getInspectionId(), queryPayPurchaseOrderInfo);
                            }

                            List<PayReconciliationDetailVO> payReconciliationDetailVOs = new ArrayList();
                            // Only two of the three constants use the per-order path here, so
                            // SUPPLIER_ID_JD_PC is reconciled in bulk by external ids.
                            if (!SUPPLIER_ID.equals(supplierId) && !SUPPLIER_ID_JD_FL.equals(supplierId)) {
                                try {
                                    BusiGetReconciliationDataServiceReqBO recBO = new BusiGetReconciliationDataServiceReqBO();
                                    recBO.setSupplierId(queryPayPurchaseOrderInfoReqBO.getSupplierNo());
                                    // The bulk request lists exactly this group's external order
                                    // ids instead of a date range.
                                    List<String> extOrderIds = (List)queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs().stream().map(QueryPayPurchaseOrderInfoReqBO::getExtOrderId).collect(Collectors.toList());
                                    recBO.setExtOrderIds(extOrderIds);
                                    logger.debug("入参" + queryPayPurchaseOrderInfoReqBO);
                                    // If this call or the matching throws, the catch below counts
                                    // the whole group as unchecked.
                                    BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = this.busiGetReconciliationDataService.getReconciliationDataByExtOrderIds(recBO);
                                    if (busiGetReconciliationDataServiceRspBO != null && busiGetReconciliationDataServiceRspBO.getDataList() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() != 0) {
                                        for(BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
                                            payReconciliationDetailVOs.addAll(reVO.getOrders());
                                        }
                                    }

                                    for(PayReconciliationDetailVO payReconciliationDetailVO : payReconciliationDetailVOs) {
                                        if (orderMap.get(payReconciliationDetailVO.getOrderId()) != null) {
                                            QueryPayPurchaseOrderInfoReqBO purchaseOrderInfoReqBO = orderMap.get(payReconciliationDetailVO.getOrderId());
                                            PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
                                            orderInfo.setOrderId(purchaseOrderInfoReqBO.getOrderId());
                                            orderInfo.setInspectionId(purchaseOrderInfoReqBO.getInspectionId());
                                            // The external price, rounded half up to cents, is
                                            // stored as the available amount whether or not it
                                            // matches.
                                            orderInfo.setExtAvailableAmt(payReconciliationDetailVO.getOrderPrice().setScale(2, 4));
                                            orderInfo.setReconcilitionDate(new Date());
                                            logger.info("订单金额" + purchaseOrderInfoReqBO.getOrderAmt() + "  " + payReconciliationDetailVO.getOrderPrice().setScale(2, 4));
                                            // Equal amounts give AGREEMENT and add the order id to
                                            // the matched set; otherwise the order gets
                                            // DISAGREEMENT and the reason text.
                                            if (purchaseOrderInfoReqBO.getOrderAmt().compareTo(payReconciliationDetailVO.getOrderPrice().setScale(2, 4)) == 0) {
                                                orderCodeYestList.add(purchaseOrderInfoReqBO.getOrderId().toString());
                                                orderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
                                                reconcileYesList.add(orderInfo);
                                            } else {
                                                orderCodeNoMap.put(purchaseOrderInfoReqBO.getOrderId(), "订单金额不一致");
                                                orderCodeNoList.add(purchaseOrderInfoReqBO.getPurchaseOrderCode());
                                                orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());
                                                reconcileNoList.add(orderInfo);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    logger.error("供应商id：" + supplierId + "对账失败========" + e.getMessage());
                                    // Every order of the supplier counts as unchecked, even if
                                    // some were already classified before the exception.
                                    reconcileFailMap.put(supplierId, queryPayPurchaseOrderInfoReqBOs.size());
                                }
                                // Skips the per-order path, which belongs only to the two constant
                                // suppliers.
                                continue;
                            }
                            // Month-only pattern used to find current-month orders, which wait for
                            // the after-sales check.
                            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");

                            // Each order gets its own try block and inspection list, so one
                            // failing detail call counts only that order as unchecked.
                            for(QueryPayPurchaseOrderInfoReqBO payPurchaseOrderInfo : queryPayPurchaseOrderInfoReqBOs) {
                                List<Long> jdInspectionIdList = new ArrayList();

                                try {
                                    BusiGetReconciliationDataServiceReqBO busiGetReconciliationDataServiceReqBO = new BusiGetReconciliationDataServiceReqBO();
                                    busiGetReconciliationDataServiceReqBO.setOrderId(payPurchaseOrderInfo.getExtOrderId());
                                    busiGetReconciliationDataServiceReqBO.setSupplierId(supplierId);
                                    busiGetReconciliationDataServiceReqBO.setSupplierName(supplierName);
                                    String busiModel = payPurchaseOrderInfo.getBusiModel();
                                    // The jdOrgId is sent only when the order's business model
                                    // equals MATCH_UP_MODEL.
                                    if (null != busiModel && !"".equals(busiModel) && BusiModel.MATCH_UP_MODEL.getCode().equals(busiModel)) {
                                        busiGetReconciliationDataServiceReqBO.setJdOrgId(payPurchaseOrderInfo.getJdOrgId());
                                    }

                                    // Fetches the external detail for this single order.
                                    BusiGetReconciliationDataServiceRspBO busiGetReconciliationDataServiceRspBO = this.busiGetReconciliationDataService.getJDOrderDetailData(busiGetReconciliationDataServiceReqBO);
                                    if (busiGetReconciliationDataServiceRspBO.getDataList() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0) != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders() != null && busiGetReconciliationDataServiceRspBO.getDataList().get(0).getOrders().size() > 0) {
                                        for(BusiGetReconciliationDataRspVO reVO : busiGetReconciliationDataServiceRspBO.getDataList()) {
                                            for(PayReconciliationDetailVO payReconciliationDetailVO : reVO.getOrders()) {
                                                if (orderMap.get(payReconciliationDetailVO.getOrderId()) != null) {
                                                    QueryPayPurchaseOrderInfoReqBO purchaseOrderInfoReqBO = orderMap.get(payReconciliationDetailVO.getOrderId());
                                                    PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
                                                    orderInfo.setOrderId(purchaseOrderInfoReqBO.getOrderId());
                                                    orderInfo.setInspectionId(purchaseOrderInfoReqBO.getInspectionId());
                                                    BigDecimal extAvailableAmt = payReconciliationDetailVO.getOrderPrice().setScale(2, 4);
                                                    // The external amount and date are also stored on
                                                    // the grouped request, so the after-sales step can
                                                    // build its record from insIdMap.
                                                    if (insIdMap.containsKey(orderInfo.getInspectionId())) {
                                                        insIdMap.get(orderInfo.getInspectionId()).setExtAvailableAmt(extAvailableAmt);
                                                        insIdMap.get(orderInfo.getInspectionId()).setReconcilitionDate(new Date());
                                                    }

                                                    orderInfo.setExtAvailableAmt(extAvailableAmt);
                                                    orderInfo.setReconcilitionDate(new Date());
                                                    // Orders of the current month still have to be checked for after-sales
                                                    if (sd.format(new Date()).equals(sd.format(purchaseOrderInfoReqBO.getOrderDate()))) {
                                                        // In the current month, a matching amount waits for
                                                        // the after-sales check. A mismatch is marked
                                                        // DISAGREEMENT on the pay record without a reason in
                                                        // orderCodeNoMap, so the sale order's status is not
                                                        // changed and the order is not counted as failed.
                                                        if (purchaseOrderInfoReqBO.getOrderAmt().compareTo(payReconciliationDetailVO.getOrderPrice().setScale(2, 4)) == 0) {
                                                            jdInspectionIdList.add(purchaseOrderInfoReqBO.getInspectionId());
                                                        } else {
                                                            orderCodeNoList.add(purchaseOrderInfoReqBO.getPurchaseOrderCode());
                                                            orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());
                                                            reconcileNoList.add(orderInfo);
                                                        }
                                                    } else if (purchaseOrderInfoReqBO.getOrderAmt().compareTo(payReconciliationDetailVO.getOrderPrice().setScale(2, 4)) == 0) {
                                                        orderCodeYestList.add(purchaseOrderInfoReqBO.getOrderId().toString());
                                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
                                                        reconcileYesList.add(orderInfo);
                                                    } else {
                                                        orderCodeNoMap.put(purchaseOrderInfoReqBO.getOrderId(), "订单金额不一致");
                                                        orderCodeNoList.add(purchaseOrderInfoReqBO.getPurchaseOrderCode());
                                                        orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());
                                                        reconcileNoList.add(orderInfo);
                                                    }
                                                }
                                            }
                                        }

                                        // Inspection ids with after-sales records become
                                        // DISAGREEMENT with an after-sales reason; the others
                                        // become AGREEMENT and are added to the matched set.
                                        if (jdInspectionIdList.size() > 0) {
                                            List<Long> inspectionIds = this.afterSaleMapper.selectListByInspectionId(jdInspectionIdList);

                                            for(Long inspectionId : jdInspectionIdList) {
                                                PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
                                                orderInfo.setOrderId(insIdMap.get(inspectionId).getOrderId());
                                                orderInfo.setInspectionId(insIdMap.get(inspectionId).getInspectionId());
                                                orderInfo.setExtAvailableAmt(insIdMap.get(inspectionId).getExtAvailableAmt());
                                                orderInfo.setReconcilitionDate(insIdMap.get(inspectionId).getReconcilitionDate());
                                                if (inspectionIds.contains(inspectionId)) {
                                                    orderCodeNoList.add(insIdMap.get(inspectionId).getPurchaseOrderCode());
                                                    orderCodeNoMap.put(insIdMap.get(inspectionId).getOrderId(), "订单存在售后");
                                                    orderInfo.setReconcilitionStatus(ReconciliationStatus.DISAGREEMENT.getCode());
                                                    reconcileNoList.add(orderInfo);
                                                } else {
                                                    orderCodeYestList.add(insIdMap.get(inspectionId).getOrderId().toString());
                                                    orderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
                                                    reconcileYesList.add(orderInfo);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failing detail call adds one to the supplier's unchecked
                                    // count, starting at 1 the first time.
                                    logger.error("获取京东对账数据对账失败========supplierId: {}===={}", supplierId, e.getMessage());
                                    if (reconcileFailMap.containsKey(supplierId)) {
                                        reconcileFailMap.put(supplierId, reconcileFailMap.get(supplierId) + 1);
                                    } else {
                                        reconcileFailMap.put(supplierId, 1);
                                    }
                                }
                            }
                        }
                    }
                }

                // Orders outside source "2" are treated as matched without any external check.
                if (purMap.size() > 0) {
                    for(Map.Entry<Long, List<SaleOrderInfo>> entry : purMap.entrySet()) {
                        List<SaleOrderInfo> list = entry.getValue();
                        list.forEach((saleOrderInfo) -> {
                            orderCodeYestList.add(saleOrderInfo.getOrderId().toString());
                        });
                    }
                }

                // One timestamp is shared by all status updates of this call.
                Date reconciliationDate = new Date();
                if (orderCodeYestList.size() > 0) {
                    // The matched ids were stored as strings of Long order ids, so parsing them
                    // back gives the same values.
                    List<Long> orderIds = orderCodeYestList.stream().map((s) -> {
                        return Long.parseLong(s.trim());
                    }).collect(Collectors.toList());
                    SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                    saleOrderInfo.setOrderIds(orderIds);
                    // Every matched order gets status "1" and the same fixed remark in one batch
                    // update.
                    saleOrderInfo.setReconciliationStatus("1");
                    saleOrderInfo.setReconciliationRemark("对账一致");
                    saleOrderInfo.setReconciliationDate(reconciliationDate);
                    this.saleOrderInfoMapper.updateReconciliationStatus(saleOrderInfo);
                }

                // Success is the number of distinct matched order ids, including orders that were
                // never checked externally.
                busiReconcilitionRspBO.setSuccess(orderCodeYestList.size());
                if (orderCodeNoMap.size() > 0) {
                    SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                    // A single object is reused and its id, remark and date are overwritten for
                    // each mismatched order before each update.
                    saleOrderInfo.setReconciliationStatus("2");

                    for(Map.Entry<Long, String> entry : orderCodeNoMap.entrySet()) {
                        saleOrderInfo.setOrderId(entry.getKey());
                        saleOrderInfo.setReconciliationRemark(entry.getValue());
                        saleOrderInfo.setReconciliationDate(reconciliationDate);
                        this.saleOrderInfoMapper.updateReconciliationStatus(saleOrderInfo);
                    }
                }

                // Failed counts only orders with a stored reason; DISAGREEMENT pay records without
                // a reason do not count.
                busiReconcilitionRspBO.setFailed(orderCodeNoMap.size());
                // Agreeing and disagreeing pay records go to the database together in one batch
                // call, skipped when both lists are empty.
                List<PayPurchaseOrderInfo> updateReconcililitionOrders = new ArrayList();
                updateReconcililitionOrders.addAll(reconcileYesList);
                updateReconcililitionOrders.addAll(reconcileNoList);
                if (!CollectionUtils.isEmpty(updateReconcililitionOrders)) {
                    this.payPurchaseOrderInfoMapper.updateReconciliationBatch(updateReconcililitionOrders);
                }

                // Adds up unchecked orders over all suppliers. Example: one supplier with 4
                // unchecked orders and another with 1 gives nocheck 5; nocheck is set only when
                // there was a failure.
                Integer nocheck = 0;
                if (MapUtils.isNotEmpty(reconcileFailMap)) {
                    for(Map.Entry<Long, Integer> entry : reconcileFailMap.entrySet()) {
                        nocheck = nocheck + entry.getValue();
                    }

                    busiReconcilitionRspBO.setNocheck(nocheck);
                }

                logger.info("对账失败订单数============ " + nocheck);
            }

            // "0000" is returned whenever the id list was non-empty, even if every order failed or
            // was unchecked.
            busiReconcilitionRspBO.setRespCode("0000");
            busiReconcilitionRspBO.setRespDesc("成功");
            return busiReconcilitionRspBO;
        }
    }

    // Starts invoice applications for activities whose orders are all already reconciled as "1",
    // without calling any external reconciliation. It validates every activity first, then sends
    // notifications per supplier for source "2" orders and per purchase unit for the others,
    // stopping at the first failure.
    @PostMapping({"invoiceApply"})
    public BusiReconcilitionRspBO invoiceApply(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("开票申请发起服务的实现类入参：" + reqBO);
            logger.debug("开票申请发起服务的实现类入参：" + reqBO.getUserId() + reqBO.getName());
        }

        BusiReconcilitionRspBO busiReconcilitionRspBO = new BusiReconcilitionRspBO();
        // A null or empty activity list is rejected in the final else with the same message as
        // invoiceApplySponsor.
        if (reqBO.getActivityIds() != null && reqBO.getActivityIds().size() != 0) {
            if (reqBO.getPurchaseProjectId() == null) {
                busiReconcilitionRspBO.setRespCode("18000");
                busiReconcilitionRspBO.setRespDesc("账套不能为空");
                return busiReconcilitionRspBO;
            } else if (reqBO.getPurchaseNo() == null) {
                busiReconcilitionRspBO.setRespCode("18000");
                busiReconcilitionRspBO.setRespDesc("采购单位不能为空");
                return busiReconcilitionRspBO;
            } else {
                // Checks every activity before any notification, so a missing detail or status 4
                // rejects the request without side effects.
                for(Long activityId : reqBO.getActivityIds()) {
                    ActQueryActivityDetailAbilityReqBO actQueryActivityDetailAbilityReqBO = new ActQueryActivityDetailAbilityReqBO();
                    actQueryActivityDetailAbilityReqBO.setActiveId(activityId);
                    actQueryActivityDetailAbilityReqBO.setOrgIdIn(reqBO.getCompanyId().toString());
                    ActQueryActivityDetailAbilityRspBO actQueryActivityDetailAbilityRspBO = this.actQueryActivityDetailAbilityService.queryActiveDetailNew(actQueryActivityDetailAbilityReqBO);
                    // A null response, detail info or activity object is treated like an activity
                    // that has not ended.
                    if (actQueryActivityDetailAbilityRspBO == null || actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO() == null || actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO().getActivityBo() == null) {
                        busiReconcilitionRspBO.setRespCode("18000");
                        busiReconcilitionRspBO.setRespDesc("该订单所对应的活动还未结束，无法提起开票申请");
                        return busiReconcilitionRspBO;
                    }

                    if (actQueryActivityDetailAbilityRspBO.getActivityDetailInfoBO().getActivityBo().getActiveStatus() == 4L) {
                        busiReconcilitionRspBO.setRespCode("18000");
                        busiReconcilitionRspBO.setRespDesc("该订单所对应的活动还未结束，无法提起开票申请");
                        return busiReconcilitionRspBO;
                    }
                }

                // Each activity runs in its own try block, but an exception still ends the whole
                // call after earlier notifications were created.
                for(Long activityId : reqBO.getActivityIds()) {
                    try {
                        busiReconcilitionRspBO.setFlag(true);
                        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                        saleOrderInfoVO.setPurchaseNo(reqBO.getCompanyId());
                        saleOrderInfoVO.setPurchaseProjectId(reqBO.getPurchaseProjectId());
                        saleOrderInfoVO.setActivityId(activityId);
                        // Orders of this company, purchase project and activity; when none are
                        // found, the activity is skipped.
                        List<SaleOrderInfo> saleOrderInfos = this.saleOrderInfoMapper.getListPageJoinActivityNoNoll(saleOrderInfoVO);
                        if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
                            // Collects the codes of every order of the activity, of any source or
                            // supplier, once all pass the status check.
                            List<String> orderCodeYestList = new ArrayList();
                            Long openUnitNo = saleOrderInfos.get(0).getOperUnitNo();
                            Map<Long, QueryPayPurchaseOrderInfoReqBO> map = new HashMap();
                            Map<Long, List<SaleOrderInfo>> purMap = new HashMap();

                            for(SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                                // One order that is not yet reconciled as "1" stops the call, even
                                // after notifications for earlier activities were sent.
                                if (!saleOrderInfo.getReconciliationStatus().equals("1")) {
                                    busiReconcilitionRspBO.setRespDesc("该活动下订单全部核对一致时才可提交开票");
                                    busiReconcilitionRspBO.setRespCode("18000");
                                    return busiReconcilitionRspBO;
                                }

                                orderCodeYestList.add(saleOrderInfo.getSaleOrderCode());
                                // Grouping matches the other entry points: source "2" by supplier,
                                // other sources by purchase unit.
                                if (!"2".equals(saleOrderInfo.getSource())) {
                                    if (purMap.get(saleOrderInfo.getPurchaseNo()) != null) {
                                        purMap.get(saleOrderInfo.getPurchaseNo()).add(saleOrderInfo);
                                    } else {
                                        List<SaleOrderInfo> saleOrderInfoList = new ArrayList();
                                        saleOrderInfoList.add(saleOrderInfo);
                                        purMap.put(saleOrderInfo.getPurchaseNo(), saleOrderInfoList);
                                    }
                                } else {
                                    QueryPayPurchaseOrderInfoReqBO reqBO1 = new QueryPayPurchaseOrderInfoReqBO();
                                    QueryPayPurchaseOrderInfoReqBO reqBO2 = new QueryPayPurchaseOrderInfoReqBO();
                                    BeanUtils.copyProperties(reqBO, reqBO2);
                                    reqBO1.setOrderId(saleOrderInfo.getOrderId());
                                    reqBO1.setInspectionId(saleOrderInfo.getInspectionId());
                                    reqBO1.setOrderDate(saleOrderInfo.getOrderDate());
                                    reqBO1.setOrderAmt(saleOrderInfo.getOrderAmt());
                                    reqBO1.setExtOrderId(saleOrderInfo.getExtOrderId());
                                    reqBO1.setPurchaseOrderCode(saleOrderInfo.getSaleOrderCode());
                                    reqBO1.setJdOrgId(saleOrderInfo.getJdOrgId());
                                    if (map.get(saleOrderInfo.getSupplierNo()) != null) {
                                        map.get(saleOrderInfo.getSupplierNo()).getQueryPayPurchaseOrderInfoReqBOs().add(reqBO1);
                                    } else {
                                        List<QueryPayPurchaseOrderInfoReqBO> reqBOs = new ArrayList();
                                        reqBOs.add(reqBO1);
                                        reqBO2.setQueryPayPurchaseOrderInfoReqBOs(reqBOs);
                                        reqBO2.setSupplierName(saleOrderInfo.getSupplierName());
                                        map.put(saleOrderInfo.getSupplierNo(), reqBO2);
                                    }
                                }
                            }

                            // Each supplier of source "2" orders gets a notification carrying the
                            // full code list of the activity, not only that supplier's orders.
                            if (map.size() > 0) {
                                Iterator iterator = map.entrySet().iterator();

                                while(iterator.hasNext()) {
                                    Map.Entry<Long, QueryPayPurchaseOrderInfoReqBO> entry = (Map.Entry)iterator.next();
                                    Long supplierId = entry.getKey();
                                    BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                                    BeanUtils.copyProperties(reqBO, busiNotificationReqBO);
                                    busiNotificationReqBO.setOrderCodes(orderCodeYestList);
                                    busiNotificationReqBO.setOperUnitNo(openUnitNo);
                                    busiNotificationReqBO.setSupplierNo(supplierId);
                                    // Source "2" marks the supplier notification; the user id is
                                    // cleared as in invoiceApplySponsor.
                                    busiNotificationReqBO.setSource("2");
                                    busiNotificationReqBO.setUserId(null);
                                    busiNotificationReqBO.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                                    BusiNotificationRspBO busiNotificationRspBO = this.busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                                    if (!"0000".equals(busiNotificationRspBO.getRespCode())) {
                                        busiReconcilitionRspBO.setFlag(false);
                                        busiReconcilitionRspBO.setRespCode("18000");
                                        busiReconcilitionRspBO.setRespDesc(busiNotificationRspBO.getRespDesc());
                                        return busiReconcilitionRspBO;
                                    }
                                }
                            }

                            // Each purchase unit gets a notification with only its own order codes
                            // and source "1".
                            if (purMap.size() > 0) {
                                for(Map.Entry<Long, List<SaleOrderInfo>> entry : purMap.entrySet()) {
                                    List<SaleOrderInfo> orderInfos = entry.getValue();
                                    if (orderInfos.size() > 0) {
                                        List<String> codes = new ArrayList();
                                        for(SaleOrderInfo orderInfo : orderInfos) {
                                            codes.add(orderInfo.getSaleOrderCode());
                                        }

                                        BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                                        BeanUtils.copyProperties(reqBO, busiNotificationReqBO);
                                        busiNotificationReqBO.setOrderCodes(codes);
                                        busiNotificationReqBO.setOperUnitNo(orderInfos.get(0).getOperUnitNo());
                                        busiNotificationReqBO.setSupplierNo(orderInfos.get(0).getSupplierNo());
                                        busiNotificationReqBO.setSource("1");
                                        busiNotificationReqBO.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                                        BusiNotificationRspBO busiNotificationRspBO = this.busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                                        if (!"0000".equals(busiNotificationRspBO.getRespCode())) {
                                            busiReconcilitionRspBO.setRespCode("18000");
                                            busiReconcilitionRspBO.setRespDesc(busiNotificationRspBO.getRespDesc());
                                            return busiReconcilitionRspBO;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        logger.error("开票申请查询失败", e);
                        busiReconcilitionRspBO.setRespCode("18000");
                        busiReconcilitionRspBO.setRespDesc("开票申请失败");
                        return busiReconcilitionRspBO;
                    }
                }

                // Unlike invoiceApplySponsor, success here sets code "0000" and the flag together.
                busiReconcilitionRspBO.setRespDesc("成功");
                busiReconcilitionRspBO.setRespCode("0000");
                busiReconcilitionRspBO.setFlag(true);
                return busiReconcilitionRspBO;
            }
        } else {
            busiReconcilitionRspBO.setRespCode("18000");
            busiReconcilitionRspBO.setRespDesc("活动名称不能为空");
            return busiReconcilitionRspBO;
        }
    }

    // Reconciles every order listed as unreconciled for argument "2", one order per call to
    // reconciliation, so one order's failure does not stop the rest. The response of the last
    // successful call is returned with its code forced to "0000"; with no orders a fresh response
    // is returned.
    @PostMapping({"reconciliationTimeTask"})
    public BusiReconcilitionRspBO reconciliationTimeTask() {
        BusiReconcilitionRspBO busiReconcilitionRspBO = new BusiReconcilitionRspBO();
        List<SaleOrderInfo> saleOrderInfos = this.saleOrderInfoMapper.getUnReconciliationList("2");
        logger.info("员工福利定时对账任务入参:{}", JSON.toJSONString(saleOrderInfos));

        // Every order gets its own single-element id list, so each runs its external calls and
        // database updates separately.
        for(SaleOrderInfo saleOrderInfo : saleOrderInfos) {
            List<Long> orderList = new ArrayList();
            orderList.add(saleOrderInfo.getOrderId());

            try {
                QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO = new QueryPayPurchaseOrderInfoReqBO();
                queryPayPurchaseOrderInfoReqBO.setOderIdList(orderList);
                // The response is replaced on each success, so counts in the returned object
                // belong only to the last order.
                busiReconcilitionRspBO = this.reconciliation(queryPayPurchaseOrderInfoReqBO);
            } catch (Exception e) {
                // On an exception the previous response is logged, not the failing order.
                logger.error("员工福利定时对账任务出参:{}", JSON.toJSONString(busiReconcilitionRspBO));
            }
        }

        busiReconcilitionRspBO.setRespCode("0000");
        busiReconcilitionRspBO.setRespDesc("成功");
        return busiReconcilitionRspBO;
    }

    // Validates the request, then for each activity splits its orders into source "1" and all
    // other sources. It inserts one application header per non-empty group, totalling the group's
    // order amounts, and links the group's items and orders to the new application number. Any
    // exception returns failure code 18000.
    @Override
    @PostMapping({"addBillApplyInfo"})
    public PfscExtRspBaseBO addBillApplyInfo(@RequestBody AddBillApplyInfoReqBO addBillApplyInfoReqBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        // Checks run in order: request, mailing address, then invoice header; each returns its own
        // 18000 message.
        if (addBillApplyInfoReqBO == null) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("生产开票申请单入参不能为空");
            return pfscExtRspBaseBO;
        } else if (addBillApplyInfoReqBO.getMailAddrInfo() == null) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("邮寄信息入参不能为空");
            return pfscExtRspBaseBO;
        } else if (addBillApplyInfoReqBO.getInvoiceInfo() == null) {
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("发票信息入参不能为空");
            return pfscExtRspBaseBO;
        } else {
            try {
                // A null activity list throws inside the try and comes back as the generic
                // failure.
                for(Long activityId : addBillApplyInfoReqBO.getActivityIds()) {
                    SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                    saleOrderInfoVO.setPurchaseNo(addBillApplyInfoReqBO.getCompanyId());
                    saleOrderInfoVO.setPurchaseProjectId(addBillApplyInfoReqBO.getPurchaseProjectId());
                    saleOrderInfoVO.setActivityId(activityId);
                    // Uses getListPageJoinActivity, whereas the sponsor methods use the NoNoll
                    // variant.
                    List<SaleOrderInfo> saleOrderInfos = this.saleOrderInfoMapper.getListPageJoinActivity(saleOrderInfoVO);
                    List<List<SaleOrderInfo>> lsits = new ArrayList();
                    List<SaleOrderInfo> purLists = new ArrayList();
                    List<SaleOrderInfo> elcLists = new ArrayList();

                    for(SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                        // Only source "1" forms the second group; every other source, null
                        // included, goes into the first group.
                        if ("1".equals(saleOrderInfo.getSource())) {
                            elcLists.add(saleOrderInfo);
                        } else {
                            purLists.add(saleOrderInfo);
                        }
                    }

                    // The non-"1" group is handled first, so it receives the earlier application
                    // number of the two.
                    if (purLists.size() > 0) {
                        lsits.add(purLists);
                    }

                    if (elcLists.size() > 0) {
                        lsits.add(elcLists);
                    }

                    for(List<SaleOrderInfo> list : lsits) {
                        // Totals are exact BigDecimal sums; orders of 100.00 and 50.50 give
                        // 150.50.
                        BigDecimal amt = new BigDecimal("0");

                        for(SaleOrderInfo saleOrderInfo : list) {
                            amt = amt.add(saleOrderInfo.getOrderAmt());
                        }

                        BillApplyInfo billApplyInfo = new BillApplyInfo();
                        // The number comes from the highest number stored for today, so it must be
                        // generated right before this group's insert.
                        String applyNo = this.getBillApplyNo();
                        // The mailing address is copied after the request, so its same-named
                        // properties overwrite the request's values.
                        BeanUtils.copyProperties(addBillApplyInfoReqBO, billApplyInfo);
                        BeanUtils.copyProperties(addBillApplyInfoReqBO.getMailAddrInfo(), billApplyInfo);
                        billApplyInfo.setApplyNo(applyNo);
                        // Source, operating unit and unit name come from the group's first order.
                        billApplyInfo.setSource(list.get(0).getSource());
                        billApplyInfo.setApplyDate(new Date());
                        // New headers start with apply type "00" and bill status "00".
                        billApplyInfo.setApplyType("00");
                        billApplyInfo.setBillStatus("00");
                        billApplyInfo.setAmt(amt);
                        billApplyInfo.setOperUnitNo(list.get(0).getOperUnitNo());
                        billApplyInfo.setOperUnitName(list.get(0).getOperUnitName());
                        InvoiceHeaderVO invoiceInfo = addBillApplyInfoReqBO.getInvoiceInfo();
                        billApplyInfo.setInvoceName(invoiceInfo.getInvoiceTitle());
                        // Invoice class is optional, while the invoice type is converted with
                        // toString without a null check.
                        if (invoiceInfo.getInvoiceClass() != null) {
                            billApplyInfo.setInvoiceClasses(invoiceInfo.getInvoiceClass().toString());
                        }

                        billApplyInfo.setInvoiceType(invoiceInfo.getInvoiceType().toString());
                        billApplyInfo.setTaxNo(invoiceInfo.getTaxpayerId());
                        billApplyInfo.setPhone(invoiceInfo.getPhone());
                        billApplyInfo.setBankName(invoiceInfo.getBank());
                        billApplyInfo.setBankAcctNo(invoiceInfo.getAccount());
                        billApplyInfo.setAddr(invoiceInfo.getAddress());
                        logger.info("#######map#######:" + addBillApplyInfoReqBO.getUsername());
                        billApplyInfo.setSubUserName(addBillApplyInfoReqBO.getUsername());
                        // Only properties set on the header are written to the database.
                        this.billApplyInfoMapper.insertSelective(billApplyInfo);
                        // Success is recorded per inserted header. If no activity has orders, no
                        // response code is set.
                        pfscExtRspBaseBO.setRespCode("0000");
                        pfscExtRspBaseBO.setRespDesc("成功");
                        // saleOrderInfoVO1 is the filter and saleOrderInfo holds the new values:
                        // status "00" orders of this activity and source move to "01" and get the
                        // application number.
                        SaleOrderInfoVO saleOrderInfoVO1 = new SaleOrderInfoVO();
                        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                        saleOrderInfoVO1.setActivityId(activityId);
                        saleOrderInfoVO1.setSource(list.get(0).getSource());
                        saleOrderInfoVO1.setOrderStatus("00");
                        saleOrderInfo.setApplyNo(applyNo);
                        saleOrderInfo.setOrderStatus("01");
                        // Items are linked first, using the same activity, source and status "00"
                        // filter as the order update below.
                        this.saleItemInfoMapper.updateByActivityCondition(applyNo, activityId, list.get(0).getSource(), "00");
                        this.saleOrderInfoMapper.updateByCondition(saleOrderInfoVO1, saleOrderInfo);
                    }
                }

                return pfscExtRspBaseBO;
            } catch (Exception e) {
                // Failures are logged with stack trace and reported as one generic message;
                // headers already inserted are not removed here.
                logger.error("生产开票申请单失败", e);
                pfscExtRspBaseBO.setRespCode("18000");
                pfscExtRspBaseBO.setRespDesc("生产开票申请单失败");
                return pfscExtRspBaseBO;
            }
        }
    }

    // Returns one page of application headers, newest first. Each row is enriched with its
    // invoices, purchase project name and descriptive texts for status, class, type and payment
    // flag. Any exception becomes a business exception with code 18000.
    @PostMapping({"qryBillApplyInfoList"})
    public PfscExtRspPageBaseBO<BillApplyInfoRspBO> qryBillApplyInfoList(@RequestBody BillApplyInfoReqBO billApplyInfoReqBO) {
        PfscExtRspPageBaseBO<BillApplyInfoRspBO> rspBO = new PfscExtRspPageBaseBO();

        try {
            BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
            List<BillApplyInfoRspBO> billApplyInfoRspBOs = new ArrayList();
            BeanUtils.copyProperties(billApplyInfoReqBO, billApplyInfoVO);
            // Page number and size must be present; the page object is filled with totals by the
            // mapper query.
            Page<Map<String, Object>> page = new Page(billApplyInfoReqBO.getPageNo().intValue(), billApplyInfoReqBO.getPageSize().intValue());
            billApplyInfoVO.setOrderBy("APPLY_DATE DESC");
            List<BillApplyInfo> billApplyInfos = this.billApplyInfoMapper.getListPage(billApplyInfoVO, page);
            // With a null result no paging fields are set, but the success code still is.
            if (billApplyInfos != null) {
                List<Long> inAccountIds = new ArrayList();
                List<String> applyNos = new ArrayList();

                // Builds distinct project ids and application numbers for the two batch lookups
                // below.
                for(BillApplyInfo billApplyInfo : billApplyInfos) {
                    if (!inAccountIds.contains(billApplyInfo.getPurchaseProjectId())) {
                        inAccountIds.add(billApplyInfo.getPurchaseProjectId());
                    }

                    if (!applyNos.contains(billApplyInfo.getApplyNo())) {
                        applyNos.add(billApplyInfo.getApplyNo());
                    }
                }

                // maps keeps the last invoice read for each application number, for copying into
                // the row; invoicesMap keeps all of them as a list.
                Map<String, SaleInvoiceInfo> maps = new HashMap();
                Map<String, List<SaleInvoiceInfoBO>> invoicesMap = new HashMap();
                if (applyNos.size() > 0) {
                    // One query fetches the invoices for every application on the page.
                    List<SaleInvoiceInfo> saleInvoiceInfos = this.saleInvoiceInfoMapper.selectByapplyNoList(applyNos);

                    for(SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
                        maps.put(saleInvoiceInfo.getApplyNo(), saleInvoiceInfo);
                        if (invoicesMap.containsKey(saleInvoiceInfo.getApplyNo())) {
                            SaleInvoiceInfoBO saleInvoiceInfoBO = new SaleInvoiceInfoBO();
                            BeanUtils.copyProperties(saleInvoiceInfo, saleInvoiceInfoBO);
                            invoicesMap.get(saleInvoiceInfo.getApplyNo()).add(saleInvoiceInfoBO);
                        } else {
                            List<SaleInvoiceInfoBO> saleInvoiceInfoBOS = new ArrayList();
                            SaleInvoiceInfoBO saleInvoiceInfoBO = new SaleInvoiceInfoBO();
                            BeanUtils.copyProperties(saleInvoiceInfo, saleInvoiceInfoBO);
                            saleInvoiceInfoBOS.add(saleInvoiceInfoBO);
                            invoicesMap.put(saleInvoiceInfo.getApplyNo(), saleInvoiceInfoBOS);
                        }

                        for(BillApplyInfo billApplyInfo : billApplyInfos) {
                            if (InvoiceType.NORMAL.getCode().equals(saleInvoiceInfo.getInvoiceType()) && InvoiceType.SPECIAL.getCode().toString().equals(billApplyInfo.getInvoiceType())) {
                                billApplyInfo.setInvoiceType(InvoiceType.SPECIAL_NORMAL.getCode().toString());
                            }
                        }
                    }
                }

                // Account id mapped to account name; projects the account service does not return
                // get a null name.
                Map<Long, String> map = new HashMap();
                UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(inAccountIds);
                // The account service is called even when the page holds no project ids.
                UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo = this.umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                if (rspBo != null && rspBo.getRows() != null && rspBo.getRows().size() > 0) {
                    for(UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO : rspBo.getRows()) {
                        map.put(umcEnterpriseAccountAbilityBO.getAccountId(), umcEnterpriseAccountAbilityBO.getAccountName());
                    }
                }

                for(BillApplyInfo billApplyInfo : billApplyInfos) {
                    BillApplyInfoRspBO billApplyInfoRspBO = new BillApplyInfoRspBO();
                    BeanUtils.copyProperties(billApplyInfo, billApplyInfoRspBO);
                    // Invoice properties are copied over the header's, so same-named fields show
                    // invoice values; the amount is set back from the header just below.
                    if (maps.get(billApplyInfo.getApplyNo()) != null) {
                        BeanUtils.copyProperties(maps.get(billApplyInfo.getApplyNo()), billApplyInfoRspBO);
                    }

                    billApplyInfoRspBO.setAmt(billApplyInfo.getAmt());
                    // Each descriptive text is looked up only when its code is present.
                    if (billApplyInfo.getBillStatus() != null) {
                        billApplyInfoRspBO.setBillStatusStr(BillStatus.getInstance(billApplyInfo.getBillStatus()).getDescr());
                    }

                    if (billApplyInfo.getInvoiceClasses() != null) {
                        billApplyInfoRspBO.setInvoiceClassesStr(InvoiceClasses.getInstance(billApplyInfo.getInvoiceClasses()).getDescr());
                    }

                    // The invoice type is parsed as an integer and described only when the enum
                    // knows the value.
                    if (billApplyInfo.getInvoiceType() != null && InvoiceType.getInstance(Integer.parseInt(billApplyInfo.getInvoiceType())) != null) {
                        billApplyInfoRspBO.setInvoiceTypeStr(InvoiceType.getInstance(Integer.parseInt(billApplyInfo.getInvoiceType())).getDescr());
                    }

                    if (billApplyInfo.getPurchaseProjectId() != null) {
                        billApplyInfoRspBO.setPurchaseProjectName(map.get(billApplyInfo.getPurchaseProjectId()));
                    }

                    // An isPay of 1 gives the first label; any other value, including null, gives
                    // the second.
                    if (billApplyInfo.getIsPay() != null && billApplyInfo.getIsPay() == 1) {
                        billApplyInfoRspBO.setIsPayStr("否");
                    } else {
                        billApplyInfoRspBO.setIsPayStr("是");
                    }

                    // Only applications that have invoices get an invoice list; the others keep
                    // the default.
                    if (!CollectionUtils.isEmpty(invoicesMap.get(billApplyInfo.getApplyNo()))) {
                        billApplyInfoRspBO.setSaleInvoiceInfoBOList(invoicesMap.get(billApplyInfo.getApplyNo()));
                    }

                    billApplyInfoRspBOs.add(billApplyInfoRspBO);
                }

                rspBO.setRows(billApplyInfoRspBOs);
                // Totals come from the page object after the mapper query has filled it.
                rspBO.setRecordsTotal(page.getTotalCount());
                rspBO.setTotal(page.getTotalPages());
                rspBO.setPageNo(page.getPageNo());
            }

            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        } catch (Exception e) {
            logger.error("查询开票申请单失败", e);
            // The exception is logged and replaced by a business exception carrying a generic
            // message.
            throw new PfscExtBusinessException("18000", "查询开票申请单失败");
        }
    }

    // Reads one application header by number and adds the same descriptive texts as the list view.
    // An unknown number returns an empty response, and a null number is rejected before the query.
    @PostMapping({"qryBillApplyInfoDetail"})
    public BillApplyInfoRspBO qryBillApplyInfoDetail(@RequestBody BillApplyInfoReqBO billApplyInfoReqBO) {
        if (billApplyInfoReqBO.getApplyNo() == null) {
            throw new PfscExtBusinessException("18000", "开票申请单号不能为空");
        } else {
            BillApplyInfoRspBO billApplyInfoRspBO = new BillApplyInfoRspBO();

            try {
                BillApplyInfo billApplyInfo = this.billApplyInfoMapper.selectByPrimaryKey(billApplyInfoReqBO.getApplyNo());
                if (billApplyInfo != null) {
                    BeanUtils.copyProperties(billApplyInfo, billApplyInfoRspBO);
                    if (billApplyInfo.getBillStatus() != null) {
                        billApplyInfoRspBO.setBillStatusStr(BillStatus.getInstance(billApplyInfo.getBillStatus()).getDescr());
                    }

                    if (billApplyInfo.getInvoiceClasses() != null) {
                        billApplyInfoRspBO.setInvoiceClassesStr(InvoiceClasses.getInstance(billApplyInfo.getInvoiceClasses()).getDescr());
                    }

                    // Unlike the list view, the type's enum result is not checked for null before
                    // getDescr is called.
                    if (billApplyInfo.getInvoiceType() != null) {
                        billApplyInfoRspBO.setInvoiceTypeStr(InvoiceType.getInstance(Integer.parseInt(billApplyInfo.getInvoiceType())).getDescr());
                    }
                }

                return billApplyInfoRspBO;
            } catch (Exception e) {
                logger.error("查询开票申请单失败详情", e);
                // Any failure, including a bad type code, surfaces as a business exception with
                // code 18000.
                throw new PfscExtBusinessException("18000", "查询开票申请单失败详情");
            }
        }
    }

    // Cancels an application: the header gets status "99" and its orders go back to "00", making
    // them open to a new application. Items linked by addBillApplyInfo are not changed here.
    @PostMapping({"cancelBillApplyInfoStatus"})
    public PfscExtRspBaseBO cancelBillApplyInfoStatus(@RequestBody BillApplyInfoReqBO billApplyInfoReqBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();

        try {
            // The header is updated before the orders; a failure in the second update is logged
            // and rethrown.
            this.billApplyInfoMapper.updateStatusByApplyNo(billApplyInfoReqBO.getApplyNo(), "99");
            this.saleOrderInfoMapper.updateStatusByApplyNo(billApplyInfoReqBO.getApplyNo(), "00");
            pfscExtRspBaseBO.setRespCode("0000");
            pfscExtRspBaseBO.setRespDesc("成功");
            return pfscExtRspBaseBO;
        } catch (Exception e) {
            logger.error("取消开票申请单失败", e);
            throw new PfscExtBusinessException("18000", "取消开票申请单失败");
        }
    }

    // Checks an application's invoices against its order lines, and signs them when the sign mode
    // is 1 and the application is in SEND_BILL state. Mode 0 only verifies; any other status
    // forces mode 2, so nothing is signed. A cached result from an earlier call is reused when
    // present.
    @PostMapping({"invoiceVerify"})
    public BusiApplyInvoiceVerifyRspBO invoiceVerify(@RequestBody BusiApplyInvoiceVerifyReqBO busiApplyInvoiceVerifyReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("发票核对签收服务入参=" + busiApplyInvoiceVerifyReqBO);
        }

        BusiApplyInvoiceVerifyRspBO resp = new BusiApplyInvoiceVerifyRspBO();
        String applyNo = busiApplyInvoiceVerifyReqBO.getApplyNo();
        Long companyId = busiApplyInvoiceVerifyReqBO.getCompanyId();
        // Company id and application number are mandatory and are rejected with code "0001".
        if (null == companyId) {
            throw new PfscExtBusinessException("0001", "公司ID必须输入");
        } else if (StringUtils.isEmpty(applyNo)) {
            throw new PfscExtBusinessException("0001", "开票申请单号(apply)必须输入");
        } else {
            // A missing sign mode means verify only.
            if (null == busiApplyInvoiceVerifyReqBO.getSignMode()) {
                busiApplyInvoiceVerifyReqBO.setSignMode(0);
            }

            // A cached verification result is reused; sign mode 0 only returns it
            String cacheApplyNo = "invoiceVerify_" + applyNo;
            Object cacheRsp = this.cacheClient.get(cacheApplyNo);
            if (cacheRsp != null) {
                String jsonString = (String)cacheRsp;
                resp = JSON.parseObject(jsonString, BusiApplyInvoiceVerifyRspBO.class);
                if (busiApplyInvoiceVerifyReqBO.getSignMode() == 0) {
                    return resp;
                }

                // Signing from the cache skips the status and invoice checks of the uncached path
                // and signs with the stored totals and summaries.
                BillApplyInfo billApplyInfo = this.billApplyInfoMapper.selectByPrimaryKey(applyNo);
                this.invoiceSign(busiApplyInvoiceVerifyReqBO, resp, billApplyInfo);
                // After signing from the cache an empty response is returned.
                return new BusiApplyInvoiceVerifyRspBO();
            } else {
                // Child rows are loaded before the header is known to exist; they matter only when
                // they carry item sequence numbers.
                BillApplyInfo billApplyInfo = this.billApplyInfoMapper.selectByPrimaryKey(applyNo);
                BillApplyChildInfo childInfo = new BillApplyChildInfo();
                childInfo.setApplyNo(applyNo);
                List<BillApplyChildInfo> applyChildInfos = this.billChildApplyInfoMapper.selectChildList(childInfo);
                if (billApplyInfo == null) {
                    logger.error("发票核对失败,找不到开票通知单,申请单号=" + applyNo + ",companyId=" + companyId);
                    throw new PfscExtBusinessException("0001", "开票申请单号" + applyNo + "不存在!");
                } else {
                    // A status code the enum does not know is a data error and is reported with a
                    // parameter-error code.
                    String billSta = billApplyInfo.getBillStatus();
                    BillStatus nowSta = BillStatus.getInstance(billSta);
                    if (nowSta == null) {
                        logger.error("发票核对失败,通知单的状态数据异常,通知单号=" + applyNo + ",单状态=" + billSta);
                        throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "通知单" + applyNo + "状态数据异常,无效的发票状态值");
                    } else {
                        // Signing requires SEND_BILL; any other status still allows verification,
                        // with the mode switched to 2.
                        if (BillStatus.SEND_BILL != nowSta) {
                            if (busiApplyInvoiceVerifyReqBO.getSignMode() == 1) {
                                logger.error("发票核对失败,通知单的状态不是已开票(03),通知单号=" + applyNo + ",单状态=" + billSta);
                                throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "通知单" + applyNo + "状态不正确,只有已开票状态才可进行核对操作");
                            }

                            busiApplyInvoiceVerifyReqBO.setSignMode(2);
                        }

                        // The invoices' order matters: verify compares the header against the
                        // first invoice only.
                        List<SaleInvoiceInfo> invoices = this.saleInvoiceInfoMapper.selectByApplyNoOrderBy(applyNo);
                        logger.debug("发票核对,通知单内涉及发票数量=" + invoices.size() + ",通知单号=" + applyNo);
                        if (invoices.size() == 0) {
                            logger.error("发票核对失败,找不到开票通知单对应的发票,通知单号=" + applyNo);
                            throw new PfscExtBusinessException("0001", "未找到通知单" + applyNo + "对应的发票");
                        } else {
                            // Both statistics give count, total, untaxed total and tax total; they
                            // become the summary amounts compared in verify.
                            Statis ivStatis = this.saleInvoiceInfoMapper.invoiceStatis(applyNo);
                            Statis ordStatis = this.saleItemInfoMapper.orderStatis(applyNo);
                            logger.debug("发票核对,订单商品统计=" + ordStatis);
                            logger.debug("发票核对,发票商品明细统计=" + ivStatis);
                            // All item lines of the application, without order or extra filters.
                            List<SaleItemInfo> sampsInOrders = this.saleItemInfoMapper.selectByApplyNoAndOrderId(applyNo, null, null);
                            logger.debug("发票核对,通知单内商品明细数量=" + sampsInOrders.size() + ",通知单号=" + applyNo);
                            if (sampsInOrders.size() == 0) {
                                logger.error("发票核对失败,找不到开票通知单对应的订单及其商品明细,通知单号=" + applyNo);
                                throw new PfscExtBusinessException("0001", "未找到通知对应的订单及其商品明细");
                            } else {
                                // Splitting applies only when at least one child row has an item
                                // sequence, and only such rows are passed on.
                                if (!CollectionUtils.isEmpty(applyChildInfos)) {
                                    List<Long> itemSeqList = applyChildInfos.stream().map(BillApplyChildInfo::getItemSeq).distinct().filter(Objects::nonNull).collect(Collectors.toList());
                                    if (!CollectionUtils.isEmpty(itemSeqList)) {
                                        applyChildInfos = applyChildInfos.stream().filter((billApplyChildInfo) -> {
                                            return billApplyChildInfo.getItemSeq() != null;
                                        }).collect(Collectors.toList());
                                        logger.info("涉及到拆单的子单========" + JSON.toJSONString(applyChildInfos));
                                        sampsInOrders = this.groupSaleItem(sampsInOrders, invoices, applyChildInfos);
                                    }
                                }

                                // Totals and counts go on the response before verify, because
                                // verify compares these fields.
                                resp.setApplyNo(applyNo);
                                resp.setSignMode(busiApplyInvoiceVerifyReqBO.getSignMode());
                                resp.setOrderCount(ordStatis.getGrpCount());
                                resp.setOrderAmount(ordStatis.getTotAmt());
                                resp.setOrderUntaxAmt(ordStatis.getTotUntaxAmt());
                                resp.setOrderTaxAmt(ordStatis.getTotTaxAmt());
                                resp.setInvoiceAmount(ivStatis.getTotAmt());
                                resp.setInvoiceCount(ivStatis.getGrpCount());
                                resp.setInvoiceTaxAmt(ivStatis.getTotTaxAmt());
                                resp.setInvoiceUntaxAmt(ivStatis.getTotUntaxAmt());
                                resp.setVerifyPersonId(busiApplyInvoiceVerifyReqBO.getUserId());
                                // Signing happens inside verify only when the effective mode is 1.
                                this.verify(busiApplyInvoiceVerifyReqBO, resp, billApplyInfo, invoices, sampsInOrders, busiApplyInvoiceVerifyReqBO.getSignMode() == 1);
                                // Result 1 gets the matched description and 0 the difference
                                // description.
                                if (resp.getVerifyResult() != null && !"".equals(resp.getVerifyResult())) {
                                    if (resp.getVerifyResult() == 1) {
                                        resp.setVerifyResultDescr("核对匹配");
                                    } else if (resp.getVerifyResult() == 0) {
                                        resp.setVerifyResultDescr("核对存在差异");
                                    }
                                }

                                // After signing in this call the caller gets an empty response
                                // instead of the verification details.
                                if (busiApplyInvoiceVerifyReqBO.getSignMode() == 1) {
                                    resp = new BusiApplyInvoiceVerifyRspBO();
                                }

                                return resp;
                            }
                        }
                    }
                }
            }
        }
    }

    // Splits order lines according to the child applications, one line per matching invoice
    private List<SaleItemInfo> groupSaleItem(List<SaleItemInfo> sampsInOrders, List<SaleInvoiceInfo> invoices, List<BillApplyChildInfo> applyChildInfos) {
        // Both names refer to one list, so every set and add below changes the caller's list
        // directly.
        List<SaleItemInfo> newSaleItemInfoList = sampsInOrders;
        // Invoices keyed by invoice number; when two share a number the later one is kept.
        Map<String, SaleInvoiceInfo> invoiceInfoMap = invoices.stream().collect(Collectors.toMap(SaleInvoiceInfo::getInvoiceNo, Function.identity(), (key1, key2) -> {
            return key2;
        }));

        // Walks backwards so lines inserted after index i never shift the lower indices still to
        // be visited.
        for(int i = newSaleItemInfoList.size() - 1; i >= 0; --i) {
            // Counts the copies made of line i, so the first copy replaces the line and each later
            // copy goes right after the previous one.
            int count = 0;

            for(BillApplyChildInfo applyChildInfo : applyChildInfos) {
                if (newSaleItemInfoList.get(i) != null && newSaleItemInfoList.get(i).getSeq().equals(applyChildInfo.getItemSeq())) {
                    SaleInvoiceInfo saleInvoiceInfo = invoiceInfoMap.get(applyChildInfo.getInvoiceNo());
                    // Each child row reads the detail rows of its invoice, and only the first
                    // detail row is compared.
                    List<SaleInvoiceDetail> saleInvoiceDetails = this.saleInvoiceDetailMapper.selectByInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                    if (!CollectionUtils.isEmpty(saleInvoiceDetails)) {
                        SaleInvoiceDetail invoiceDetail = saleInvoiceDetails.get(0);
                        // A copy is made only when the child amount equals the detail amount;
                        // otherwise the child row is skipped.
                        if (applyChildInfo.getItemAmount().compareTo(invoiceDetail.getAmount()) == 0) {
                            SaleItemInfo newSaleItemInfo = new SaleItemInfo();
                            // The copy keeps the line's other properties and takes quantity and
                            // untaxed amount from the invoice detail and the amount from the child
                            // row.
                            BeanUtils.copyProperties(newSaleItemInfoList.get(i), newSaleItemInfo);
                            newSaleItemInfo.setQuantity(invoiceDetail.getQuantity());
                            newSaleItemInfo.setAmount(applyChildInfo.getItemAmount());
                            newSaleItemInfo.setUntaxAmt(invoiceDetail.getUntaxAmt());
                            // Example: line seq 7 with two child rows of 50.00, each matching its
                            // invoice detail, is replaced by a 50.00 copy and a second 50.00 copy
                            // is inserted after it, so the list grows by one.
                            if (count == 0) {
                                newSaleItemInfoList.set(i, newSaleItemInfo);
                                ++count;
                            } else {
                                newSaleItemInfoList.add(i + count, newSaleItemInfo);
                                ++count;
                            }
                        }
                    }
                }
            }
        }

        logger.info("订单拆分后============" + JSON.toJSONString(newSaleItemInfoList));
        if (newSaleItemInfoList.size() > sampsInOrders.size()) {
            return newSaleItemInfoList;
        } else {
            return sampsInOrders;
        }
    }

    // Builds the comparison in resp. Header summaries cover name, tax number, bank data for
    // special invoices, and three amount totals; line details come from merging invoice details
    // per item sequence and pairing them with order lines. It then adjusts untaxed amounts,
    // optionally signs, and caches the result as JSON.
    private void verify(BusiApplyInvoiceVerifyReqBO busiInvoiceVerifyReqBO, BusiApplyInvoiceVerifyRspBO resp, BillApplyInfo bill, List<SaleInvoiceInfo> invoices, List<SaleItemInfo> sampsInOrders, boolean forSigned) {
        // Header fields are compared against the first invoice returned for the application.
        SaleInvoiceInfo invoice = invoices.get(0);
        // The force-sign flag is only logged here; invoiceSign acts on it.
        if (!StringUtils.isEmpty(busiInvoiceVerifyReqBO.getIsForceSign()) && forSigned) {
            String isForceSignCodeDescr = InvoiceIsForceSign.getInstance(busiInvoiceVerifyReqBO.getIsForceSign()).getCodeDescr();
            logger.info("发票核对是否为强制签收:" + isForceSignCodeDescr);
        }

        // Fresh lists each call, so a response reused from the cache is rebuilt, not appended to.
        resp.setSummaries(new ArrayList());
        resp.setDetails(new ArrayList());
        // Starts as matched; any summary or line mismatch sets it to 0.
        resp.setVerifyResult(1);
        // For these two suppliers, blank invoice header fields take the application's value, so
        // they compare equal instead of failing.
        if (bill.getSupplierNo() != null && (SUPPLIER_ID.equals(bill.getSupplierNo()) || SUPPLIER_ID_JD_FL.equals(bill.getSupplierNo()))) {
            invoice.setName(StringUtils.hasText(invoice.getName()) ? invoice.getName() : bill.getInvoceName());
            invoice.setTaxNo(StringUtils.hasText(invoice.getTaxNo()) ? invoice.getTaxNo() : bill.getTaxNo());
            invoice.setAddress(StringUtils.hasText(invoice.getAddress()) ? invoice.getAddress() : bill.getAddr());
            invoice.setPhone(StringUtils.hasText(invoice.getPhone()) ? invoice.getPhone() : bill.getPhone());
            invoice.setBankName(StringUtils.hasText(invoice.getBankName()) ? invoice.getBankName() : bill.getBankName());
            invoice.setBankAcNo(StringUtils.hasText(invoice.getBankAcNo()) ? invoice.getBankAcNo() : bill.getBankAcctNo());
        }

        // MatchingResult.compare records the item name and both values and yields a matched flag
        // read just below.
        resp.getSummaries().add((new MatchingResult()).compare("名称", bill.getInvoceName(), invoice.getName()));
        resp.getSummaries().add((new MatchingResult()).compare("纳税人识别号", bill.getTaxNo(), invoice.getTaxNo()));
        // Bank name and account are compared only when the invoice or the application is of the
        // SPECIAL type.
        if (InvoiceType.SPECIAL.getCode().equals(invoice.getInvoiceType()) || InvoiceType.SPECIAL.getCode().toString().equals(bill.getInvoiceType())) {
            resp.getSummaries().add((new MatchingResult()).compare("开户行", bill.getBankName(), invoice.getBankName()));
            resp.getSummaries().add((new MatchingResult()).compare("账户", bill.getBankAcctNo(), invoice.getBankAcNo()));
        }

        // These three compare the statistics set on resp by invoiceVerify, not recomputed values.
        resp.getSummaries().add((new MatchingResult()).compare("汇总金额(含税)", resp.getOrderAmount(), resp.getInvoiceAmount()));
        resp.getSummaries().add((new MatchingResult()).compare("汇总金额(不含税)", resp.getOrderUntaxAmt(), resp.getInvoiceUntaxAmt()));
        resp.getSummaries().add((new MatchingResult()).compare("税额", resp.getOrderTaxAmt(), resp.getInvoiceTaxAmt()));

        // Stops at the first summary whose matched flag is 0.
        for(MatchingResult result : resp.getSummaries()) {
            if (new Integer(0).equals(result.getMatched())) {
                resp.setVerifyResult(0);
                break;
            }
        }

        // Invoice detail rows for the application, joined to their invoice data, with the first
        // invoice as the query parameter.
        List<SaleInvoiceDetailVO> saleInvoiceDetailVOs = this.saleInvoiceInfoMapper.selectJoinDetailByApply(invoice);
        List<SaleInvoiceDetail> invoiceDetails = new ArrayList();
        // Both branches merge detail rows with the same item sequence in the same way; the source
        // only chooses which branch runs.
        if (!OrderSource.ELECTRIC_AREA.getCode().equals(bill.getSource()) && !OrderSource.CONSULT_PRICE.getCode().equals(bill.getSource()) && !OrderSource.COAL_AREA.getCode().equals(bill.getSource())) {
            List<SaleInvoiceDetailVO> payInvoiceDetailVOsE = new ArrayList();

            for(SaleInvoiceDetailVO vo : saleInvoiceDetailVOs) {
                boolean matchFlag = false;

                // Linear search over rows merged so far; the first row seen for a sequence
                // collects all the others.
                for(SaleInvoiceDetailVO vo2 : payInvoiceDetailVOsE) {
                    if (vo2.getSeq().equals(vo.getSeq())) {
                        matchFlag = true;
                        String invoiceNo = vo2.getInvoiceNo();
                        // Invoice numbers are comma-joined without repeats. Example: seq 7 with 2
                        // units at 20.00 on invoice A and 1 unit at 10.00 on invoice B becomes one
                        // row "A,B" with 3 units and 30.00.
                        if (!Arrays.asList(invoiceNo.split(",")).contains(vo.getInvoiceNo())) {
                            invoiceNo = invoiceNo + "," + vo.getInvoiceNo();
                        }

                        vo2.setInvoiceNo(invoiceNo);
                        // Quantity, tax, untaxed and gross amounts are all summed onto the first
                        // row, so every merged row needs non-null values.
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                    }
                }

                if (!matchFlag) {
                    payInvoiceDetailVOsE.add(vo);
                }
            }

            // The merged rows are copied into plain detail objects for the pairing loop.
            for(SaleInvoiceDetailVO vo2 : payInvoiceDetailVOsE) {
                SaleInvoiceDetail invoiceDetail = new SaleInvoiceDetail();
                BeanUtils.copyProperties(vo2, invoiceDetail);
                invoiceDetails.add(invoiceDetail);
            }
        } else {
            List<SaleInvoiceDetailVO> payInvoiceDetailVOs2 = new ArrayList();

            for(SaleInvoiceDetailVO vo : saleInvoiceDetailVOs) {
                boolean matchFlag = false;

                for(SaleInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                    if (vo2.getSeq().equals(vo.getSeq())) {
                        matchFlag = true;
                        String invoiceNo = vo2.getInvoiceNo();
                        if (!Arrays.asList(invoiceNo.split(",")).contains(vo.getInvoiceNo())) {
                            invoiceNo = invoiceNo + "," + vo.getInvoiceNo();
                        }

                        vo2.setInvoiceNo(invoiceNo);
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                    }
                }

                if (!matchFlag) {
                    payInvoiceDetailVOs2.add(vo);
                }
            }

            for(SaleInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                SaleInvoiceDetail invoiceDetail = new SaleInvoiceDetail();
                BeanUtils.copyProperties(vo2, invoiceDetail);
                invoiceDetails.add(invoiceDetail);
            }
        }

        // The count is taken before the pairing loop empties the list; it decides which adjustment
        // runs.
        int invoiceDetailCount = invoiceDetails.size();
        logger.error("invoiceDetails===" + invoiceDetailCount);

        // Each call removes at least the first order line, or the first invoice detail when no
        // lines remain, so the loop ends once both lists are drained.
        while(invoiceDetails.size() != 0 || sampsInOrders.size() != 0) {
            this.collectSameOrderSamps(resp, invoiceDetails, sampsInOrders, bill.getSource());
        }

        // Positive means the invoices carry more untaxed amount than the orders. Without invoice
        // details the difference is spread over order lines; with details each line takes its
        // invoice's untaxed amount.
        BigDecimal amtDif = resp.getInvoiceUntaxAmt().subtract(resp.getOrderUntaxAmt());
        if (amtDif.compareTo(BigDecimal.ZERO) != 0) {
            if (invoiceDetailCount == 0) {
                this.adjustUnTaxAmount(resp, amtDif);
            } else {
                this.adjustUnTaxAmountWithInvoice(resp);
            }
        }

        // Signing runs before caching, so the result is cached again even after invoiceSign has
        // removed the key.
        if (forSigned) {
            this.invoiceSign(busiInvoiceVerifyReqBO, resp, bill);
        }

        // Stored with expiry argument 259200 and read back by invoiceVerify for later calls.
        String respStr = JSON.toJSONString(resp);
        this.cacheClient.set("invoiceVerify_" + bill.getApplyNo(), respStr, 259200);
    }

    // Signs an application's invoices from a verification result. Unless forced, it first requires
    // positive untaxed total, untaxed plus tax equal to the invoice total, equal order and invoice
    // totals, and every summary matched. It then updates orders, the external system, items, the
    // payable bill, penalties and the header, and clears the cache.
    private void invoiceSign(BusiApplyInvoiceVerifyReqBO busiInvoiceVerifyReqBO, BusiApplyInvoiceVerifyRspBO resp, BillApplyInfo bill) {
        // Positive when orders total more than invoices; any non-zero value blocks an unforced
        // sign.
        BigDecimal amtDif = resp.getOrderAmount().subtract(resp.getInvoiceAmount());
        // Only the NOT_FORCE_SIGN code runs the checks; any other value, null included, signs
        // without them.
        if (InvoiceIsForceSign.NOT_FORCE_SIGN.getCode().equals(busiInvoiceVerifyReqBO.getIsForceSign())) {
            if (resp.getInvoiceUntaxAmt().compareTo(BigDecimal.ZERO) <= 0) {
                throw new PfscExtBusinessException("18000", "发票的不含税金额为零,不可以签收");
            }

            // Example: untaxed 88.50 plus tax 11.50 must equal an invoice total of 100.00, or
            // signing is refused.
            if (resp.getInvoiceUntaxAmt().add(resp.getInvoiceTaxAmt()).compareTo(resp.getInvoiceAmount()) != 0) {
                throw new PfscExtBusinessException("18000", "发票的不含税金额+税额总和不等于发票金额,不可以签收");
            }

            if (amtDif.compareTo(BigDecimal.ZERO) != 0) {
                throw new PfscExtBusinessException("18000", "通知单内的订单总金额与发票的总金额不一致,相差 " + amtDif + ",不可以签收");
            }

            // The first mismatched summary names the field in the refusal message.
            for(int j = 0; j < resp.getSummaries().size(); ++j) {
                MatchingResult r = resp.getSummaries().get(j);
                if (0 == r.getMatched() && InvoiceIsForceSign.NOT_FORCE_SIGN.getCode().equals(busiInvoiceVerifyReqBO.getIsForceSign())) {
                    throw new PfscExtBusinessException("18000", r.getItemName() + "不一致,不可以签收");
                }
            }
        }

        // Local order status is updated first, then the external system, whose result also
        // supplies the inspection ids for the penalty update.
        this.updateOrderStatus(resp);
        List<Long> inspectionIds = this.updateUocBillStatus(resp.getApplyNo(), OrderStatus.RECEIVE_BILL);
        // Writes each line's adjusted untaxed amount and tax onto its item row.
        this.updateSampStatusAndUnTaxAmt(resp);
        logger.debug("准备产生应付款单,通知单号=" + bill.getApplyNo());
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setApplyNo(bill.getApplyNo());
        List<SaleOrderInfo> saleOrderInfos = this.saleOrderInfoMapper.getList(saleOrderInfoVO);
        // "1" is the default business model when the application has no orders.
        String busiModel = "1";
        if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
            busiModel = saleOrderInfos.get(0).getBusiModel();
        }

        BigDecimal writeOffAmt = BigDecimal.ZERO;
        Long companyId = busiInvoiceVerifyReqBO.getCompanyId();
        String companyName = busiInvoiceVerifyReqBO.getCompanyName();
        String memUserType = busiInvoiceVerifyReqBO.getMemUserType();
        // Creates the payable bill; the first returned detail gives the payable number for the
        // penalty update.
        List<PayableDetailPO> payLs = this.payableService.createApplyPayableBill(bill.getApplyNo(), companyId, companyName, busiModel, memUserType);
        if (payLs.size() > 0) {
            writeOffAmt = payLs.get(0).getNeedAgainstAmt();
            PayableDetailPO payableDetailPo = payLs.get(0);
            this.updatePayableDetailOverduePenalty(payableDetailPo, inspectionIds);
        }

        logger.debug("准备更新开票申请单的状态为已收票(03),通知单号=" + bill.getApplyNo());
        // Only number, status, sign date and verifier fields are set, so the selective update
        // leaves the rest of the header unchanged.
        BillApplyInfo forUpdate = new BillApplyInfo();
        forUpdate.setApplyNo(bill.getApplyNo());
        forUpdate.setBillStatus(BillStatus.SIGNED_IN.getCode());
        forUpdate.setSignDate(new Date());
        forUpdate.setVerifyPersonId(busiInvoiceVerifyReqBO.getUserId());
        forUpdate.setVerifyPersonName(busiInvoiceVerifyReqBO.getName());
        this.billApplyInfoMapper.updateByPrimaryKeySelective(forUpdate);
        logger.debug("开票通知单涉及的发票签收完毕,通知单号=" + bill.getApplyNo());
        // Removing the key makes the next invoiceVerify call rebuild the result from the database.
        this.cacheClient.delete("invoiceVerify_" + bill.getApplyNo());
    }

    // Takes the leading order lines and invoice details of the same order line and compares them
    private void collectSameOrderSamps(BusiApplyInvoiceVerifyRspBO resp, List<SaleInvoiceDetail> invoices, List<SaleItemInfo> sampsInOrders, String source) {
        // Holds the lines of one item sequence taken from the heads of both lists.
        List<SaleItemInfo> orders = new ArrayList();
        List<SaleInvoiceDetail> ivDetails = new ArrayList();
        SaleItemInfo order = null;
        SaleInvoiceDetail detail = null;
        // An out flag is true when that side has no more entries for the current sequence.
        boolean orderOut = true;
        boolean ivOut = true;
        // The key sequence comes from the first order line, or from the first invoice detail when
        // no lines remain.
        Long ordNo = null;
        if (sampsInOrders.size() > 0) {
            order = sampsInOrders.get(0);
            logger.error("order" + order.getSeq());
            ordNo = order.getSeq();
            orderOut = false;
        }

        if (invoices.size() > 0) {
            if (ordNo == null) {
                detail = invoices.get(0);
                ordNo = detail.getItemSeq();
                logger.error("detail" + ordNo);
            }

            ivOut = false;
        }

        // Pulls consecutive leading entries with the key sequence from both lists and stops each
        // side at the first other sequence. Both lists must be grouped by sequence, or later
        // entries of the same sequence are handled in a separate call.
        while(!orderOut || !ivOut) {
            if (!orderOut) {
                order = sampsInOrders.get(0);
                if (ordNo.equals(order.getSeq())) {
                    // Lines without gross or untaxed amount cannot be compared and abort
                    // verification with a business exception.
                    if (order.getAmount() == null || order.getUntaxAmt() == null) {
                        logger.error("发票核对,订单[" + ordNo + "]内商品的含税金额和不含税金额数据异常,amount=" + order.getAmount() + ",UntaxAmt=" + order.getUntaxAmt());
                        throw new PfscExtBusinessException("18000", "订单" + ordNo + "的商品的含税金额或不含税金额数据异常");
                    }

                    logger.error("order+====" + order.getSeq());
                    orders.add(order);
                    // Removing from the front consumes the entry, which is how the caller's loop
                    // makes progress.
                    sampsInOrders.remove(0);
                    if (sampsInOrders.size() == 0) {
                        orderOut = true;
                    }
                } else {
                    orderOut = true;
                }
            }

            if (!ivOut) {
                detail = invoices.get(0);
                logger.error("detail+====" + ordNo + "-----" + detail.getItemSeq() + invoices.get(0));
                // Invoice details are checked the same way and must carry both amounts.
                if (ordNo.equals(detail.getItemSeq())) {
                    if (detail.getAmount() == null || detail.getUntaxAmt() == null) {
                        logger.error("发票核对,发票明细内商品[订单号:" + ordNo + "]的含税金额和不含税金额数据异常,amount=" + detail.getAmount() + ",UntaxAmt=" + detail.getUntaxAmt());
                        throw new PfscExtBusinessException("18000", "发票明细的订单" + ordNo + "的商品的含税金额或不含税金额数据异常");
                    }

                    ivDetails.add(detail);
                    invoices.remove(0);
                    if (invoices.size() == 0) {
                        ivOut = true;
                    }
                } else {
                    ivOut = true;
                }
            }
        }

        logger.debug("发票比对,本次涉及订单号=" + ordNo + ",订单明细数=" + orders.size() + ",发票明细数=" + ivDetails.size() + ",通知单=" + resp.getApplyNo());
        // j indexes the invoice detail paired with the current order line.
        int j = 0;
        boolean equiped = false;
        InvoiceVeriySamp ordIvs = null;
        InvoiceVeriySamp ivIvs = null;

        // Emits one result per collected order line, then one per leftover invoice detail, until
        // both local lists are empty.
        while(true) {
            int ordersCnt = orders.size();
            int detailsCnt = ivDetails.size();
            if (ordersCnt == 0 && detailsCnt == 0) {
                return;
            }

            j = 0;
            if (ordersCnt > 0) {
                order = orders.get(0);
                equiped = false;

                // Looks for the first detail with the line's sequence; when none is found j ends
                // at the detail count and equiped stays false.
                for(; j < detailsCnt; ++j) {
                    detail = ivDetails.get(j);
                    Long itemseq = detail.getItemSeq();
                    Long seq = order.getSeq();
                    if (itemseq.equals(seq)) {
                        equiped = true;
                    }

                    if (equiped) {
                        break;
                    }
                }
            } else {
                // With no order lines left, the first remaining detail is emitted alone.
                detail = ivDetails.get(j);
                order = null;
            }

            ordIvs = new InvoiceVeriySamp();
            ivIvs = new InvoiceVeriySamp();
            // The invoice side counts as unmatched unless a pairing below sets otherwise.
            ivIvs.setMatching(0);
            if (ordersCnt > 0) {
                BeanUtils.copyProperties(order, ordIvs);
                ordIvs.setPriceIntax(order.getSaleUnitPrice());
                ordIvs.setSaleOrderCode(order.getSaleOrderCode());
                ordIvs.setPurchaseOrderCode(order.getSaleOrderCode());
                if (order.getTaxCatCode() != null) {
                    ordIvs.setTaxClassCode(String.valueOf(order.getTaxCatCode()));
                }

                // Quantity becomes a plain string without trailing zeros, so 2.000 shows as "2".
                ordIvs.setQuantity(order.getQuantity() == null ? "" : order.getQuantity().stripTrailingZeros().toPlainString());
                ordIvs.setMatching(0);
                ordIvs.setItemName(order.getSkuName());
                ordIvs.setSpec(order.getSpec() + order.getModel());
                ivIvs.setSaleOrderCode(order.getSaleOrderCode());
                if (equiped) {
                    // A pair matches only when gross and untaxed amounts are both equal. Example:
                    // order 100.00/88.50 against detail 100.00/88.50 matches; against 100.00/88.40
                    // it does not, and 88.40 becomes the line's adjusted untaxed amount.
                    if (order.getAmount().compareTo(detail.getAmount()) == 0 && order.getUntaxAmt().compareTo(detail.getUntaxAmt()) == 0) {
                        ordIvs.setMatching(1);
                    } else {
                        ordIvs.setUntaxAmtAdjust(detail.getUntaxAmt());
                    }
                }

                // The line is consumed whether or not a detail was found.
                orders.remove(0);
            }

            logger.info("ivIvs=" + ivIvs);
            // A detail is consumed only when paired with a line or when no lines remain, so
            // unpaired details wait for the later passes.
            if (detailsCnt > 0 && (equiped || ordersCnt == 0)) {
                BeanUtils.copyProperties(detail, ivIvs);
                if (order != null) ivIvs.setOrderId("" + order.getOrderId());
                ivIvs.setUnitName(detail.getUnitName());
                ivIvs.setQuantity("" + detail.getQuantity().stripTrailingZeros().toPlainString());
                ivIvs.setPriceUntax(detail.getAmount());
                ivIvs.setMatching(0);
                if (order != null) ivIvs.setPurchaseOrderCode(order.getSaleOrderCode());
                if (order != null) ivIvs.setSpec(order.getSpec() + order.getModel());
                if (equiped) {
                    ivIvs.setMatching(ordIvs.getMatching());
                }

                ivDetails.remove(j);
            }

            logger.info("ivIvs=" + ivIvs);
            // The invoice side is always attached, even as an empty unmatched record when nothing
            // was paired.
            ordIvs.setJoiner(ivIvs);
            if (order != null) ordIvs.setOrderId("" + order.getOrderId());
            resp.getDetails().add(ordIvs);
            // Any unmatched line marks the whole verification as having differences.
            if (new Integer(0).equals(ordIvs.getMatching())) {
                resp.setVerifyResult(0);
            }
        }
    }

    // Moves every sale order of the application to RECEIVE_BILL in one update, with the row count
    // only logged.
    private void updateOrderStatus(BusiApplyInvoiceVerifyRspBO resp) {
        SaleOrderInfo payOrderUpd = new SaleOrderInfo();
        payOrderUpd.setApplyNo(resp.getApplyNo());
        payOrderUpd.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());
        int cnt = this.saleOrderInfoMapper.updateByApplyNo(payOrderUpd);
        logger.debug("更新采购订单状态为已收票(03),开票通知单号=" + resp.getApplyNo() + ",数量=" + cnt);
    }

    // Spreads the untaxed amount difference over the order lines
    private void adjustUnTaxAmount(BusiApplyInvoiceVerifyRspBO resp, BigDecimal difAmt) {
        // Spreads the difference across the result lines in order until it is used up.
        int cnt = resp.getDetails().size();
        // A negative difference means the orders carry more untaxed amount, so the lines are
        // lowered.
        boolean orderAmtIsMore = difAmt.compareTo(BigDecimal.ZERO) < 0;
        difAmt = difAmt.abs();
        // divide with rounding mode 4 rounds half up and keeps the difference's scale, and 0.01 is
        // added so the earlier lines absorb the remainder. Example: 0.05 over 3 lines gives 0.02
        // plus 0.01, so 0.03.
        BigDecimal avgAmt = difAmt.divide(new BigDecimal("" + cnt), 4);
        avgAmt = avgAmt.add(new BigDecimal("0.01"));
        // The share never exceeds the total difference, for example when there is only one line.
        if (avgAmt.compareTo(difAmt) > 0) {
            avgAmt = difAmt;
        }
        logger.debug("订单明细不含税价调整,记录数=" + cnt + ",需调整总金额=" + difAmt + ",每笔调整=" + avgAmt + ",开票通知单=" + resp.getApplyNo());

        for(int i = 0; i < cnt; ++i) {
            InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
            // Entries without an amount, such as leftover invoice details, are skipped and use up
            // no share.
            if (ordSamp.getAmount() != null) {
                // A line's earlier adjustment from pairing is the base; otherwise its untaxed
                // amount is.
                BigDecimal amt = ordSamp.getUntaxAmtAdjust();
                if (amt == null) {
                    amt = ordSamp.getUntaxAmt();
                }

                if (orderAmtIsMore) {
                    amt = amt.subtract(avgAmt);
                } else {
                    amt = amt.add(avgAmt);
                }

                ordSamp.setUntaxAmtAdjust(amt);
                difAmt = difAmt.subtract(avgAmt);
                if (difAmt.compareTo(avgAmt) < 0) {
                    avgAmt = difAmt;
                }

                if (difAmt.compareTo(BigDecimal.ZERO) == 0) {
                    break;
                }
            }
        }

    }

    // Sets each line's adjusted untaxed amount to the one on its paired invoice record.
    private void adjustUnTaxAmountWithInvoice(BusiApplyInvoiceVerifyRspBO resp) {
        int cnt = resp.getDetails().size();

        for(int i = 0; i < cnt; ++i) {
            InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
            InvoiceVeriySamp ivDetail = ordSamp.getJoiner();
            if (ivDetail != null) {
                ordSamp.setUntaxAmtAdjust(ivDetail.getUntaxAmt());
                // The invoice's tax rate replaces the line's only when it is positive.
                if (ivDetail.getTaxRate() != null && ivDetail.getTaxRate().compareTo(BigDecimal.ZERO) > 0) {
                    ordSamp.setTaxRate(ivDetail.getTaxRate());
                }
            }
        }

    }

    // Writes the adjusted untaxed amount, the derived tax and the RECEIVE_BILL status onto each
    // item row that has a sequence and an amount.
    private void updateSampStatusAndUnTaxAmt(BusiApplyInvoiceVerifyRspBO resp) {
        int cnt = resp.getDetails().size();
        // One update object serves all rows, so its fields are reset for each row.
        PayItemInfo forUpdate = new PayItemInfo();
        int updcnt = 0;

        for(int i = 0; i < cnt; ++i) {
            InvoiceVeriySamp samp = resp.getDetails().get(i);
            if (samp.getSeq() != null && samp.getAmount() != null) {
                forUpdate.setSeq(samp.getSeq());
                // Resetting to null matters because the update is selective: fields left null are
                // not written, so an earlier row's values never leak into the next one.
                forUpdate.setTaxAmt(null);
                forUpdate.setUntaxAmt(null);
                forUpdate.setTaxRate(null);
                if (samp.getUntaxAmtAdjust() != null) {
                    if (samp.getTaxRate() != null) {
                        forUpdate.setTaxRate(samp.getTaxRate());
                    }

                    forUpdate.setUntaxAmt(samp.getUntaxAmtAdjust());
                    // Tax is the gross amount minus the adjusted untaxed amount; 100.00 with 88.50
                    // gives 11.50.
                    forUpdate.setTaxAmt(samp.getAmount().subtract(samp.getUntaxAmtAdjust()));
                }

                // The status is written even when there is no adjustment, in which case only the
                // status changes.
                forUpdate.setItemStatus(OrderStatus.RECEIVE_BILL.getCode());
                logger.debug("发票签收,商品不含税金额及税额调整,seq=" + samp.getSeq() + ",新不含税额=" + forUpdate.getUntaxAmt() + ",税额=" + forUpdate.getTaxAmt());
                this.payItemInfoMapper.updateByPrimaryKeySelective(forUpdate);
                ++updcnt;
            }
        }

        logger.debug("发票核对,签收并自动调整状态、不含税金额,涉及记录数=" + updcnt);
    }

    // Builds "KPSQ", the current day as yyyyMMdd and a six-digit sequence one above the highest
    // stored for that prefix, starting at 000001 on a new day.
    private String getBillApplyNo() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String dateL = Long.valueOf(df.format(new Date())).toString();
        String prefix = "KPSQ";
        // The query is expected to return the numeric sequence part, because it is parsed as an
        // int below.
        String maxNum = this.billApplyInfoMapper.selectMaxPayNoNum(prefix + dateL);
        String num = "000001";
        if (maxNum != null && !"".equals(maxNum)) {
            // Example: a stored maximum of "000041" gives 42, formatted as "000042".
            num = String.format("%06d", Integer.parseInt(maxNum) + 1);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(dateL).append(num);
        return sb.toString();
    }

    // Sends the given status for every order of an application to the external order system, and
    // returns the distinct non-null inspection ids of those orders. A blank application number
    // returns an empty list without any call.
    public List<Long> updateUocBillStatus(String applyNo, OrderStatus orderStatus) {
        List<Long> inspectionIds = new ArrayList();
        if (StrUtil.isBlank(applyNo)) {
            logger.error("开票申请单为空");
            return inspectionIds;
        } else {
            List<SaleOrderInfo> orderInfos = this.saleOrderInfoMapper.getModelByApplyNo(applyNo);
            if (!CollectionUtils.isEmpty(orderInfos)) {
                // Null ids are dropped and duplicates removed before the ids are sent.
                List<Long> orderIds = orderInfos.stream().map(SaleOrderInfo::getOrderId).filter(Objects::nonNull).distinct().collect(Collectors.toList());

                // Ids go out in chunks built by ListUtil.batchList with size 500, one external
                // call per non-empty chunk.
                for(List<Long> orderIdLsit : ListUtil.batchList(orderIds, 500)) {
                    if (!CollectionUtils.isEmpty(orderIdLsit)) {
                        UocPebUpdateBillStatusReqBO updateBillStatusReqBO = new UocPebUpdateBillStatusReqBO();
                        updateBillStatusReqBO.setOrderIds(orderIdLsit);
                        // The status code is sent as an integer, so it must be numeric.
                        updateBillStatusReqBO.setBillState(Integer.valueOf(orderStatus.getCode()));
                        this.fscUocPebUpdateBillStatusExternalService.updateBillStatus(updateBillStatusReqBO);
                    }
                }

                // Inspection ids come from the same order rows, including orders whose id was
                // null.
                inspectionIds.addAll(orderInfos.stream().map(SaleOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList()));
            }

            return inspectionIds;
        }
    }

    // Recomputes overdue penalties of one payable bill for the given inspection ids; with no ids
    // it does nothing.
    private void updatePayableDetailOverduePenalty(PayableDetailPO payableDetailPo, List<Long> inspectionIds) {
        if (!CollectionUtils.isEmpty(inspectionIds)) {
            FscPayableDetailUpdateOverduePenaltyBusiReqBO reqBo = new FscPayableDetailUpdateOverduePenaltyBusiReqBO();
            reqBo.setPayableNo(payableDetailPo.getPayableNo());
            reqBo.setInspectionIds(inspectionIds);
            FscPayableDetailUpdateOverduePenaltyBusiRspBO rspBo = this.fscPayableDetailUpdateBusiService.dealOverduePenaltyUpdate(reqBo);
            // The result is only logged, with null fields included; it does not affect signing.
            logger.debug("更新违约金执行结果：{}", JSON.toJSONString(rspBo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
        }

    }
}
