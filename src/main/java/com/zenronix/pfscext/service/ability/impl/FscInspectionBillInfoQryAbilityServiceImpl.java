/*
 * Serves a POST endpoint that takes a list of order IDs and returns one summary row for each sale
 * order found, with inspection, status and invoicing dates. The IDs are cleaned of nulls and
 * duplicates, split into batches and loaded from the sale order table batch by batch. Each row
 * starts with the order's own fields and is then enriched according to its business model.
 * Trade-model orders take apply and sign dates from their bill application, while match-up orders
 * go through their purchase order to its billing notification for the notification number and
 * dates. Input problems are reported in the response description, while the response stays a
 * success with an empty list.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscInspectionBillInfoQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscInspectionBillInfoItemBO;
import com.zenronix.pfscext.api.ability.bo.FscInspectionBillInfoQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscInspectionBillInfoQryAbilityRspBO;
import com.zenronix.pfscext.api.busi.QueryApplyPayInfoService;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscInspectionBillInfoQryAbilityService")
public class FscInspectionBillInfoQryAbilityServiceImpl implements FscInspectionBillInfoQryAbilityService {
    private static final Logger log = LoggerFactory.getLogger(FscInspectionBillInfoQryAbilityServiceImpl.class);

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper purchaseOrderInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private QueryApplyPayInfoService queryApplyPayInfoService;


    @PostMapping("listInspectionBillInfo")
    public FscInspectionBillInfoQryAbilityRspBO listInspectionBillInfo(@RequestBody FscInspectionBillInfoQryAbilityReqBO reqBo) {
        // The response is created as a success with its list attached up front, so every return
        // path, including the early ones, carries a non-null list that the loop below fills in
        // place.
        FscInspectionBillInfoQryAbilityRspBO rspBo = FscRu.success(FscInspectionBillInfoQryAbilityRspBO.class);

        List<FscInspectionBillInfoItemBO> inspectionBillInfos = new ArrayList<>();
        rspBo.setInspectionBillInfos(inspectionBillInfos);

        // Null or empty input is not an error: it returns the empty success response with an
        // explanatory description.
        if (CollectionUtils.isEmpty(reqBo.getOrderIds())) {
            rspBo.setRespDesc("入参订单ID集合为空");
            return rspBo;
        }

        // Nulls are dropped and duplicates removed in first-seen order, so [5, null, 5, 7] becomes
        // [5, 7]; if only nulls were sent, the list ends up empty.
        List<Long> orderIds = reqBo.getOrderIds().stream().filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(orderIds)) {
            rspBo.setRespDesc("入参订单ID集合不要全是空值");
            return rspBo;
        }

        // Orders are fetched with one mapper call per sublist rather than one call per ID.
        List<List<Long>> batchList = ListUtil.batchList(orderIds);
        for (List<Long> subOrderIds : batchList) {
            if (CollectionUtils.isEmpty(subOrderIds)) continue;

            // IDs with no matching sale order yield no row, so the result can be shorter than the
            // request.
            List<SaleOrderInfo> orderInfos = saleOrderInfoMapper.getListSaleOrderInfoByOrderIds(subOrderIds);
            if (CollectionUtils.isEmpty(orderInfos)) continue;

            for (SaleOrderInfo saleOrderInfo : orderInfos) {
                FscInspectionBillInfoItemBO item = new FscInspectionBillInfoItemBO();
                // The row is added before enrichment, so an order that leaves the loop early
                // through a continue below still appears with its basic fields.
                inspectionBillInfos.add(item);

                item.setInspectionId(saleOrderInfo.getInspectionId());
                item.setOrderId(saleOrderInfo.getOrderId());
                item.setSource(saleOrderInfo.getSource());
                item.setSaleOrderCode(saleOrderInfo.getSaleOrderCode());
                item.setBusiModel(saleOrderInfo.getBusiModel());
                item.setOrderStatus(saleOrderInfo.getOrderStatus());
                item.setOrderStatusStr(OrderStatus.desc(saleOrderInfo.getOrderStatus()));

                // Without a business model no further lookups are made, and a code matching
                // neither known model likewise keeps only the basic fields.
                if (saleOrderInfo.getBusiModel() == null) continue;

                if (BusiModel.TRADE_MODEL.getCode().equals(saleOrderInfo.getBusiModel())) {
                    item.setApplyNo(saleOrderInfo.getApplyNo());
                    // The apply number is copied even when blank, but the bill application is read
                    // only when that number has text; a missing application leaves both dates
                    // null.
                    if (StringUtils.hasText(saleOrderInfo.getApplyNo())) {
                        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(saleOrderInfo.getApplyNo());
                        if (billApplyInfo != null) {
                            item.setApplyDate(billApplyInfo.getApplyDate());
                            item.setSignDate(billApplyInfo.getSignDate());
                        }
                    }
                } else if (BusiModel.MATCH_UP_MODEL.getCode().equals(saleOrderInfo.getBusiModel())) {
                    // The purchase order is found by the pair of order ID and inspection ID; if
                    // none exists, the row keeps only the fields already set.
                    PayPurchaseOrderInfo purchaseOrderInfo = purchaseOrderInfoMapper.getModelByPrimaryKey(saleOrderInfo.getOrderId(), saleOrderInfo.getInspectionId());
                    if (purchaseOrderInfo == null) continue;

                    item.setNotificationNo(purchaseOrderInfo.getNotificationNo());
                    item.setOrderStatus(saleOrderInfo.getOrderStatus());
                    item.setOrderStatusStr(OrderStatus.desc(saleOrderInfo.getOrderStatus()));
                    // As in the trade branch, the dates are filled only when the notification
                    // number has text and its notification record exists.
                    if (StringUtils.hasText(purchaseOrderInfo.getNotificationNo())) {
                        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(purchaseOrderInfo.getNotificationNo());
                        if (billNotificationInfo != null) {
                            item.setApplyDate(billNotificationInfo.getApplyDate());
                            item.setSignDate(billNotificationInfo.getSignDate());
                        }
                    }
                }
            }
        }

        return rspBo;
    }

    private Date getPayApplyDate(String saleOrderCode) {
        if (StringUtils.hasText(saleOrderCode)) {
            ApplyPayInfoVO applyPayInfoVo = new ApplyPayInfoVO();
            applyPayInfoVo.setPurchaseOrderCode(saleOrderCode);

            List<ApplyPayInfoVO> applyPayInfoVOS = applyPayInfoMapper.selectListPayableList(applyPayInfoVo, new Page(1, -1), null, new ArrayList<>(), new ArrayList<>());
            log.debug("付款申请查询结果：{}", JSON.toJSONString(applyPayInfoVOS));
            if (!CollectionUtils.isEmpty(applyPayInfoVOS)) {
                return applyPayInfoVOS.stream().map(ApplyPayInfoPO::getApplyDate).filter(Objects::nonNull).max(Date::compareTo).get();
            }
        }
        return null;
    }
}
