/*
 * Consumes a downstream-driven invoicing message, loads the purchase orders whose codes it lists,
 * groups them by supplier number and asks the notification service to create one invoicing
 * notification per supplier group. onMessage parses the payload and loops over the groups.
 * groupOrderBySupplier does the single mapper lookup and the grouping. Each per-group request
 * starts as a property copy of the parsed request, then gets that group's order codes, unit,
 * supplier, source and the trade business model.
 */
package com.zenronix.pfscext.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.pfscext.api.busi.BusiApplyCreateNotificationService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyDriveNotiReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.BusiModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 下游带动上游开票通知MQ消费者
 */
public class ApplyDriveNotiConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private final static Logger log = LoggerFactory.getLogger(ApplyDriveNotiConsumer.class);

    @Autowired
    private BusiApplyCreateNotificationService busiApplyCreateNotificationService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    /**
     * 消费消息，按供应商创建开票通知
     *
     * @param message 消息实体
     */
    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        // Any exception, such as a missing "applyDriveNotiOrder" key, bad JSON or a failed order
        // lookup, is logged with its stack trace and the message returns RECONSUME_LATER so it is
        // delivered again.
        try {
            String content = message.getContent();
            log.info("下游带动上游开票接受消息参数:" + content);
            JSONObject jsonObject = JSONObject.parseObject(content);
            //转换为对象
            String s = jsonObject.get("applyDriveNotiOrder").toString();
            // The value under applyDriveNotiOrder is turned back into text and parsed a second
            // time, so it is read the same way whether the key holds a nested object or a JSON
            // string.
            BusiApplyDriveNotiReqBO busiApplyDriveNotiReqBO = JSONObject.parseObject(s, BusiApplyDriveNotiReqBO.class);
            log.info("转换后参数：" + JSON.toJSONString(busiApplyDriveNotiReqBO));

            //按供应商分组创建开票通知
            List<String> orderCodeList = busiApplyDriveNotiReqBO.getOrderCodeList();
            // A null or empty order code list skips all work, and the message is still
            // acknowledged as consumed.
            if (!CollectionUtils.isEmpty(orderCodeList)) {
                Map<Long, List<PayPurchaseOrderInfo>> orderMap = groupOrderBySupplier(orderCodeList);
                for (Map.Entry<Long, List<PayPurchaseOrderInfo>> entry : orderMap.entrySet()) {
                    Long supplierNo = entry.getKey();
                    List<PayPurchaseOrderInfo> orderInfos = entry.getValue();
                    List<String> orderCodes = new ArrayList<>();
                    orderInfos.stream().forEach(payPurchaseOrderInfo -> {
                        orderCodes.add(payPurchaseOrderInfo.getPurchaseOrderCode());
                    });

                    BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
                    // copyProperties must run before the setters below, so that the group's own
                    // values override any same-named fields copied from the request.
                    BeanUtils.copyProperties(busiApplyDriveNotiReqBO, busiNotificationReqBO);
                    busiNotificationReqBO.setOrderCodes(orderCodes);
                    // Unit and source come from the first order of the group. groupingBy never
                    // yields an empty list, so index 0 exists, but the other orders in the group
                    // are not compared against it.
                    busiNotificationReqBO.setOperUnitNo(orderInfos.get(0).getOperUnitNo());
                    busiNotificationReqBO.setSupplierNo(supplierNo);
                    busiNotificationReqBO.setSource(orderInfos.get(0).getSource());
                    busiNotificationReqBO.setBusiModel(BusiModel.TRADE_MODEL.getCode());
                    // Suppliers are handled one after another. If one call throws, calls already
                    // made are not undone here, and the whole message comes back for redelivery.
                    busiApplyCreateNotificationService.applyCreateNotification(busiNotificationReqBO);
                }
            }
        } catch (Exception e) {
            log.error("下游带动上游开票失败", e);
            return ProxyConsumerStatus.RECONSUME_LATER;
        }
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }

    /**
     * 根据供应商对订单进行分组
     */
    private Map<Long, List<PayPurchaseOrderInfo>> groupOrderBySupplier(List<String> orderCodeList) {
        // Order codes the mapper does not find simply drop out. groupingBy throws on a null
        // supplier number, and the caller's catch turns that into a redelivery.
        List<PayPurchaseOrderInfo> orderInfos = payPurchaseOrderInfoMapper.getListByOrderCodes(orderCodeList);
        //根据供应商id对list分组
        return orderInfos.stream().collect(Collectors.groupingBy(PayPurchaseOrderInfo::getSupplierNo));
    }
}
