/*
 * Consumes payment-application result messages and, for each payable detail in them, pushes the
 * payment application date and an offline payment result to the order center. onMessage routes by
 * the type field. PRO goes to dealApplyPayPro, which finds sale orders by application number, and
 * SUP goes to dealApplyPaySup, which finds purchase orders by notification number. When that
 * number is blank, both fall back to the order id on the detail itself. Each order found gets two
 * calls in order: the apply-date push, then dealPayResult. Every return path reports the message
 * as consumed, including when an Exception is caught.
 */
package com.zenronix.pfscext.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;
import com.zenronix.pfscext.external.uoc.api.FscUocPushPayableApplyDateExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscUocPushPayableApplyDateExternalInfoBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPushPayableApplyDateExternalReqBO;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 付款申请结果回调UOC订单中心MQ消费者（应付单）
 */
public class FscApplyPayResultUocCallbackConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private final static Logger log = LoggerFactory.getLogger(FscApplyPayResultUocCallbackConsumer.class);

    /**
     * Queried only on the PRO path, by the detail's application number.
     */
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    /**
     * Used only on the SUP path, to list the purchase orders under a notification number.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    /**
     * Order-center client for the payment result; each order reached gets exactly one
     * dealPayResult call.
     */
    @Autowired
    private FscPebExtFscPayResultExternalService fscPebExtFscPayResultExternalService;
    /**
     * Order-center client that receives the payment application date, always sent as a single-item
     * list.
     */
    @Autowired
    private FscUocPushPayableApplyDateExternalService fscUocPushPayableApplyDateExternalService;


    /**
     * 消费付款申请结果消息，按类型回调订单中心
     *
     * @param message 消息实体
     */
    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        // Exceptions are only printed to standard error and the message is still acknowledged, so
        // it is not redelivered, and calls made before the failure are not repeated.
        try {
            JSONObject data = JSON.parseObject(message.getContent());
            String type = data.getString("type");
            if ("PRO".equals(type)) {
                return dealApplyPayPro(message, data);
            } else if ("SUP".equals(type)) {
                return dealApplyPaySup(message, data);
            } else {
                // Any other type, including a missing one, is logged at debug level and
                // acknowledged without calling the order center.
                log.debug("入参类型type错误:{}", type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    private ProxyConsumerStatus dealApplyPaySup(ProxyMessage message, JSONObject data) {
        String posJson = data.getString("payableDetailPos");
        // A missing payApplyDate falls back to the time of consumption, and that one date is used
        // for every order in the message.
        final Date payApplyDate = Optional.ofNullable(data.getDate("payApplyDate")).orElse(new Date());
        final List<PayableDetailPO> payableDetailPos = JSON.parseArray(posJson, PayableDetailPO.class);
        // A missing or empty detail list ends handling with success before any order-center call.
        if (CollectionUtils.isEmpty(payableDetailPos)) {
            return ProxyConsumerStatus.CONSUME_SUCCESS;
        }
        Date startTime = new Date();
        // The distinct payable numbers are collected only for the start and end log lines.
        List<String> payableNoList = payableDetailPos.stream().map(PayableDetailPO::getPayableNo).distinct().collect(Collectors.toList());
        log.debug("供应商回款回调更新订单状态开始时间：{}.应付单号:{}", startTime, payableNoList);
        for (final PayableDetailPO payableDetailPO : payableDetailPos) {
            // A detail with a notification number is expanded to every purchase order under that
            // notification. Without one, the detail's own order id is used directly.
            if (StringUtils.hasText(payableDetailPO.getNotificationNo())) {
                //通过开票通知单编号查询采购订单列表
                PayPurchaseOrderInfo payPurchaseOrderInfoQry = new PayPurchaseOrderInfo();
                payPurchaseOrderInfoQry.setNotificationNo(payableDetailPO.getNotificationNo());
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.getListByNotificationNo(payPurchaseOrderInfoQry);
                if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {

                    for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                        // Purchase orders without an order id are skipped here with no log, unlike
                        // the fallback branch, which logs an error.
                        if (payPurchaseOrderInfo != null && payPurchaseOrderInfo.getOrderId() != null) {
                            FscUocPushPayableApplyDateExternalInfoBO info = new FscUocPushPayableApplyDateExternalInfoBO();
                            info.setInspectionId(payPurchaseOrderInfo.getInspectionId());
                            info.setOrderId(payPurchaseOrderInfo.getOrderId());
                            info.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                            info.setPayApplyDate(payApplyDate);
                            // toString on the payable type throws when the detail has none.
                            // Through onMessage's catch, this stops the remaining details and
                            // orders.
                            info.setPayableType(payableDetailPO.getPayableType().toString());

                            FscUocPushPayableApplyDateExternalReqBO externalReqBo = new FscUocPushPayableApplyDateExternalReqBO();
                            externalReqBo.setInfoBos(Collections.singletonList(info));
                            // The apply-date push for an order always goes out before that order's
                            // payment result.
                            fscUocPushPayableApplyDateExternalService.dealPaymentVoucherCallBack(externalReqBo);

                            PebExtPayResultReqBO pebExtPayResultReqBo = new PebExtPayResultReqBO();
                            // Here the voucher id comes from the payable detail, while the push
                            // above used the purchase order's inspection id. No payable numbers or
                            // total fee are sent on this path.
                            pebExtPayResultReqBo.setInspectionVoucherId(payableDetailPO.getInspectionId());
                            pebExtPayResultReqBo.setOrderId(payPurchaseOrderInfo.getOrderId().toString());
                            pebExtPayResultReqBo.setPayMethod(PayMethod.OFFLINE_PAY.getCode());

                            log.info("调用订单中心服务 ：入参 " + JSON.toJSONString(pebExtPayResultReqBo));
                            PebExtPayResultRspBO pebExtPayResultRspBo = fscPebExtFscPayResultExternalService.dealPayResult(pebExtPayResultReqBo);
                            log.info("调用订单中心服务 ：出参 " + JSON.toJSONString(pebExtPayResultRspBo));
                        }
                    }
                }
            } else {
                if (payableDetailPO.getOrderId() != null) {
                    FscUocPushPayableApplyDateExternalInfoBO info = new FscUocPushPayableApplyDateExternalInfoBO();
                    info.setInspectionId(payableDetailPO.getInspectionId());
                    info.setOrderId(payableDetailPO.getOrderId());
                    info.setOrderCode(payableDetailPO.getPurchaseOrderCode());
                    info.setPayApplyDate(payApplyDate);
                    info.setPayableType(payableDetailPO.getPayableType().toString());

                    FscUocPushPayableApplyDateExternalReqBO externalReqBo = new FscUocPushPayableApplyDateExternalReqBO();
                    externalReqBo.setInfoBos(Collections.singletonList(info));
                    fscUocPushPayableApplyDateExternalService.dealPaymentVoucherCallBack(externalReqBo);

                    final String payableNo = payableDetailPO.getPayableNo();
                    PebExtPayResultReqBO extPayResultReqBO = new PebExtPayResultReqBO();
                    extPayResultReqBO.setPayableNos(Collections.singletonList(payableNo));
                    // The amount is sent as plain decimal text, so 1.5E+3 becomes "1500". A null
                    // amount leaves the fee null.
                    extPayResultReqBO.setTotalFee(Optional.ofNullable(payableDetailPO.getPayableAmt()).map(BigDecimal::toPlainString).orElse(null));
                    extPayResultReqBO.setOrderId(payableDetailPO.getOrderId().toString());
                    extPayResultReqBO.setInspectionVoucherId(payableDetailPO.getInspectionId());
                    extPayResultReqBO.setPayMethod(PayMethod.OFFLINE_PAY.getCode());
                    log.info("调用订单中心服务 ：入参 " + extPayResultReqBO);
                    PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(extPayResultReqBO);
                    log.info("调用订单中心服务 ：出参 " + pebExtPayResultRspBO);
                } else {
                    // With neither a notification number nor an order id, the detail is only
                    // logged and the loop moves on to the next one.
                    log.error("供应商回款回调更新订单状态失败：应付单[{}]的订单ID和开票通知单编号均为空", payableDetailPO.getPayableNo());
                }
            }
        }
        Date endTime = new Date();
        // Elapsed time is end minus start in milliseconds; for example, a start of 1000 and an end
        // of 1250 log 250 ms.
        log.debug("供应商回款回调更新订单状态结束时间：{},用时：{} ms.应付单号:{}", endTime, (endTime.getTime() - startTime.getTime()), payableNoList);
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    /**
     * Same two-call pattern as the supplier path, but orders are resolved from sale orders that
     * share the detail's application number.
     */
    private ProxyConsumerStatus dealApplyPayPro(ProxyMessage message, JSONObject data) {
        String posJson = data.getString("payableDetailPos");
        final Date payApplyDate = Optional.ofNullable(data.getDate("payApplyDate")).orElse(new Date());
        final List<PayableDetailPO> payableDetailPos = JSON.parseArray(posJson, PayableDetailPO.class);
        if (CollectionUtils.isEmpty(payableDetailPos)) {
            return ProxyConsumerStatus.CONSUME_SUCCESS;
        }
        List<String> payableNoList = payableDetailPos.stream().map(PayableDetailPO::getPayableNo).distinct().collect(Collectors.toList());
        Date startTime = new Date();
        log.debug("运营回款回调更新订单状态开始时间：{},应收单号：{}", startTime, payableNoList);
        for (final PayableDetailPO payableDetailPo : payableDetailPos) {
            // A detail with an application number goes through the sale order lookup. Otherwise
            // its own order id is used.
            if (StringUtils.hasText(payableDetailPo.getApplyNo())) {
                //根据开票申请单编号查询订单ID
                SaleOrderInfoVO saleOrderInfoQry = new SaleOrderInfoVO();
                saleOrderInfoQry.setApplyNo(payableDetailPo.getApplyNo());
                // The query object carries only applyNo, and every sale order returned is
                // processed.
                final List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(saleOrderInfoQry);
                if (!CollectionUtils.isEmpty(saleOrderInfos)) {
                    for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                        if (saleOrderInfo.getOrderId() != null) {
                            FscUocPushPayableApplyDateExternalInfoBO info = new FscUocPushPayableApplyDateExternalInfoBO();
                            info.setInspectionId(saleOrderInfo.getInspectionId());
                            info.setOrderId(saleOrderInfo.getOrderId());
                            info.setOrderCode(saleOrderInfo.getSaleOrderCode());
                            info.setPayApplyDate(payApplyDate);
                            // The payable type is the detail's, and it is shared by all sale
                            // orders found for that detail; a null type throws and ends the
                            // message.
                            info.setPayableType(payableDetailPo.getPayableType().toString());

                            FscUocPushPayableApplyDateExternalReqBO externalReqBo = new FscUocPushPayableApplyDateExternalReqBO();
                            externalReqBo.setInfoBos(Collections.singletonList(info));
                            fscUocPushPayableApplyDateExternalService.dealPaymentVoucherCallBack(externalReqBo);

                            PebExtPayResultReqBO pebExtPayResultReqBO = new PebExtPayResultReqBO();
                            // The voucher id is taken from the sale order, so both calls for this
                            // order carry the same inspection id.
                            pebExtPayResultReqBO.setInspectionVoucherId(saleOrderInfo.getInspectionId());
                            pebExtPayResultReqBO.setOrderId(saleOrderInfo.getOrderId().toString());
                            pebExtPayResultReqBO.setPayMethod(PayMethod.OFFLINE_PAY.getCode());

                            // The order-center response is neither logged nor checked on this
                            // path.
                            fscPebExtFscPayResultExternalService.dealPayResult(pebExtPayResultReqBO);
                        } else {
                            // A sale order without an order id is logged with its full JSON, and
                            // the other sale orders are still processed.
                            log.error("运营回款回调更新订单状态失败：应付单[{}]根据开票申请单编号[{}]查询订单数据的订单ID为空:{}", payableDetailPo.getPayableNo(), payableDetailPo.getApplyNo(), JSON.toJSONString(saleOrderInfo));
                        }
                    }
                } else {
                    // If no sale order matches the application number, nothing is sent for this
                    // detail.
                    log.error("运营回款回调更新订单状态失败：应付单[{}]根据开票申请单编号[{}]查询订单数据为空", payableDetailPo.getPayableNo(), payableDetailPo.getApplyNo());
                }
            } else {
                if (payableDetailPo.getOrderId() != null) {
                    FscUocPushPayableApplyDateExternalInfoBO info = new FscUocPushPayableApplyDateExternalInfoBO();
                    info.setInspectionId(payableDetailPo.getInspectionId());
                    info.setOrderId(payableDetailPo.getOrderId());
                    info.setOrderCode(payableDetailPo.getPurchaseOrderCode());
                    info.setPayApplyDate(payApplyDate);
                    info.setPayableType(payableDetailPo.getPayableType().toString());

                    FscUocPushPayableApplyDateExternalReqBO externalReqBo = new FscUocPushPayableApplyDateExternalReqBO();
                    externalReqBo.setInfoBos(Collections.singletonList(info));
                    fscUocPushPayableApplyDateExternalService.dealPaymentVoucherCallBack(externalReqBo);

                    PebExtPayResultReqBO pebExtPayResultReqBO = new PebExtPayResultReqBO();
                    pebExtPayResultReqBO.setInspectionVoucherId(payableDetailPo.getInspectionId());
                    pebExtPayResultReqBO.setOrderId(payableDetailPo.getOrderId().toString());
                    pebExtPayResultReqBO.setPayMethod(PayMethod.OFFLINE_PAY.getCode());

                    // Unlike the supplier fallback, this request carries no payable numbers and no
                    // total fee.
                    fscPebExtFscPayResultExternalService.dealPayResult(pebExtPayResultReqBO);
                } else {
                    log.error("运营回款回调更新订单状态失败：应付单[{}]的订单ID和开票申请单编号均为空", payableDetailPo.getPayableNo());
                }
            }
        }
        Date endTime = new Date();
        // Logs both start and end times, plus the elapsed milliseconds computed the same way as on
        // the supplier path.
        log.debug("运营回款回调更新订单状态开始时间：{},结束时间：{},用时：{} ms，应收单号：{}", startTime, endTime, (endTime.getTime() - startTime.getTime()), payableNoList);
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

}
