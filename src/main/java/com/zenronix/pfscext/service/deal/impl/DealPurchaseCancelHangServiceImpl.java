/*
 * Cancels hung orders in two batches, purchase-side first and then sale-side. Each batch reads
 * candidate rows through its mapper, passing the configured day count and row limit, and writes
 * each row back with order status NO_APPLY. Rows are updated one at a time, and an exception on
 * one row is logged and swallowed so the rest of the batch still runs. The response always carries
 * code "0000" once both batches finish, whatever happened to each row.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.zenronix.pfscext.api.deal.DealPurchaseCancelHangService;
import com.zenronix.pfscext.api.deal.bo.DealPurchaseCancelHangServiceReqBO;
import com.zenronix.pfscext.api.deal.bo.DealPurchaseCancelHangServiceRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.OrderStatus;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 自动取消挂起定时任务逻辑处理
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.DealPurchaseCancelHangService")
public class DealPurchaseCancelHangServiceImpl implements DealPurchaseCancelHangService {

    private static final Logger log = LoggerFactory.getLogger(DealPurchaseCancelHangServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * Day count passed to both selectHangOrder queries; it is 14 when the property is absent.
     */
    @Value("${hangDays:14}")
    private Long hangDays;

    /**
     * Row limit passed to both selectHangOrder queries; it is 10 when the property is absent.
     */
    @Value("${hangLimit:10}")
    private Long limit;

    @PostMapping("orderHangCancel")
    public DealPurchaseCancelHangServiceRspBO orderHangCancel(@RequestBody DealPurchaseCancelHangServiceReqBO reqBO) {
        log.info("自动取消挂起定时任务开始");
        DealPurchaseCancelHangServiceRspBO rspBO = new DealPurchaseCancelHangServiceRspBO();
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.selectHangOrder(hangDays, limit);
        // A null or empty result skips the purchase batch and goes straight to the sale batch.
        if (!CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
            for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfoList) {
                try {
                    // A fresh object carries only the two key fields and the new status, so
                    // updateByCancel receives nothing else from the selected row.
                    PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
                    orderInfo.setInspectionId(payPurchaseOrderInfo.getInspectionId());
                    orderInfo.setOrderId(payPurchaseOrderInfo.getOrderId());
                    orderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                    int count = payPurchaseOrderInfoMapper.updateByCancel(orderInfo);
                    // A count of zero means no row matched. It is only logged; it is not retried
                    // and does not change the response.
                    if (count > 0) {
                        log.info("取消挂起订单成功");
                    } else {
                        log.info("取消挂起订单失败，订单id=" + payPurchaseOrderInfo.getOrderId());
                    }
                } catch (Exception e) {
                    // Only the order id is logged, not the exception, and the loop moves on to the
                    // next row.
                    log.info("取消挂起订单异常，订单id=" + payPurchaseOrderInfo.getOrderId());
                }
            }
        }

        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.selectHangOrder(hangDays, limit);
        if (!CollectionUtils.isEmpty(saleOrderInfoList)) {
            for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
                try {
                    // Keyed by inspection id and sale order code, with NO_APPLY as the status and
                    // hangDate set to null on the new object.
                    SaleOrderInfo orderInfo = new SaleOrderInfo();
                    orderInfo.setInspectionId(saleOrderInfo.getInspectionId());
                    orderInfo.setSaleOrderCode(saleOrderInfo.getSaleOrderCode());
                    orderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                    orderInfo.setHangDate(null);
                    int count = saleOrderInfoMapper.updateByPrimaryKeySelective(orderInfo);
                    if (count > 0) {
                        log.info("取消挂起订单成功");
                    } else {
                        // The failure and error logs report the order id, not the sale order code
                        // used as the update key.
                        log.info("取消挂起订单失败，订单id=" + saleOrderInfo.getOrderId());
                    }
                } catch (Exception e) {
                    log.info("取消挂起订单异常，订单id=" + saleOrderInfo.getOrderId());
                }
            }
        }
        // Set unconditionally, even when every update failed or threw.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("自动取消挂起定时任务执行完成");
        return rspBO;
    }

}
