/*
 * Takes a queued request to invoice redundant materials, gathers the matching purchase orders into
 * groups and asks the notification service for one invoicing notification per group. onMessage
 * parses the body into MakeRedundantNoticeReqBO and builds the groups with
 * getSplitPurchaseOrderList. It then passes each group through generateNotification on one shared
 * request object. When a group's response carries a notification number and its first order has a
 * purchase number, sendAdvice also sends an advice message, gated by the UNC_MESSAGE_SENDING_FLAG
 * property.
 */
package com.zenronix.pfscext.consumer;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.pfscext.api.aisino.FscSendApplyAdviceMsgService;
import com.zenronix.pfscext.api.aisino.bo.MakeRedundantNoticeReqBO;
import com.zenronix.pfscext.api.aisino.bo.SendApplyAdviceMsgReqBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.SendApplyAdviceType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.service.atom.MakeRedundantNoticeAtomService;
import com.zenronix.pfscext.service.busi.BusiGenerateNotificationService;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationRspBO;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Consumer for invoicing notices on redundant materials. It selects orders, splits them into
 * groups and requests one notification per group. Every path that returns gives CONSUME_SUCCESS,
 * so a failed group is never redelivered.
 */
public class MakeRedundantNoticeConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(MakeRedundantNoticeConsumer.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private MakeRedundantNoticeAtomService makeRedundantNoticeAtomService;
    @Autowired
    private BusiGenerateNotificationService busiGenerateNotificationService;
    @Autowired
    private FscSendApplyAdviceMsgService fscSendApplyAdviceMsgService;

    /**
     * Compared with the request's settleModel when the whole-selection query is built; a match
     * adds the caller's userId as purchaserId to that query.
     */
    private final String PURCHASE = "purchaser";

    /**
     * Defaults to "0" when the property is absent. sendAdvice only sends when this equals the code
     * string of YesOrNo.YES.
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;

    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {
        // The outer handler catches only BeansException. Any other exception thrown outside the
        // per-group try, such as a NumberFormatException while building groups, leaves onMessage
        // without returning a status.
        try {
            log.info("冗余物资开票通知消费者，消息体:{}", JSON.toJSONString(message.getContent()));
            MakeRedundantNoticeReqBO makeRedundantNoticeReqBO = JSON.parseObject(message.getContent(), MakeRedundantNoticeReqBO.class);
            log.info("冗余物资开票通知消费者，解析入参:{}", JSON.toJSONString(makeRedundantNoticeReqBO));
            // A body that parses to null is acknowledged and not retried.
            if (null == makeRedundantNoticeReqBO) {
                log.error("冗余物资开票通知消费失败，消费入参为空!");
                return ProxyConsumerStatus.CONSUME_SUCCESS;
            }
            //获取订单处置方、操作处置方相同的所有订单，组合拆分订单
            List<List<PayPurchaseOrderInfo>> splitPurchaseOrderList = getSplitPurchaseOrderList(makeRedundantNoticeReqBO);
            log.info("冗余物资开票拆分订单列表:{}",JSON.toJSONString(splitPurchaseOrderList));
            // One request object is reused for every group. Only orderInfoList is replaced in each
            // pass, so any other field set on it carries over to the next group.
            BusiGenerateNotificationReqBO busiGenerateNotificationReqBO = new BusiGenerateNotificationReqBO();
            // Copies properties by matching name and compatible type from the incoming request.
            // invoiceInfo and mailAddrInfo are then assigned directly, whatever the copy did with
            // them.
            BeanUtils.copyProperties(makeRedundantNoticeReqBO,busiGenerateNotificationReqBO);
            busiGenerateNotificationReqBO.setInvoiceInfo(makeRedundantNoticeReqBO.getInvoiceInfo());
            busiGenerateNotificationReqBO.setMailAddrInfo(makeRedundantNoticeReqBO.getMailAddrInfo());
            // isApply is 0 on every notification generated by this consumer.
            busiGenerateNotificationReqBO.setIsApply(0);
            //循环发起开票通知
            for (List<PayPurchaseOrderInfo> payPurchaseOrderInfoList : splitPurchaseOrderList) {
                // Each group has its own try. A failing group, including one with a null response,
                // is logged and the remaining groups still get notifications.
                try {
                    busiGenerateNotificationReqBO.setOrderInfoList(payPurchaseOrderInfoList);
                    BusiGenerateNotificationRspBO busiGenerateNotificationRspBO = busiGenerateNotificationService.generateNotification(busiGenerateNotificationReqBO);
                    //发送通知
                    if(!StringUtils.isEmpty(busiGenerateNotificationRspBO.getNotificationNo()) && !StringUtils.isEmpty(payPurchaseOrderInfoList.get(0).getPurchaseNo())) {
                        sendAdvice(busiGenerateNotificationRspBO.getNotificationNo(), payPurchaseOrderInfoList.get(0).getPurchaseNo());
                    }

                    // The advice is sent before respCode is checked, so a response with a
                    // notification number but a code other than "0000" still triggers sendAdvice.
                    // The failure is only logged.
                    if (null == busiGenerateNotificationRspBO.getRespCode() || !busiGenerateNotificationRspBO.getRespCode().equals("0000")) {
                        log.error("冗余物资开票通知失败:" + busiGenerateNotificationRspBO.getRespDesc());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    log.error("冗余物资开票通知失败:" + e.toString());
                }
            }
        }catch (BeansException e){
            e.printStackTrace();
        }
       // Also reached after the loop finishes, after an empty group list, and after a caught
       // BeansException.
       return ProxyConsumerStatus.CONSUME_SUCCESS;
    }


    /**
     * 发送通知
     */
    private void sendAdvice(String notificationNo,Long purchaseNo) {
        try{
            if(!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)){
                log.info("通知配置不发送通知，直接结束");
                return;
            }
            SendApplyAdviceMsgReqBO adviceMsgReqBO = new SendApplyAdviceMsgReqBO();
            adviceMsgReqBO.setNotificationNo(notificationNo);
            // The business date is the moment of sending, formatted by DateUtil.dateToStr.
            adviceMsgReqBO.setBusinessDate(DateUtil.dateToStr(new Date()));
            // Receiver and title both come from the REDUNDANCY_STAY_INVOICED advice type. Only the
            // notification number, date and org id vary between calls.
            adviceMsgReqBO.setReceiver(SendApplyAdviceType.REDUNDANCY_STAY_INVOICED.getReceiver());
            adviceMsgReqBO.setTitle(SendApplyAdviceType.REDUNDANCY_STAY_INVOICED.getAdviceName());
            adviceMsgReqBO.setTemplateName("待开票结算通知");
            // The org id is the purchase number of the group's first order, not of every order in
            // the group.
            adviceMsgReqBO.setOrgId(purchaseNo);
            fscSendApplyAdviceMsgService.sendApplyAdvice(adviceMsgReqBO);
        }catch (Exception e){
            // Catching here keeps a failed send from skipping the respCode check back in onMessage
            // for the same group.
            log.error("发送通知失败", e);
        }
    }


    /**
     * 获取订单处置方、操作处置方相同的所有订单，组合拆分订单
     */
    private  List<List<PayPurchaseOrderInfo>> getSplitPurchaseOrderList(MakeRedundantNoticeReqBO reqBO){
        // Stays empty when groupWay is neither "0" nor "1". The order query still runs, but
        // onMessage then generates no notifications.
        List<List<PayPurchaseOrderInfo>> splitOrderList = new ArrayList<>();
        //查询订单数据
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        // Selected ids are used only when the id list is non-empty and isSelectOrder is "1".
        // Otherwise the query parameters are used, even when ids are present.
        if(!CollectionUtils.isEmpty(reqBO.getInspectionIdList()) && "1".equals(reqBO.getIsSelectOrder())){
            //用户多选
            List<Long> inspectionIds = new LinkedList<>();
            for(String id : reqBO.getInspectionIdList()){
                // Throws NumberFormatException on a non-numeric id.
                inspectionIds.add(Long.valueOf(id));
            }
            vo.setInspectionIds(inspectionIds);
        }else {
            //用户全选,用查询参数
            vo = JSON.parseObject(JSON.toJSONString(reqBO.getQueryPayPurchaseOrderInfoAwaitReqBO()), PayPurchaseOrderInfoVO.class);
            vo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
            //物资在买方处置的数据需要过滤买方id
            if(PURCHASE.equals(reqBO.getSettleModel())){
                vo.setPurchaserId(reqBO.getUserId());
            }
        }


        // In selected mode the VO carries only inspectionIds, so neither busiModel nor purchaserId
        // filters that query here.
        List<PayPurchaseOrderInfoVO> purchaseOrderList = payPurchaseOrderInfoMapper.getRedundantOrderListByCondition(vo);
        //需要拆分组装的订单
        Map<String,List<PayPurchaseOrderInfoVO>> purchaseOrderMap = new HashMap<>();
        //按供方分组
        if ("0".equals(reqBO.getGroupWay())) {
            for (PayPurchaseOrderInfoVO payPurchaseOrderInfoVO : purchaseOrderList) {
                // An order without a supplierNo is logged and left out of every group, so it gets
                // no notification in this mode.
                if(payPurchaseOrderInfoVO.getSupplierNo() == null){
                    log.error("订单号:{} 的订单处置方为空!",payPurchaseOrderInfoVO.getPurchaseOrderCode());
                    continue;
                }
                // Keys use the string form of supplierNo, so equal numbers always share one group.
                String key = payPurchaseOrderInfoVO.getSupplierNo().toString();
                if(purchaseOrderMap.containsKey(key)){
                    purchaseOrderMap.get(key).add(payPurchaseOrderInfoVO);
                }else {
                    List<PayPurchaseOrderInfoVO> purchaseOrderInfoVOList = new ArrayList<>();
                    purchaseOrderInfoVOList.add(payPurchaseOrderInfoVO);
                    purchaseOrderMap.put(key,purchaseOrderInfoVOList);
                }
            }
            for (Map.Entry<String, List<PayPurchaseOrderInfoVO>> entry : purchaseOrderMap.entrySet()) {
                // The JSON round trip turns the VOs into POs and keeps only properties whose names
                // match.
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = JSON.parseArray(JSON.toJSONString(entry.getValue()), PayPurchaseOrderInfo.class);
                splitOrderList.add(payPurchaseOrderInfos);
            }
        } else if("1".equals(reqBO.getGroupWay())){
            // groupWay "1" makes a group of one order each and never checks supplierNo, so orders
            // without one are kept in this mode.
            for (PayPurchaseOrderInfoVO payPurchaseOrderInfoVO : purchaseOrderList) {
                List<PayPurchaseOrderInfo> payPurchaseOrderInfos = new ArrayList<>();
                // The same JSON round trip used for supplier groups converts each VO to a PO,
                // keeping only properties whose names match.
                PayPurchaseOrderInfo payPurchaseOrderInfo = JSON.parseObject(JSON.toJSONString(payPurchaseOrderInfoVO), PayPurchaseOrderInfo.class);
                payPurchaseOrderInfos.add(payPurchaseOrderInfo);
                splitOrderList.add(payPurchaseOrderInfos);
            }
        }
        return splitOrderList;
    }
}
