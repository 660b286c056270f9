/*
 * Starts invoice applications for purchase and sale orders and exposes three POST endpoints under
 * the class's request mapping. invoiceApplySponsor checks source and supplier. For source 2 it
 * compares how many of the given orders payPurchaseOrderInfoMapper matches; on a mismatch it
 * cancels and then re-registers a reconciliation. For other sources it groups the matching sale
 * orders by purchaser and sends one creation notification. autoBillApply (orders from
 * getListByCreateTime) and autoBillApplyByPush (one pushed order) wrap each order in a single-item
 * request and call invoiceApplySponsor. They look up receipt rows with tab id 1 and the returned
 * batch number, add a bill application when rows exist, then send a reconciliation email. Their
 * failures are only logged, and both still answer 0000.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiApplyCreateNotificationService;
import com.zenronix.pfscext.api.busi.ReconciliationHisService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.api.busi.vo.ReconciliationRspVo;
import com.zenronix.pfscext.api.trade.BillApplyInfoService;
import com.zenronix.pfscext.api.trade.BusiApplyeconcilitionService;
import com.zenronix.pfscext.api.trade.PurchaseInvoiceApplySponsorService;
import com.zenronix.pfscext.api.trade.ReconcilitionEmailService;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.bo.base.UmcRspListBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.PurchaseInvoiceApplySponsorService")
public class PurchaseInvoiceApplySponsorServiceImpl implements PurchaseInvoiceApplySponsorService {

    private static final Logger logger = LoggerFactory.getLogger(PurchaseInvoiceApplySponsorServiceImpl.class);

    @Autowired
    private ReconcilitionHisMapper reconcilitionHisMapper;

    /**
     * Supplies two cancel/register pairs: the pair ending in JD for the three supplier ids below,
     * and the plain pair for every other supplier.
     */
    @Autowired
    private BusiApplyeconcilitionService busiReconcilitionService;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private BillApplyInfoService billApplyInfoService;

    @Autowired
    private ReconciliationHisService reconciliationHisService;

    @Autowired
    private ReconcilitionEmailService reconcilitionEmailService;
    @Autowired
    private BusiApplyCreateNotificationService busiApplyCreateNotificationService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;


    /**
     * This id and the two after it are matched with Long.equals against the request's supplierNo;
     * any of the three routes source-2 reconciliation to cancelReconclitionJD and
     * registerReconcilitionJD.
     */
    private static final Long SUPPLIER_ID = 100055L;

    /**
     * 京东福利供应商
     */
    private static final Long SUPPLIER_ID_JD_FL = 2022081501L;
    /**
     * 京东平采供应商
     */
    private static final Long SUPPLIER_ID_JD_PC = 1000550L;

    /**
     * @param queryPayPurchaseOrderInfoReqBO
     * @Description 开票申请
     */
    @Override
    @PostMapping("invoiceApplySponsor")
    public BusiReconcilitionRspBO invoiceApplySponsor(@RequestBody QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO) {
        // The guard skips the JSON serialization of the whole request when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("开票申请发起服务的实现类入参：{}", JSON.toJSONString(queryPayPurchaseOrderInfoReqBO));
        }
        BusiReconcilitionRspBO busiReconcilitionRspBO = new BusiReconcilitionRspBO();
        // A null source is answered with 0001 and no exception; the later getSource().toString()
        // calls rely on this check.
        if (queryPayPurchaseOrderInfoReqBO.getSource() == null) {
            busiReconcilitionRspBO.setRespCode("0001");
            busiReconcilitionRspBO.setRespDesc("来源不能为空");
            return busiReconcilitionRspBO;
        }
        // A null supplier also returns 0001 before the try block, so these two rejections are
        // never turned into the 18000 business exception.
        if (queryPayPurchaseOrderInfoReqBO.getSupplierNo() == null) {
            busiReconcilitionRspBO.setRespCode("0001");
            busiReconcilitionRspBO.setRespDesc("供应商不能为空");
            return busiReconcilitionRspBO;
        }
        // Any exception below, including one thrown by a downstream service or by parseInt, is
        // logged and rethrown as PfscExtBusinessException with code 18000.
        try {
            //来源为2时，先比对订单数量
            if ("2".equals(queryPayPurchaseOrderInfoReqBO.getSource().toString())) {
                // The count is compared with the number of sub-requests. For example, 3 orders
                // sent and 3 matched returns success at once; 3 sent and 2 matched goes on to
                // cancel and re-register.
                int count = payPurchaseOrderInfoMapper.selectByOrderIds(queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs());
                logger.debug("比较：" + queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs().size() + "count" + count);
                if (queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs().size() == count) {
                    // On this path no reconciliation is registered and the response carries flag
                    // true and no batch number set by this method.
                    busiReconcilitionRspBO.setFlag(true);
                    busiReconcilitionRspBO.setRespCode("0000");
                    busiReconcilitionRspBO.setRespDesc("成功");
                    return busiReconcilitionRspBO;
                } else {
                    // Flag false is set before the reconciliation branches; on the register paths
                    // the response object is later replaced by the service's own response.
                    busiReconcilitionRspBO.setFlag(false);
                    // Only these three supplier ids use the JD-suffixed service calls; the other
                    // branch also picks a purchaseNo, which this branch leaves to the property
                    // copy.
                    if (SUPPLIER_ID.equals(queryPayPurchaseOrderInfoReqBO.getSupplierNo())
                            || SUPPLIER_ID_JD_FL.equals(queryPayPurchaseOrderInfoReqBO.getSupplierNo())
                            || SUPPLIER_ID_JD_PC.equals(queryPayPurchaseOrderInfoReqBO.getSupplierNo())) {
                        //取消对账（指定供应商走JD接口）
                        ReconcilitionHisListRspBO reconcilitionHisListRspBO = busiReconcilitionService.cancelReconclitionJD(queryPayPurchaseOrderInfoReqBO);
                        if ("0000".equals(reconcilitionHisListRspBO.getRespCode())) {
                            //发起对账  开票申请
                            BusiReconcilitionRepBO reqBO = new BusiReconcilitionRepBO();
                            reqBO.setVersionNo(reconcilitionHisListRspBO.getVersionNo());
                            BeanUtils.copyProperties(queryPayPurchaseOrderInfoReqBO, reqBO);
                            // From here the returned object is the register service's response, so
                            // any field not set below keeps the value that service gave it.
                            busiReconcilitionRspBO = busiReconcilitionService.registerReconcilitionJD(reqBO);
                            if ("0000".equals(busiReconcilitionRspBO.getRespCode())) {
                                // The version string is parsed to an int, e.g. "12" becomes batch
                                // 12; a null or non-numeric version throws and surfaces as the
                                // 18000 exception.
                                busiReconcilitionRspBO.setBatchNo(Integer.parseInt(reconcilitionHisListRspBO.getVersionNo()));
                                busiReconcilitionRspBO.setRespCode("0000");
                                busiReconcilitionRspBO.setRespDesc("成功");
                                busiReconcilitionRspBO.setFlag(false);
                                return busiReconcilitionRspBO;
                            } else {
                                // A failed registration returns 18000 while keeping the
                                // description from the register response.
                                busiReconcilitionRspBO.setRespCode("18000");
                                busiReconcilitionRspBO.setRespDesc(busiReconcilitionRspBO.getRespDesc());
                                return busiReconcilitionRspBO;
                            }
                        } else {
                            // A failed cancel returns 18000 with the cancel service's description,
                            // and no registration is attempted.
                            busiReconcilitionRspBO.setRespCode("18000");
                            busiReconcilitionRspBO.setRespDesc(reconcilitionHisListRspBO.getRespDesc());
                            return busiReconcilitionRspBO;
                        }
                    } else {
                        //取消对账
                        ReconcilitionHisListRspBO reconcilitionHisListRspBO = busiReconcilitionService.cancelReconclition(queryPayPurchaseOrderInfoReqBO);
                        if ("0000".equals(reconcilitionHisListRspBO.getRespCode())) {
                            //发起对账  开票申请
                            BusiReconcilitionRepBO reqBO = new BusiReconcilitionRepBO();
                            BeanUtils.copyProperties(queryPayPurchaseOrderInfoReqBO, reqBO);
                            reqBO.setVersionNo(reconcilitionHisListRspBO.getVersionNo());
                            // "0" takes purchaseNo from the request; any other value, null
                            // included, puts companyId into purchaseNo instead.
                            if ("0".equals(queryPayPurchaseOrderInfoReqBO.getIsProfessionalOrgExt())){
                                reqBO.setPurchaseNo(queryPayPurchaseOrderInfoReqBO.getPurchaseNo());
                            }else {
                                reqBO.setPurchaseNo(queryPayPurchaseOrderInfoReqBO.getCompanyId());
                            }
                            // The plain register call receives the version from the cancel step
                            // and the purchaseNo chosen above.
                            busiReconcilitionRspBO = busiReconcilitionService.registerReconcilition(reqBO);
                            if ("0000".equals(busiReconcilitionRspBO.getRespCode())) {
                                busiReconcilitionRspBO.setBatchNo(Integer.parseInt(reconcilitionHisListRspBO.getVersionNo()));
                                busiReconcilitionRspBO.setRespCode("0000");
                                busiReconcilitionRspBO.setRespDesc("成功");
                                busiReconcilitionRspBO.setFlag(false);
                                return busiReconcilitionRspBO;
                            } else {
                                busiReconcilitionRspBO.setRespCode("18000");
                                busiReconcilitionRspBO.setRespDesc(busiReconcilitionRspBO.getRespDesc());
                                return busiReconcilitionRspBO;
                            }
                        } else {
                            busiReconcilitionRspBO.setRespCode("18000");
                            busiReconcilitionRspBO.setRespDesc(reconcilitionHisListRspBO.getRespDesc());
                            return busiReconcilitionRspBO;
                        }
                    }
                }
            } else {
                // Non-2 sources always report flag true, whether a notification is sent or no
                // orders match.
                busiReconcilitionRspBO.setFlag(true);
                // Each lookup key carries only inspectionId and orderId from the sub-requests.
                List<SaleOrderInfo> list = new ArrayList<>();
                for (QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfo : queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs()) {
                    SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                    saleOrderInfo.setInspectionId(queryPayPurchaseOrderInfo.getInspectionId());
                    saleOrderInfo.setOrderId(queryPayPurchaseOrderInfo.getOrderId());
                    list.add(saleOrderInfo);
                }
                //按订单状态查询销售订单，并按购买方分组
                Map<Long, List<SaleOrderInfo>> purMap = new HashMap<>();
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getListOrderInfoByStatus(list);
                // When the query finds nothing, control skips to the success reply at the end with
                // no notification sent.
                if (saleOrderInfos.size() > 0) {
                    for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                        // Groups orders by purchaseNo. For example, orders A and B for purchaser 7
                        // and C for purchaser 9 give {7:[A,B], 9:[C]}. HashMap accepts a null key,
                        // so orders without a purchaser form one group.
                        if (purMap.get(saleOrderInfo.getPurchaseNo()) != null) {
                            purMap.get(saleOrderInfo.getPurchaseNo()).add(saleOrderInfo);
                        } else {
                            List<SaleOrderInfo> saleOrders = new ArrayList<>();
                            saleOrders.add(saleOrderInfo);
                            purMap.put(saleOrderInfo.getPurchaseNo(), saleOrders);
                        }
                    }
                    //取第一个有订单的购买方发起开票通知
                    for (Map.Entry<Long, List<SaleOrderInfo>> entry : purMap.entrySet()) {
                        List<SaleOrderInfo> orderInfos = entry.getValue();
                        if (orderInfos.size() > 0) {
                            List<String> codes = new ArrayList<>();
                            for (SaleOrderInfo SaleOrderInfo : orderInfos) {
                                codes.add(SaleOrderInfo.getSaleOrderCode());
                            }
                            BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                            // Request fields are copied first so that the order-derived values set
                            // below override any same-named properties.
                            BeanUtils.copyProperties(queryPayPurchaseOrderInfoReqBO, busiNotificationReqBO);
                            busiNotificationReqBO.setOrderCodes(codes);
                            //判断是否非专业机构外送：0非专业机构通知；1专业机构通知;
                            if ("0".equals(orderInfos.get(0).getBusiModel())) {
                                busiNotificationReqBO.setOperUnitNo(orderInfos.get(0).getOperUnitNo());
                            } else {
                                busiNotificationReqBO.setOperUnitNo(orderInfos.get(0).getPurchaseNo());
                            }
                            // Supplier, model, purchaser and project all come from the first order
                            // of the group, and only its sale order code becomes the invoice
                            // remark.
                            busiNotificationReqBO.setSupplierNo(orderInfos.get(0).getSupplierNo());
                            busiNotificationReqBO.setBusiModel(orderInfos.get(0).getBusiModel());
                            // source and isAutoTask are the only values here taken from the
                            // incoming request rather than from the group's first order.
                            busiNotificationReqBO.setSource(queryPayPurchaseOrderInfoReqBO.getSource().toString());
                            busiNotificationReqBO.setIsAutoTask(queryPayPurchaseOrderInfoReqBO.getIsAutoTask());
                            busiNotificationReqBO.setPurchaseNo(orderInfos.get(0).getPurchaseNo());
                            busiNotificationReqBO.setPurchaseName(orderInfos.get(0).getPurchaseName());
                            busiNotificationReqBO.setPurchaseProjectId(orderInfos.get(0).getPurchaseProjectId());
                            busiNotificationReqBO.setInvoiceRemark(orderInfos.get(0).getSaleOrderCode());

                            //查询项目名称
                            UmcQryEnterpriseAccountListAbilityReqBO accountListAbilityReqBO = new UmcQryEnterpriseAccountListAbilityReqBO();
                            List<Long> accountIds = new ArrayList<>();
                            accountIds.add(orderInfos.get(0).getPurchaseProjectId());
                            accountListAbilityReqBO.setInAccountIds(accountIds);
                            UmcRspListBO<UmcEnterpriseAccountAbilityBO> abilityBOUmcRspListBO = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountAll(accountListAbilityReqBO);
                            List<UmcEnterpriseAccountAbilityBO> rspListBORows = abilityBOUmcRspListBO.getRows();
                            if (!(abilityBOUmcRspListBO == null) && !CollectionUtils.isEmpty(rspListBORows)) {
                                busiNotificationReqBO.setPurchaseProjectName(rspListBORows.get(0).getAccountName());
                            }
                            //调用开票申请通知接口
                            BusiNotificationRspBO busiNotificationRspBO = busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                            // A failed notification passes its own code and description back
                            // unchanged, with flag still true.
                            if (!"0000".equals(busiNotificationRspBO.getRespCode())) {
                                busiReconcilitionRspBO.setRespCode(busiNotificationRspBO.getRespCode());
                                busiReconcilitionRspBO.setRespDesc(busiNotificationRspBO.getRespDesc());
                                return busiReconcilitionRspBO;
                            }
                            busiReconcilitionRspBO.setRespCode("0000");
                            busiReconcilitionRspBO.setRespDesc("成功");
                            return busiReconcilitionRspBO;
                        }
                    }
                    // Returns the response with flag true and no code or description set by this
                    // method.
                    return busiReconcilitionRspBO;
                }
                // Success with nothing notified, reached only when no sale orders matched.
                busiReconcilitionRspBO.setRespCode("0000");
                busiReconcilitionRspBO.setRespDesc("成功");
                return busiReconcilitionRspBO;
            }
        } catch (Exception e) {
            logger.error("开票申请查询失败", e);
            throw new PfscExtBusinessException("18000", "开票申请查询失败");
        }
    }

    /**
     * 自动开票
     */
    @PostMapping("autoBillApply")
    public PfscExtRspBaseBO autoBillApply() {
        // The guard keeps the start message out of the log unless debug is enabled.
        if (logger.isDebugEnabled()) {
            logger.debug("定时任务开始");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        // Each returned order is handled on its own inside a try block, so a failure on one order
        // is logged and the loop moves to the next.
        List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getListByCreateTime();
        if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                try {
                    //发起对账
                    QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO = new QueryPayPurchaseOrderInfoReqBO();
                    // Builds a single-order request mirroring the order: supplier, one sub-request
                    // with inspectionId and orderId, operating unit, and source.
                    queryPayPurchaseOrderInfoReqBO.setSupplierNo(saleOrderInfo.getSupplierNo());
                    List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs = new ArrayList<>();
                    QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfo = new QueryPayPurchaseOrderInfoReqBO();
                    queryPayPurchaseOrderInfo.setInspectionId(saleOrderInfo.getInspectionId());
                    queryPayPurchaseOrderInfo.setOrderId(saleOrderInfo.getOrderId());
                    queryPayPurchaseOrderInfoReqBOs.add(queryPayPurchaseOrderInfo);
                    queryPayPurchaseOrderInfoReqBO.setQueryPayPurchaseOrderInfoReqBOs(queryPayPurchaseOrderInfoReqBOs);
                    queryPayPurchaseOrderInfoReqBO.setOperUnitNo(saleOrderInfo.getOperUnitNo());
                    // The order's source string is parsed to a Long; a null or non-numeric source
                    // throws and is caught for this order only.
                    queryPayPurchaseOrderInfoReqBO.setSource(Long.valueOf(saleOrderInfo.getSource()));
                    // A plain Java call inside this object; a PfscExtBusinessException it throws
                    // is caught below and ends work on this order only.
                    BusiReconcilitionRspBO busiReconcilitionRspBO = invoiceApplySponsor(queryPayPurchaseOrderInfoReqBO);

                    ReconciliationReqBo condition = new ReconciliationReqBo();
                    condition.setTabId(1);
                    // batchNo is set by invoiceApplySponsor only on its successful register paths;
                    // otherwise it keeps whatever the response object holds by default.
                    condition.setVersionNo(busiReconcilitionRspBO.getBatchNo());
                    // The Long supplier number goes through its string form to an int, so values
                    // above 2147483647 throw NumberFormatException.
                    condition.setSupplierNo(Integer.parseInt(saleOrderInfo.getSupplierNo().toString()));
                    //判断供应商是否能做开票
                    ReconciliationRspVo reconciliationRspVo = reconciliationHisService.getReceiptInfoByTabId(condition);
                    // A bill application is added only when the receipt lookup returns at least
                    // one row.
                    if (reconciliationRspVo.getRows() != null && reconciliationRspVo.getRows().size() > 0) {

                        AddBillApplyInfoReqBO addBillApplyInfoReqBO = new AddBillApplyInfoReqBO();
                        // Same-named properties are copied first; the setters below map fields
                        // whose names differ, such as invoceName to invoiceTitle and taxNo to
                        // taxpayerId.
                        BeanUtils.copyProperties(saleOrderInfo, addBillApplyInfoReqBO);
                        addBillApplyInfoReqBO.setSource(Integer.parseInt(saleOrderInfo.getSource()));

                        InvoiceHeaderVO invoiceHeaderVO = new InvoiceHeaderVO();
                        BeanUtils.copyProperties(saleOrderInfo, invoiceHeaderVO);
                        invoiceHeaderVO.setInvoiceTitle(saleOrderInfo.getInvoceName());
                        invoiceHeaderVO.setTaxpayerId(saleOrderInfo.getTaxNo());
                        invoiceHeaderVO.setAddress(saleOrderInfo.getAddr());
                        invoiceHeaderVO.setBank(saleOrderInfo.getBankName());
                        invoiceHeaderVO.setAccount(saleOrderInfo.getBankAcctNo());
                        // invoiceId is converted with toString, so a null id throws here and skips
                        // both the bill application and the email for this order.
                        invoiceHeaderVO.setInvoiceId(saleOrderInfo.getInvoiceId().toString());

                        addBillApplyInfoReqBO.setInvoiceInfo(invoiceHeaderVO);

                        InvoiceMailAddrInfoVO invoiceMailAddrInfoVO = new InvoiceMailAddrInfoVO();
                        BeanUtils.copyProperties(saleOrderInfo, invoiceMailAddrInfoVO);
                        addBillApplyInfoReqBO.setMailAddrInfo(invoiceMailAddrInfoVO);

                        // The bill application reuses the batch number from the reconciliation and
                        // the same one-item order list sent to invoiceApplySponsor.
                        addBillApplyInfoReqBO.setBatchNo(busiReconcilitionRspBO.getBatchNo());
                        addBillApplyInfoReqBO.setQueryPayPurchaseOrderInfoReqBOs(queryPayPurchaseOrderInfoReqBOs);
                        billApplyInfoService.addBillApplyInfo(addBillApplyInfoReqBO);
                    }
                    //发送邮件传这两个参数
                    condition.setSaleOrderCode(saleOrderInfo.getSaleOrderCode());
                    reconcilitionEmailService.ReconcilitionEmail(condition);
                } catch (Exception e) {
                    // The error is logged with the sale order code, and the loop continues with
                    // the next order.
                    logger.error(saleOrderInfo.getSaleOrderCode() + "对账失败", e);
                }
            }
        }
        // The reply is 0000 even when some or all orders failed; failures appear only in the log.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }

    /**
     * Handles one pushed sale order the same way autoBillApply handles each queried order, with
     * the fields read from the push request.
     */
    @Override
    @PostMapping("autoBillApplyByPush")
    public PfscExtRspBaseBO autoBillApplyByPush(@RequestBody BusiPushSaleOrderInfoOrderReqBO busiPushSaleOrderInfoOrderReqBO) {
        if (logger.isDebugEnabled()) {
            // The request is logged through its own toString rather than JSON.
            logger.debug("自动开票申请入参" + busiPushSaleOrderInfoOrderReqBO);
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            //发起对账
            QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO = new QueryPayPurchaseOrderInfoReqBO();
            // The request holds only the supplier and one sub-request with inspectionId and
            // orderId.
            queryPayPurchaseOrderInfoReqBO.setSupplierNo(busiPushSaleOrderInfoOrderReqBO.getSupplierNo());
            List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs = new ArrayList<>();
            QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfo = new QueryPayPurchaseOrderInfoReqBO();
            queryPayPurchaseOrderInfo.setInspectionId(busiPushSaleOrderInfoOrderReqBO.getInspectionId());
            queryPayPurchaseOrderInfo.setOrderId(busiPushSaleOrderInfoOrderReqBO.getOrderId());
            queryPayPurchaseOrderInfoReqBOs.add(queryPayPurchaseOrderInfo);
            queryPayPurchaseOrderInfoReqBO.setQueryPayPurchaseOrderInfoReqBOs(queryPayPurchaseOrderInfoReqBOs);
            BusiReconcilitionRspBO busiReconcilitionRspBO = invoiceApplySponsor(queryPayPurchaseOrderInfoReqBO);

            ReconciliationReqBo condition = new ReconciliationReqBo();
            condition.setTabId(1);
            condition.setVersionNo(busiReconcilitionRspBO.getBatchNo());
            // The pushed supplier number is converted through its string form to an int, and
            // values beyond int range throw.
            condition.setSupplierNo(Integer.parseInt(busiPushSaleOrderInfoOrderReqBO.getSupplierNo().toString()));
            //判断供应商是否能做开票
            ReconciliationRspVo reconciliationRspVo = reconciliationHisService.getReceiptInfoByTabId(condition);
            if (reconciliationRspVo.getRows() != null && reconciliationRspVo.getRows().size() > 0) {

                AddBillApplyInfoReqBO addBillApplyInfoReqBO = new AddBillApplyInfoReqBO();
                BeanUtils.copyProperties(busiPushSaleOrderInfoOrderReqBO, addBillApplyInfoReqBO);
                // The pushed source string must parse as an int; otherwise the exception skips the
                // bill application and the email.
                addBillApplyInfoReqBO.setSource(Integer.parseInt(busiPushSaleOrderInfoOrderReqBO.getSource()));

                InvoiceHeaderVO invoiceHeaderVO = new InvoiceHeaderVO();
                BeanUtils.copyProperties(busiPushSaleOrderInfoOrderReqBO, invoiceHeaderVO);
                invoiceHeaderVO.setInvoiceTitle(busiPushSaleOrderInfoOrderReqBO.getInvoceName());
                invoiceHeaderVO.setTaxpayerId(busiPushSaleOrderInfoOrderReqBO.getTaxNo());
                invoiceHeaderVO.setAddress(busiPushSaleOrderInfoOrderReqBO.getAddr());
                invoiceHeaderVO.setBank(busiPushSaleOrderInfoOrderReqBO.getBankName());
                invoiceHeaderVO.setAccount(busiPushSaleOrderInfoOrderReqBO.getBankAcctNo());
                // A null invoiceId throws here, and the catch below then skips the email as well.
                invoiceHeaderVO.setInvoiceId(busiPushSaleOrderInfoOrderReqBO.getInvoiceId().toString());

                addBillApplyInfoReqBO.setInvoiceInfo(invoiceHeaderVO);

                InvoiceMailAddrInfoVO invoiceMailAddrInfoVO = new InvoiceMailAddrInfoVO();
                BeanUtils.copyProperties(busiPushSaleOrderInfoOrderReqBO, invoiceMailAddrInfoVO);
                addBillApplyInfoReqBO.setMailAddrInfo(invoiceMailAddrInfoVO);

                addBillApplyInfoReqBO.setBatchNo(busiReconcilitionRspBO.getBatchNo());
                addBillApplyInfoReqBO.setQueryPayPurchaseOrderInfoReqBOs(queryPayPurchaseOrderInfoReqBOs);
                billApplyInfoService.addBillApplyInfo(addBillApplyInfoReqBO);
            }
            //发送邮件传这两个参数
            condition.setSaleOrderCode(busiPushSaleOrderInfoOrderReqBO.getSaleOrderCode());
            // The email is sent after the receipt check whether or not a bill application was
            // added.
            reconcilitionEmailService.ReconcilitionEmail(condition);
        } catch (Exception e) {
            // Any failure in the steps above is logged with the sale order code and not passed
            // back to the caller.
            logger.error(busiPushSaleOrderInfoOrderReqBO.getSaleOrderCode() + "对账失败", e);
        }
        // The reply is 0000 whatever happened inside the try block.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }

}
