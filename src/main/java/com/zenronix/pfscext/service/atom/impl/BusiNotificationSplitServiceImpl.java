/*
 * Splits a list of orders into groups according to a named grouping way. getSplitResult picks a
 * pipeline: either one group per order, or a chain that starts with all orders in one group,
 * optionally regroups by purchase project id, cuts groups by an order count and an amount cap,
 * and, when the enums service enables it, cuts again by each supplier's invoice limit. Every step
 * takes and returns a list of groups and only splits within the groups it receives, so the step
 * order decides which caps apply to which groups. getSplitResult finally drops empty groups.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BusiNotificationSplitService;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BusiNotificationSplitServiceImpl implements BusiNotificationSplitService {


    private static final Logger LOGGER = LoggerFactory.getLogger(BusiNotificationSplitServiceImpl.class);


    /**
     * These codes are compared with the groupWay argument; any other value selects no pipeline.
     */
    private static final String GROUPWAY_NOSPLIT = "noSplitGroup";

    private static final String GROUPWAY_PURUNIT = "purchaseUnitGroup";

    private static final String GROUPWAY_ORDER = "orderGroup";

    private SupplierInfoMapper supplierInfoMapper;

    private EnumsService enumsService;

    /**
     * The mapper supplies per-supplier invoice limits and the enums service the switch that turns
     * that step on.
     */
    @Autowired
    public BusiNotificationSplitServiceImpl(SupplierInfoMapper supplierInfoMapper,EnumsService enumsService) {
        this.supplierInfoMapper = supplierInfoMapper;
        this.enumsService = enumsService;
    }



    /**
     * Returns null, not an empty list, when groupWay matches none of the three codes or the chosen
     * pipeline yields no groups; otherwise returns the groups in pipeline order with empty ones
     * removed.
     */
    @Override
    /**
     *@Desc: 获取拆分结果
     *@param: [orderInfos, maxOrderNumber, groupWay, maxOrderAmt] 待拆分订单信息组，最大订单数，拆分方式，最大拆分金额
     *@return: java.util.List<java.util.List<com.zenronix.pfscext.api.busi.vo.OrderInfoVO>>
     */
    public List<List<OrderInfoVO>> getSplitResult(List<OrderInfoVO> orderInfos, Integer maxOrderNumber, String groupWay, BigDecimal maxOrderAmt) {

        List<List<OrderInfoVO>> orderInfosList = null;
        List<List<OrderInfoVO>> orderInfosVal = null;
        if (GROUPWAY_NOSPLIT.equals(groupWay)) {
            orderInfosVal = noSplitGroupWay(orderInfos,maxOrderNumber,maxOrderAmt);
        } else if (GROUPWAY_PURUNIT.equals(groupWay)) {
            orderInfosVal = purchaseUnitGroupWay(orderInfos,maxOrderNumber,maxOrderAmt);
        } else if (GROUPWAY_ORDER.equals(groupWay)) {
            orderInfosVal = orderGroupWay(orderInfos);
        }

        // Empty inner lists, such as the empty group splitByMaxOrderNumber adds for an empty input
        // or the one splitBySupInvLimit emits before an over-limit first order, are filtered out
        // here.
        if (!CollectionUtils.isEmpty(orderInfosVal)) {

            LOGGER.debug("分组方式"+ groupWay+"对应的拆分结果为:" + orderInfosVal.toString());
            orderInfosList = new LinkedList<>();
            for (List<OrderInfoVO> list : orderInfosVal) {
                if (!CollectionUtils.isEmpty(list)) {
                    orderInfosList.add(list);
                }
            }
            return orderInfosList;
        }
        return orderInfosList;
    }


    /**
     *@Desc: 不分组，按最大订单数，最大拆分金额，以及供应商开票限额进行拆分
     *@param: [orderInfos, maxOrderNumber, maxOrderAmt]
     *@return: java.util.List<java.util.List<com.zenronix.pfscext.api.busi.vo.OrderInfoVO>>
     */
    private List<List<OrderInfoVO>> noSplitGroupWay(List<OrderInfoVO> orderInfos, Integer maxOrderNumber, BigDecimal maxOrderAmt) {
        // Starting from one group holding all orders, the only cuts come from the count and amount
        // caps and the optional invoice limit.
        List<List<OrderInfoVO>> orderInfosList = splitByBase(orderInfos);
        orderInfosList = splitByMaxOrderNumber(orderInfosList, maxOrderNumber, maxOrderAmt);
        // 是否根据供应商开票限额拆分
        if(enumsService.splitBySupplierInvoiceLimit()){
            orderInfosList = splitBySupInvLimit(orderInfosList);
        }
        return orderInfosList;
    }

    /**
     * Same chain as noSplitGroupWay plus a regrouping by purchase project before the caps, so no
     * resulting group mixes purchase projects.
     */
    private List<List<OrderInfoVO>> purchaseUnitGroupWay(List<OrderInfoVO> orderInfos, Integer maxOrderNumber, BigDecimal maxOrderAmt) {
        List<List<OrderInfoVO>> orderInfosList = splitByBase(orderInfos);
        orderInfosList = splitByPurchaseUnit(orderInfosList);
        orderInfosList = splitByMaxOrderNumber(orderInfosList, maxOrderNumber, maxOrderAmt);
        // 是否根据供应商开票限额拆分
        if(enumsService.splitBySupplierInvoiceLimit()){
            orderInfosList = splitBySupInvLimit(orderInfosList);
        }
        return orderInfosList;
    }


    /**
     * Each order becomes a single-element group, ignoring count, amount and invoice limits; an
     * empty input gives an empty list, which getSplitResult turns into null.
     */
    private List<List<OrderInfoVO>> orderGroupWay(List<OrderInfoVO> orderInfos) {
        List<List<OrderInfoVO>> orderInfosList = new LinkedList<>();
        for (OrderInfoVO orderInfoVO : orderInfos) {
            List<OrderInfoVO> orderInfoForSingleInvoice = new LinkedList<>();
            orderInfoForSingleInvoice.add(orderInfoVO);
            orderInfosList.add(orderInfoForSingleInvoice);
        }
        return orderInfosList;
    }



    /**
     *@Desc: 按不拆分基础条件：(1.供应商；2.订单发货地；3.订单收货地)拆分，当前版本不按三者拆分
     *@param: [orderInfos]
     *@return: java.util.List<java.util.List<com.zenronix.pfscext.api.busi.vo.OrderInfoVO>>
     */
    private List<List<OrderInfoVO>> splitByBase(List<OrderInfoVO> orderInfos) {
        // The input list itself becomes the only group; later steps build new lists and never add
        // to or remove from it.
        List<List<OrderInfoVO>> orderInfosList = new LinkedList<>();
        orderInfosList.add(orderInfos);

        return orderInfosList;
    }

    /**
     *@Desc: 按供应商拆分
     *@param: [orderInfosList]
     *@return: java.util.List<java.util.List<com.zenronix.pfscext.api.busi.vo.OrderInfoVO>>
     */
    private List<List<OrderInfoVO>> splitBySupplier(List<List<OrderInfoVO>> orderInfosList) {

        // Merges orders from all input groups by supplier number, keeping each supplier's orders
        // in input order; a null supplier number forms its own group, and group order follows
        // HashMap iteration.
        List<List<OrderInfoVO>> orderInfosSplitList = new LinkedList<>();
        Map<Long,List<OrderInfoVO>> supplierMap = new HashMap<Long,List<OrderInfoVO>>(orderInfosList.size() + 1);
        for (List<OrderInfoVO> orderInfoVoList : orderInfosList) {

            for (OrderInfoVO orderInfoVO : orderInfoVoList) {
                if (supplierMap.containsKey(orderInfoVO.getSupplierNo())) {
                    supplierMap.get(orderInfoVO.getSupplierNo()).add(orderInfoVO);
                } else {
                    List<OrderInfoVO> newOrderInfoList = new LinkedList<>();
                    newOrderInfoList.add(orderInfoVO);
                    supplierMap.put(orderInfoVO.getSupplierNo(),newOrderInfoList);
                }
            }
        }

        for (Map.Entry<Long, List<OrderInfoVO>> entry : supplierMap.entrySet()) {
            orderInfosSplitList.add(entry.getValue());
        }
        return orderInfosSplitList;
    }

    /**
     *@Desc: 供应商开票限额的是否超过限额拆分
     *@param: [orderInfosList]
     *@return: java.util.List<java.util.List<com.zenronix.pfscext.api.busi.vo.OrderInfoVO>>
     */
    private List<List<OrderInfoVO>> splitBySupInvLimit(List<List<OrderInfoVO>> orderInfosList) {

        // Each group is checked against the invoice limit of the supplier of its last order, read
        // from the supplier table; a missing supplier row throws 18001.
        List<List<OrderInfoVO>> orderInfosSplitList = new LinkedList<>();
        BigDecimal totalAmt = BigDecimal.ZERO;
        Long supplierNo = null;
        for (List<OrderInfoVO> orderInfoVoList : orderInfosList) {
            if (CollectionUtils.isEmpty(orderInfoVoList)) {
                continue;
            }
            totalAmt = BigDecimal.ZERO;
            supplierNo = null;
            for (OrderInfoVO orderInfoVO : orderInfoVoList) {
                totalAmt = totalAmt.add(orderInfoVO.getOrderAmt());
                supplierNo = orderInfoVO.getSupplierNo();
            }
            SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(supplierNo);
            if (supplierInfo == null) {
                throw new PfscExtBusinessException("18001", "开票通知业务服务-供应商开票限额配置表，供应商ID:" + supplierNo + "找不到对应配置信息");
            }
            // 供应商限额小于总金额 并且大于1条订单
            if (supplierInfo.getSupInvLimit().compareTo(totalAmt) < 0
                    && orderInfoVoList.size() > 1) {
                // Greedy cut: orders are added while the running sum stays within the limit, and
                // the order that pushes it over starts a new group. With limit 100 and amounts 60,
                // 50, 30 the total 140 exceeds it, giving [60] and [50, 30]; if the first order
                // alone exceeds the limit, an empty group is emitted first.
                List<OrderInfoVO> orderInfoForSingle = new LinkedList<>();
                BigDecimal sumAmtForLoop = BigDecimal.ZERO;
                for (OrderInfoVO orderInfoVO : orderInfoVoList) {
                    sumAmtForLoop = sumAmtForLoop.add(orderInfoVO.getOrderAmt());
                    if (sumAmtForLoop.compareTo(supplierInfo.getSupInvLimit()) > 0) {
                        orderInfosSplitList.add(orderInfoForSingle);
                        orderInfoForSingle = new LinkedList<>();
                        sumAmtForLoop = BigDecimal.ZERO.add(orderInfoVO.getOrderAmt());
                    }
                    orderInfoForSingle.add(orderInfoVO);
                }
                orderInfosSplitList.add(orderInfoForSingle);
            } else {
                // Groups within the limit pass through unchanged, as does any single-order group
                // even above it.
                orderInfosSplitList.add(orderInfoVoList);
            }
        }
        return orderInfosSplitList;
    }


    /**
     *@Desc: 按最大订单数、最大拆分金额拆分
     *@param: [orderInfosList, maxOrderNumber, maxOrderAmt]最大订单数、最大拆分金额
     *@return: java.util.List<java.util.List<com.zenronix.pfscext.api.busi.vo.OrderInfoVO>>
     */
    private List<List<OrderInfoVO>> splitByMaxOrderNumber(List<List<OrderInfoVO>> orderInfosList, Integer maxOrderNumber, BigDecimal maxOrderAmt) {

        // The amount cap is maxOrderAmt times 10000 and both caps apply separately within each
        // input group; a null maxOrderNumber or maxOrderAmt fails with NullPointerException.
        List<List<OrderInfoVO>> orderInfosSplitList = new LinkedList<>();
        for (List<OrderInfoVO> orderInfoVoList : orderInfosList) {
            List<OrderInfoVO> minOrderInfoForSingle = new LinkedList<>();
            BigDecimal amt = BigDecimal.ZERO;
            for (OrderInfoVO orderInfoVO : orderInfoVoList) {
                // A group closes when the running sum passes the cap or it already holds
                // maxOrderNumber orders, and the sum restarts at the current order. With
                // maxOrderAmt 1 (cap 10000), maxOrderNumber 2 and amounts 6000, 5000, 3000: 11000
                // passes the cap, closing [6000]; 5000 plus 3000 stays under it, and [5000, 3000]
                // closes at the end.
                amt = amt.add(orderInfoVO.getOrderAmt());
                if ((amt.compareTo(maxOrderAmt.multiply(new BigDecimal("10000"))) > 0)
                || (minOrderInfoForSingle.size() >= maxOrderNumber)) {
                    // Keeps an empty group out when the first order alone passes the cap or
                    // maxOrderNumber is 0; such an order still starts its own group.
                    if (!CollectionUtils.isEmpty(minOrderInfoForSingle)) {
                        orderInfosSplitList.add(minOrderInfoForSingle);
                    }
                    minOrderInfoForSingle = new LinkedList<>();
                    amt = orderInfoVO.getOrderAmt();
                }
                minOrderInfoForSingle.add(orderInfoVO);
            }
            // The last open group is added even when the input group was empty.
            orderInfosSplitList.add(minOrderInfoForSingle);
        }
        return orderInfosSplitList;
    }
    /**
     *@Desc: 按采购项目拆分
     *@param: [orderInfosList]
     *@return: java.util.List<java.util.List<com.zenronix.pfscext.api.busi.vo.OrderInfoVO>>
     */
    private List<List<OrderInfoVO>> splitByPurchaseUnit(List<List<OrderInfoVO>> orderInfosList) {

        // Each input group is split on its own by purchase project id, so orders from different
        // input groups never merge; orders keep input order within a project, but project groups
        // follow HashMap iteration.
        List<List<OrderInfoVO>> orderInfosSplitList = new LinkedList<>();
        List<Map<Long,List<OrderInfoVO>>> valList = new LinkedList<>();
        for (List<OrderInfoVO> orderInfoVoList : orderInfosList) {
            Map<Long,List<OrderInfoVO>> purUnitMap = new HashMap<Long,List<OrderInfoVO>>(orderInfoVoList.size() + 1);
            for (OrderInfoVO orderInfoVO : orderInfoVoList) {
                if (purUnitMap.containsKey(orderInfoVO.getPurchaseProjectId())) {
                    purUnitMap.get(orderInfoVO.getPurchaseProjectId()).add(orderInfoVO);

                } else {
                    List<OrderInfoVO> newOrderInfoVOList = new LinkedList<>();
                    newOrderInfoVOList.add(orderInfoVO);
                    purUnitMap.put(orderInfoVO.getPurchaseProjectId(),newOrderInfoVOList);
                }
            }
            valList.add(purUnitMap);
        }

        for (Map<Long, List<OrderInfoVO>> map : valList) {
            for (Map.Entry<Long, List<OrderInfoVO>> entry : map.entrySet()) {
                orderInfosSplitList.add(entry.getValue());
            }
        }

        return orderInfosSplitList;

    }
}
