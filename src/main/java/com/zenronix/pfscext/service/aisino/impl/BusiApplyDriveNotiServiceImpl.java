/*
 * Takes a list of sale orders and keeps those for which getAvailableNotiOrder returns 0. It then
 * publishes one message naming the kept orders to a configurable message-queue topic. The request
 * object is reused as the payload: its sale order list is cleared, the filtered codes are
 * attached, and it is wrapped under the key applyDriveNotiOrder before JSON serialization. When
 * every order is filtered out, nothing is sent and the call still reports success.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.aisino.BusiApplyDriveNotiService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyDriveNotiReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyDriveNotiRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiApplyDriveNotiService")
public class BusiApplyDriveNotiServiceImpl implements BusiApplyDriveNotiService {

    private static final Logger log = LoggerFactory.getLogger(BusiApplyDriveNotiServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Resource(name = "fscApplyDriveNotiMsgProvider")
    private ProxyMessageProducer proxyMessageProducer;

    /**
     * A send result must carry this status to count as delivered; the comparison uses equals, so
     * any other value, null included, counts as a failure.
     */
    private final String SEND_SUCCESS = "SEND_OK";

    /**
     * Topic and tag fall back to FSC_APPLY_NOTI_TOPIC and * when the properties are not set.
     */
    @Value("${FSC_APPLY_NOTI_TOPIC:FSC_APPLY_NOTI_TOPIC}")
    private String applyDriveNotiTopic;

    @Value("${FSC_APPLY_NOTI_TAG:*}")
    private String tag;


    @PostMapping("applyDriveNotification")
    public BusiApplyDriveNotiRspBO applyDriveNotification(@RequestBody BusiApplyDriveNotiReqBO reqBO) {
        log.info("下游带动上游开票——消息生产者入参:" + JSON.toJSONString(reqBO));
        List<BusiQuerySaleOrderInfoReqBO> saleOrderInfoList = reqBO.getSaleOrderInfoList();
        if (reqBO == null || CollectionUtils.isEmpty(saleOrderInfoList)) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        BusiApplyDriveNotiRspBO rspBO = new BusiApplyDriveNotiRspBO();
        List<String> orderCodeList = new ArrayList<>();
        // Each order costs one database query, and codes are collected in input order; an order
        // listed twice is queried twice and can appear twice in the message.
        for (int i = 0; i < saleOrderInfoList.size(); i++) {
            PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
            payPurchaseOrderInfo.setPurchaseOrderCode(saleOrderInfoList.get(i).getSaleOrderCode());
            payPurchaseOrderInfo.setSource(saleOrderInfoList.get(i).getSource());
            // Sale order code and source together form the lookup, and only a count of exactly 0
            // selects the order. For example, three orders with counts 0, 2 and 0 yield a list
            // holding the first and third codes.
            int count = payPurchaseOrderInfoMapper.getAvailableNotiOrder(payPurchaseOrderInfo);
            if (count == 0) {
                orderCodeList.add(saleOrderInfoList.get(i).getSaleOrderCode());
            }
        }
        if (!CollectionUtils.isEmpty(orderCodeList)) {
            Map<String, BusiApplyDriveNotiReqBO> map = new HashMap<>();
            // This mutates reqBO itself, so the serialized payload carries only the filtered codes
            // and reqBO no longer holds the input list after this call.
            reqBO.setSaleOrderInfoList(null);
            reqBO.setOrderCodeList(orderCodeList);
            map.put("applyDriveNotiOrder", reqBO);
            // The payload is a JSON object whose single key, applyDriveNotiOrder, holds the
            // modified request.
            ProxyMessage message = new ProxyMessage(applyDriveNotiTopic, tag, JSON.toJSONString(map));
            ProxySendResult sendResult = proxyMessageProducer.send(message);
            // If the first send does not report SEND_OK, the same message is sent exactly once
            // more, and if that second send does not report SEND_OK either, the call fails.
            if (!SEND_SUCCESS.equals(sendResult.getStatus())) {
                ProxySendResult retryResult = proxyMessageProducer.send(message);
                if (retryResult == null || !SEND_SUCCESS.equals(retryResult.getStatus())) {
                    log.error("下游带动上游开票——消息发送失败:" + JSON.toJSONString(map));
                    throw new PfscExtBusinessException("0001", "消息发送失败");
                }
            }
        }
        // Success is reported both when a message was delivered and when no order qualified, so
        // the caller cannot tell the two apart from the code.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
