/*
 * Builds a preview of how a caller's pending orders would be split into invoice notifications.
 * querySplitResult first checks the per-notice count and amount limits. It then loads order
 * headers in one of three ways: by version number, by a select-all filter, or by reconciliation
 * code. moveOrderInfosToVO turns each header into an OrderInfoVO that carries its NO_APPLY item
 * lines. The orders then go to BusiNotificationSplitService.getSplitResult under the chosen
 * grouping. Each returned group is summarised into a group BO, with supplier and purchase-unit
 * names resolved through OrganizationInfoService.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.BusiQueryZmNotificationSplitResultService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationExReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationNoSplitGroupBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationOrderGroupBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationPurchaseUnitGroupBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationSplitGroupRspBO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderItemVO;
import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtReqBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.QueryReconcilitionOrderVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BusiNotificationSplitService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Besides the logger and constants, the bean holds only the four collaborators assigned in the
 * constructor, so calls share no per-request state.
 */
@Service
public class BusiQueryZmNotificationSplitResultServiceImpl implements BusiQueryZmNotificationSplitResultService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BusiQueryZmNotificationSplitResultServiceImpl.class);
    /**
     * 全选标识-是
     */
    private static final String SELECT_ALL_YES = "Y";

    /**
     * 全选标识-否
     */
    private static final String SELECT_ALL_NO = "N";
    /**
     * 不拆分分组方式
     */
    private static final String GROUPWAY_NOSPLIT = "noSplitGroup";

    /**
     * 按采购单位分组方式
     */
    private static final String GROUPWAY_PURUNIT = "purchaseUnitGroup";

    /**
     * 按订单分组方式
     */
    private static final String GROUPWAY_ORDER = "orderGroup";
    /**
     * 最大订单金额，单位：万元
     */
    private static final String MAX_ORDER_AMT = "500";

    /**
     * 一张通知单最大订单数量
     */
    private static final Integer MAX_ORDER_NUM = 300;
    /**
     * Used only by moveOrderInfosToVO, which issues one item query per order header.
     */
    private PayItemInfoMapper payItemInfoMapper;
    /**
     * Source of order headers; each loading path uses a different query method
     * (getListByReconcilition, getListExt or getNewListExt).
     */
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    /**
     * Resolves supplier, project and organisation names once per returned group.
     */
    private OrganizationInfoService organizationInfoService;
    /**
     * Does the actual grouping; this class only validates input and summarises the groups it
     * returns.
     */
    private BusiNotificationSplitService busiNotificationSplitService;

    /**
     * Constructor injection lets Spring supply all four dependencies before any call.
     */
    @Autowired
    public BusiQueryZmNotificationSplitResultServiceImpl(PayItemInfoMapper payItemInfoMapper,
                                                         PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
                                                         OrganizationInfoService organizationInfoService,
                                                         BusiNotificationSplitService busiNotificationSplitService) {
        this.payItemInfoMapper = payItemInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.organizationInfoService = organizationInfoService;
        this.busiNotificationSplitService = busiNotificationSplitService;
    }


    /**
     * Steps run in this order: limit checks, order loading with path-specific checks, a shared
     * empty check, upper bounds on the limits, then grouping and summary. Any failed check throws
     * PfscExtBusinessException, and no response object is built.
     */
    @Override
    public BusiNotificationSplitGroupRspBO querySplitResult(BusiNotificationExReqBO busiNotificationExReqBO) {
        // The guard avoids building the request string when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder("开票通知拆分结果查询入参:").append(busiNotificationExReqBO).toString());
        }


        //校验单张通知的最大订单数与最大金额
        if (busiNotificationExReqBO.getMaxOrderNumber() == null || busiNotificationExReqBO.getMaxOrderNumber() <= 0) {
            throw new PfscExtBusinessException("0001", "单张通知最大订单数[maxOrderNumber]不正确");
        }
        // Only null is rejected here. The string is parsed later by new BigDecimal, which throws
        // NumberFormatException for text that is not a decimal number. The 500 upper bound is
        // checked only after orders are loaded.
        if (busiNotificationExReqBO.getMaxOrderAmt() == null) {
            throw new PfscExtBusinessException("0001", "单张通知最大金额数[maxOrderAmt]不正确");
        }

        //查询订单信息
        List<OrderInfoVO> orderInfos = new LinkedList<>();
        // Both branches validate groupWay against the three constants before the switch, so the
        // switch always matches a case.
        String groupWay;
        // On the version-number path, only orders with status NO_APPLY and reconciliation status
        // AGREEMENT are read.
        if (busiNotificationExReqBO.getVersionNo() != null) {//按版本号查询
            QueryReconcilitionOrderVO queryReconcilitionOrderVO = new QueryReconcilitionOrderVO();
            queryReconcilitionOrderVO.setVersionNo(busiNotificationExReqBO.getVersionNo());
            queryReconcilitionOrderVO.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            queryReconcilitionOrderVO.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
            // Oldest orders come first, so the splitter receives them in date order.
            queryReconcilitionOrderVO.setOrderBy("orderDate asc");
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs
                    = payPurchaseOrderInfoMapper.getListByReconcilition(queryReconcilitionOrderVO);

            // An empty result fails here with code 18000 rather than the generic 0001 check
            // further down.
            if (CollectionUtils.isEmpty(payPurchaseOrderInfoPOs)) {
                throw new PfscExtBusinessException("18000", "开票通知业务服务-入参对应待开票结果查询为空");
            }
            orderInfos = moveOrderInfosToVO(payPurchaseOrderInfoPOs);
            // A null groupWay on this path fails the equals checks and gets the generic
            // "incorrect" message. The else branch instead has a dedicated null message.
            groupWay = busiNotificationExReqBO.getGroupWay();
            if (!((GROUPWAY_NOSPLIT).equals(groupWay) || (GROUPWAY_PURUNIT).equals(groupWay)
                    || (GROUPWAY_ORDER).equals(groupWay))) {
                throw new PfscExtBusinessException("0001", "分组方式不正确");
            }
        } else {
            // Without a version number, selectAllFlag, companyId and groupWay are all mandatory.
            if (busiNotificationExReqBO.getSelectAllFlag() == null) {
                throw new PfscExtBusinessException("0001", "是否全选标识[selectAllFlag]不能为空");
            }
            if (busiNotificationExReqBO.getCompanyId() == null) {
                throw new PfscExtBusinessException("0001", "Session专业公司机构ID[companyId]不能为空");
            }
            if (busiNotificationExReqBO.getGroupWay() == null) {
                throw new PfscExtBusinessException("0001", "分组方式[groupWay]不能为空");
            }
            groupWay = busiNotificationExReqBO.getGroupWay();
            if (!((GROUPWAY_NOSPLIT).equals(groupWay) || (GROUPWAY_PURUNIT).equals(groupWay)
                    || (GROUPWAY_ORDER).equals(groupWay))) {
                throw new PfscExtBusinessException("0001", "分组方式不正确");
            }
            // This writes to the caller's request object. The select-all query below sets the same
            // source on its own filter, independently of this write.
            busiNotificationExReqBO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
            // The comparison ignores case, so "y" and "n" are accepted; any other value, including
            // an empty string, is rejected.
            if (!(SELECT_ALL_YES).equalsIgnoreCase(busiNotificationExReqBO.getSelectAllFlag()) && !(SELECT_ALL_NO).equalsIgnoreCase(busiNotificationExReqBO.getSelectAllFlag())) {
                throw new PfscExtBusinessException("0001", "开票通知业务服务-全选标识[selectAllFlag]只能输入Y或N");
            }
            // The select-all filter also requires supplierNo and orderDateEnd. The remaining
            // filters are copied as given, and companyId becomes operUnitNo.
            if ((SELECT_ALL_YES).equalsIgnoreCase(busiNotificationExReqBO.getSelectAllFlag())) {//全选
                if (busiNotificationExReqBO.getSupplierNo() == null) {
                    throw new PfscExtBusinessException("0001", "供应商编号[supplierNo]不能为空");
                }
                if (busiNotificationExReqBO.getOrderDateEnd() == null) {
                    throw new PfscExtBusinessException("0001", "结束日期[orderDateEnd]不能为空");
                }
                PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
                payPurchaseOrderInfoVO.setSource(OrderSource.ELECTRIC_MARKET.getCode());
                payPurchaseOrderInfoVO.setOperUnitNo(busiNotificationExReqBO.getCompanyId());
                payPurchaseOrderInfoVO.setPurchaseOrderCode(busiNotificationExReqBO.getPurchaseOrderCode());
                payPurchaseOrderInfoVO.setExtOrderId(busiNotificationExReqBO.getExtOrderId());
                payPurchaseOrderInfoVO.setSupplierNo(busiNotificationExReqBO.getSupplierNo());
                payPurchaseOrderInfoVO.setPurchaseNo(busiNotificationExReqBO.getPurchaseNo());
                payPurchaseOrderInfoVO.setOrderDateStart(busiNotificationExReqBO.getOrderDateStart());
                payPurchaseOrderInfoVO.setOrderDateEnd(busiNotificationExReqBO.getOrderDateEnd());
                payPurchaseOrderInfoVO.setRecvDateStart(busiNotificationExReqBO.getRecvDateStart());
                payPurchaseOrderInfoVO.setRecvDateEnd(busiNotificationExReqBO.getRecvDateEnd());
                payPurchaseOrderInfoVO.setReconcilitionStatus(busiNotificationExReqBO.getReconcilitionStatus());
                payPurchaseOrderInfoVO.setOrderBy("orderDate asc");
                payPurchaseOrderInfoVO.setPurchaseSaleType(busiNotificationExReqBO.getPurchaseSaleType());
                List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListExt(payPurchaseOrderInfoVO);
                // This is the same 18000 failure used on the version path.
                if (payPurchaseOrderInfoPOs.isEmpty()) {
                    throw new PfscExtBusinessException("18000", "开票通知业务服务-入参对应待开票结果查询为空");
                }
                orderInfos = moveOrderInfosToVO(payPurchaseOrderInfoPOs);

            } else if ((SELECT_ALL_NO).equalsIgnoreCase(busiNotificationExReqBO.getSelectAllFlag())) {//非全选
                // On this path orders are picked only by reconciliation code; supplier, date and
                // other request filters are not applied.
                if (busiNotificationExReqBO.getReconciliationCode() == null) {
                    throw new PfscExtBusinessException("0001", "开票通知业务服务,账单为空");
                }
                QryNotificationAmtReqBO qryNotificationAmtReqBO = new QryNotificationAmtReqBO();
                qryNotificationAmtReqBO.setReconciliationCode(busiNotificationExReqBO.getReconciliationCode());
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.getNewListExt(qryNotificationAmtReqBO);
                // There is no empty check here, so an empty result falls through to the shared
                // check below and fails with code 0001.
                orderInfos = moveOrderInfosToVO(payPurchaseOrderInfos);
            }
        }
        // This shared check covers whichever path ran; moveOrderInfosToVO returns an empty list
        // for null or empty input.
        if (CollectionUtils.isEmpty(orderInfos)) {
            throw new PfscExtBusinessException("0001", "开票通知业务服务-没有满足条件的订单");
        }
        Integer maxOrderNumber = busiNotificationExReqBO.getMaxOrderNumber();
        // The amount is in units of 10,000 yuan, per MAX_ORDER_AMT. For example, "600" compares
        // greater than 500 and is rejected, while "500" and "500.00" compare equal and pass.
        BigDecimal maxOrderAmt = new BigDecimal(busiNotificationExReqBO.getMaxOrderAmt());
        // Together with the check at the top, the valid count range is 1 to 300; 301 is rejected.
        if (maxOrderNumber.intValue() > MAX_ORDER_NUM) {
            throw new PfscExtBusinessException("0001", "开票通知业务服务-一张开票通知单最大允许订单数量为300条");
        }
        if (maxOrderAmt.compareTo(new BigDecimal(MAX_ORDER_AMT)) > 0) {
            throw new PfscExtBusinessException("0001", "开票通知业务服务-一张开票通知单最大允许开票金额为500万元");
        }
        BusiNotificationSplitGroupRspBO busiNotificationSplitGroupRspBO = new BusiNotificationSplitGroupRspBO();
        switch (groupWay) {
            case GROUPWAY_NOSPLIT:
                List<BusiNotificationNoSplitGroupBO> noSplitGroupBoList = new LinkedList<>();
                // Count and amount limits are both passed here; order grouping below passes null
                // for the count.
                List<List<OrderInfoVO>> orderInfosList = busiNotificationSplitService.getSplitResult(orderInfos, maxOrderNumber, GROUPWAY_NOSPLIT, maxOrderAmt);
                for (List<OrderInfoVO> list : orderInfosList) {
                    BusiNotificationNoSplitGroupBO busiNotificationNoSplitGroupBo = new BusiNotificationNoSplitGroupBO();
                    // The set counts distinct purchaseNo values in a group. Orders with purchaseNo
                    // 7, 7 and 9 give a purchaseUnitCount of 2.
                    Set<Long> purchaseUnitSet = new HashSet<>();
                    BigDecimal sumAmt = BigDecimal.ZERO;
                    for (OrderInfoVO orderInfoVO : list) {
                        sumAmt = sumAmt.add(orderInfoVO.getOrderAmt());
                        purchaseUnitSet.add(orderInfoVO.getPurchaseNo());
                    }
                    // The supplier name comes from the group's first order only.
                    busiNotificationNoSplitGroupBo.setSupplierName(organizationInfoService.querySupplierName(list.get(0).getSupplierNo()));
                    busiNotificationNoSplitGroupBo.setPurchaseUnitCount(purchaseUnitSet.size());
                    busiNotificationNoSplitGroupBo.setOrderCount(list.size());
                    busiNotificationNoSplitGroupBo.setOrderAmt(sumAmt);
                    noSplitGroupBoList.add(busiNotificationNoSplitGroupBo);
                }
                busiNotificationSplitGroupRspBO.setNoSplitGroupBoList(noSplitGroupBoList);
                // In every branch, the response orderCount is the number of groups, not the number
                // of orders.
                busiNotificationSplitGroupRspBO.setOrderCount(noSplitGroupBoList.size());
                break;
            case GROUPWAY_PURUNIT:
                List<BusiNotificationPurchaseUnitGroupBO> purchaseUnitGroupBoList = new LinkedList<>();
                List<List<OrderInfoVO>> orderInfosList2 = busiNotificationSplitService.getSplitResult(orderInfos, maxOrderNumber, GROUPWAY_PURUNIT, maxOrderAmt);
                for (List<OrderInfoVO> list : orderInfosList2) {
                    BusiNotificationPurchaseUnitGroupBO busiNotificationPurchaseUnitGroupBo = new BusiNotificationPurchaseUnitGroupBO();
                    busiNotificationPurchaseUnitGroupBo.setSupplierName(organizationInfoService.querySupplierName(list.get(0).getSupplierNo()));
                    // This branch names the purchase unit through
                    // queryProjectName(purchaseProjectId).getAccountName(). Order grouping uses
                    // queryOrgName(purchaseNo) instead.
                    busiNotificationPurchaseUnitGroupBo.setPurchaseUnitName(organizationInfoService.queryProjectName(list.get(0).getPurchaseProjectId()).getAccountName());
                    busiNotificationPurchaseUnitGroupBo.setOrderCount(list.size());
                    BigDecimal sumAmt = BigDecimal.ZERO;
                    for (OrderInfoVO orderInfoVO : list) {
                        sumAmt = sumAmt.add(orderInfoVO.getOrderAmt());
                    }
                    busiNotificationPurchaseUnitGroupBo.setOrderAmt(sumAmt);
                    purchaseUnitGroupBoList.add(busiNotificationPurchaseUnitGroupBo);
                }
                busiNotificationSplitGroupRspBO.setPurchaseUnitGroupBoList(purchaseUnitGroupBoList);
                busiNotificationSplitGroupRspBO.setOrderCount(purchaseUnitGroupBoList.size());
                break;
            case GROUPWAY_ORDER:
                List<BusiNotificationOrderGroupBO> orderGroupBoList = new LinkedList<>();
                // Only the amount limit is passed, with a null order count.
                List<List<OrderInfoVO>> orderInfosList3 = busiNotificationSplitService.getSplitResult(orderInfos, null, GROUPWAY_ORDER, maxOrderAmt);
                for (List<OrderInfoVO> list : orderInfosList3) {
                    BusiNotificationOrderGroupBO busiNotificationOrderGroupBo = new BusiNotificationOrderGroupBO();
                    busiNotificationOrderGroupBo.setSupplierName(organizationInfoService.querySupplierName(list.get(0).getSupplierNo()));
                    busiNotificationOrderGroupBo.setPurchaseUnitName(organizationInfoService.queryOrgName(list.get(0).getPurchaseNo()));
                    // Each group is reported as a single order: only the first element's code and
                    // amount are read, so any later orders in a list would not appear.
                    busiNotificationOrderGroupBo.setPurchaseOrderCode(list.get(0).getPurchaseOrderCode());
                    busiNotificationOrderGroupBo.setOrderAmt(list.get(0).getOrderAmt());
                    orderGroupBoList.add(busiNotificationOrderGroupBo);
                }
                busiNotificationSplitGroupRspBO.setOrderGroupBoList(orderGroupBoList);
                busiNotificationSplitGroupRspBO.setOrderCount(orderGroupBoList.size());
                break;
            // This case is never reached, because groupWay was validated against the three
            // constants on both loading paths.
            default:
        }
        // The success code and description are set only after a grouping branch has finished
        // without throwing.
        busiNotificationSplitGroupRspBO.setRespCode("0000");
        busiNotificationSplitGroupRspBO.setRespDesc("查询开票通知拆分结果成功");
        return busiNotificationSplitGroupRspBO;
    }


    /**
     * For null or empty input this returns an empty list without querying items. Otherwise it
     * keeps the input order and loads pending items for each order. If any order has no NO_APPLY
     * items, the exception aborts the whole call.
     */
    private List<OrderInfoVO> moveOrderInfosToVO(List<PayPurchaseOrderInfo> orderInfos) {
        List<OrderInfoVO> infos = new LinkedList<>();
        if (CollectionUtils.isEmpty(orderInfos)) {
            return infos;
        }
        for (PayPurchaseOrderInfo singleInfo : orderInfos) {
            OrderInfoVO singleVO = new OrderInfoVO();
            // Both confirmDate and lastConfirmDate take the same recvDate value.
            singleVO.setConfirmDate(singleInfo.getRecvDate());
            singleVO.setInspectionId(String.valueOf(singleInfo.getInspectionId()));
            singleVO.setLastConfirmDate(singleInfo.getRecvDate());
            singleVO.setOrderAmt(singleInfo.getOrderAmt());
            singleVO.setOrderCreateDate(singleInfo.getOrderDate());
            singleVO.setOrderCreator(singleInfo.getPurchaserName());
            // The numeric ids are turned into strings with String.valueOf.
            singleVO.setOrderId(String.valueOf(singleInfo.getOrderId()));
            singleVO.setExtOrderId(singleInfo.getExtOrderId());
            singleVO.setOrderStatus(singleInfo.getOrderStatus());
            singleVO.setOrderType(singleInfo.getOrderType());
            singleVO.setPurchaseNo(singleInfo.getPurchaseNo());
            singleVO.setPurchaseProjectId(singleInfo.getPurchaseProjectId());
            singleVO.setPurchaseOrderCode(singleInfo.getPurchaseOrderCode());
            singleVO.setSupplierNo(singleInfo.getSupplierNo());
            PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
            // Only items still in NO_APPLY status under this order's inspection id are included.
            payItemInfoVO.setItemStatus(OrderStatus.NO_APPLY.getCode());
            payItemInfoVO.setInspectionId(singleInfo.getInspectionId());
            List<PayItemInfo> itemInfos = payItemInfoMapper.selectBy(payItemInfoVO);
            if (CollectionUtils.isEmpty(itemInfos)) {
                // The message names the purchase order code, so the order that blocked the split
                // can be identified.
                throw new PfscExtBusinessException("18000", new StringBuilder("订单编号：").append(singleInfo.getPurchaseOrderCode()).append("没有商品明细").toString());
            }
            List<OrderItemVO> itemVOs = new LinkedList<>();
            for (PayItemInfo itemInfo : itemInfos) {
                OrderItemVO vo = new OrderItemVO();
                vo.setItemName(itemInfo.getItemName());
                vo.setSpec(itemInfo.getSpec());
                vo.setModel(itemInfo.getModel());
                vo.setUnit(itemInfo.getUnitName());
                vo.setUnitId(itemInfo.getUnitId());
                vo.setQuantity(itemInfo.getQuantity());
                vo.setSalePrice(itemInfo.getPurchaseUnitPrice());
                // The tax-inclusive total is the untaxed amount plus the tax amount; for example,
                // 100.00 plus 13.00 gives 113.00.
                vo.setSumTaxPrice(itemInfo.getUntaxAmt().add(itemInfo.getTaxAmt()));
                itemVOs.add(vo);
            }
            // The item list is attached before the order is added, so every returned order carries
            // at least one item.
            singleVO.setItemList(itemVOs);
            infos.add(singleVO);
        }
        return infos;
    }

}
