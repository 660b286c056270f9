/*
 * Sends invoice-receipt notifications for one notification number, as a POST "send" endpoint. It
 * loads the order-notify configs that carry the fixed invoice-receipt name, then the purchase
 * orders and the bill notification for that number. For each order it finds the matching configs,
 * resolves members for each receive role through FscSendMessageService, and keeps only the order's
 * purchaser. It then calls FscRemindBusiService once per configured notify way. The request object
 * passed in is mutated and reused for every send, so each send overwrites the fields the previous
 * one set. An empty config list returns 18004, and any exception is rethrown as business code
 * 18000.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfDetailAbilityServer;
import com.zenronix.order.extend.ability.notify.PebExtQueryNotifyConfListAbilityServer;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfDetailReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfDetailRspBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListInfoBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.pfscext.api.notify.FscRemindBusiService;
import com.zenronix.pfscext.api.notify.FscSendMessageService;
import com.zenronix.pfscext.api.notify.SendReceiptInvoiceService;
import com.zenronix.pfscext.api.notify.bo.FscPebExtSendMessageReqBO;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.MemDetailInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.NotifyType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/*
* 发票签收通知
* */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.SendReceiptInvoiceService")
public class SendReceiptInvoiceServiceImpl implements SendReceiptInvoiceService {
    private static final Logger logger = LoggerFactory.getLogger(SendReceiptInvoiceServiceImpl.class);
    @Autowired
    private PebExtQueryNotifyConfListAbilityServer pebExtQueryNotifyConfListAbilityServer;
    @Autowired
    private PebExtQueryNotifyConfDetailAbilityServer pebExtQueryNotifyConfDetailAbilityServer;
    @Autowired
    private FscRemindBusiService fscRemindBusiService;
    @Autowired
    private FscSendMessageService fscSendMessageService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Override
    @PostMapping("send")
    public PfscExtRspBaseBO send(@RequestBody FscRemindReqBO fscRemindReqBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            //查询发票签收通知配置
            PebExtQueryNotifyConfListReqBO pebExtQueryNotifyConfListReqBO = new PebExtQueryNotifyConfListReqBO();
            pebExtQueryNotifyConfListReqBO.setNotifyName("发票签收通知");
            pebExtQueryNotifyConfListReqBO.setNotifyType(Integer.valueOf(NotifyType.ORDER_NOTIFY.getCode()));
            PebExtQueryNotifyConfListRspBO rspBO = pebExtQueryNotifyConfListAbilityServer.queryNotifyConfList(pebExtQueryNotifyConfListReqBO);
            // Only a null response or an empty row list ends early with 18004; a null row list
            // would throw, and the catch below turns that into 18000.
            if (null == rspBO || rspBO.getRows().size()<=0){
                pfscExtRspBaseBO.setRespCode("18004");
                pfscExtRspBaseBO.setRespDesc("获取通知中心相关配置为空！");
                logger.debug("获取发票签收通知服务配置为空");
                return pfscExtRspBaseBO;
            }
            List<PebExtQueryNotifyConfListInfoBO> boList = rspBO.getRows();
            List<PayPurchaseOrderInfo> payPurchaseOrderInfo = payPurchaseOrderInfoMapper.selectByNotifNo(fscRemindReqBO.getNotificationNo());
            // The bill notification is read by using the notification number as its primary key.
            // Its userId is copied into the request once and shared by every order; if no row is
            // found, the getUserId call throws and the call fails with 18000.
            BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(fscRemindReqBO.getNotificationNo());
            fscRemindReqBO.setUserId(billNotificationInfo.getUserId());
            // Holds the order ids already handled across all orders and configs. If two configs
            // both match order 7, only the first one sends for it.
            List<Long> sendOrderIdList = new ArrayList<Long>();
            for(PayPurchaseOrderInfo payPurchaseOrderInfo1 : payPurchaseOrderInfo){
                fscRemindReqBO.setPurchaseOrderCode(payPurchaseOrderInfo1.getPurchaseOrderCode());
                for (PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO :boList){
                    // A config of order type 2 upgrades a type-0 order to 2 in memory before the
                    // match test. Later configs in this loop therefore see the order as type 2 as
                    // well.
                    if (pebExtQueryNotifyConfListInfoBO.getOrderType().equals(2) && payPurchaseOrderInfo1.getOrderType() == 0)  {
                        payPurchaseOrderInfo1.setOrderType(2);
                    }
                    // A config applies only when it has the exact invoice-receipt name and the
                    // same order type as the order.
                    if (pebExtQueryNotifyConfListInfoBO.getNotifyName().equals("发票签收通知") && pebExtQueryNotifyConfListInfoBO.getOrderType().equals(payPurchaseOrderInfo1.getOrderType())){
                            Long purchaserId = payPurchaseOrderInfo1.getPurchaserId();
                            if (purchaserId == null) {
                                logger.error("接收人为空");
                                continue;
                            }
                            // A null order id, or one already in sendOrderIdList, skips this
                            // config for the order.
                            if (payPurchaseOrderInfo1.getOrderId() == null || sendOrderIdList.contains(payPurchaseOrderInfo1.getOrderId())) {
                                logger.error("订单已经发过通知，不重复发送.orderId:{}.orderCode:{}", payPurchaseOrderInfo1.getOrderId(), payPurchaseOrderInfo1.getPurchaseOrderCode());
                                continue;
                            }
                            // The id is recorded before any member lookup, so the order counts as
                            // notified even if no role yields the purchaser.
                            sendOrderIdList.add(payPurchaseOrderInfo1.getOrderId());
                            PebExtQueryNotifyConfDetailReqBO reqBO1 = new PebExtQueryNotifyConfDetailReqBO();
                            reqBO1.setId(pebExtQueryNotifyConfListInfoBO.getId());
                            // The detail query runs per matching config and supplies the
                            // notifyBusiness used in the member lookups below.
                            PebExtQueryNotifyConfDetailRspBO pebExtQueryNotifyConfDetailRspBO = pebExtQueryNotifyConfDetailAbilityServer.queryNotifyConfDetail(reqBO1);
                            logger.info("获取" + pebExtQueryNotifyConfListInfoBO.getNotifyName() + "配置信息如下" + pebExtQueryNotifyConfListInfoBO.toString());
                            fscRemindReqBO.setOrderId(payPurchaseOrderInfo1.getOrderId());
                            fscRemindReqBO.setTitel(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                            fscRemindReqBO.setSubject(pebExtQueryNotifyConfListInfoBO.getNotifyName());
                            // The config content is concatenated with the purchase order code. For
                            // example, content "Invoice signed, order " with code "PO123" gives
                            // "Invoice signed, order PO123".
                            fscRemindReqBO.setText(pebExtQueryNotifyConfListInfoBO.getContent() + fscRemindReqBO.getPurchaseOrderCode());
                            // One message request is reused for all receive roles of this config;
                            // only orderId and notifyBusiness are set on it.
                            FscPebExtSendMessageReqBO reqBO = new FscPebExtSendMessageReqBO();
                            for (String receiveid : pebExtQueryNotifyConfListInfoBO.getReceiveRoleList()) {
                                // The pay model gates roles. With "settle", role "1" is skipped;
                                // with any other non-null model, role "5" is skipped; with a null
                                // model, neither is skipped.
                                if((null != payPurchaseOrderInfo1.getPayModel() && !payPurchaseOrderInfo1.getPayModel().equals("settle") && receiveid.equals("5")) || (null != payPurchaseOrderInfo1.getPayModel() && payPurchaseOrderInfo1.getPayModel().equals("settle") && receiveid.equals("1"))){
                                    continue;
                                }
                                reqBO.setOrderId(payPurchaseOrderInfo1.getOrderId());
                                reqBO.setNotifyBusiness(pebExtQueryNotifyConfDetailRspBO.getNotifyBusiness());
                                // The role string is parsed as an int; a non-numeric role throws
                                // NumberFormatException and ends the whole call with 18000.
                                List<MemDetailInfoBO> memDetailInfoBOS = fscSendMessageService.getMemDetailInfo(reqBO, Integer.parseInt(receiveid));
                                if (CollectionUtils.isEmpty(memDetailInfoBOS)) {
                                    continue;
                                }
                                // Only the order's purchaser is notified, and only when the members
                                // returned for the role include them; otherwise the role is skipped.
                                List<MemDetailInfoBO> memDetailInfoList = memDetailInfoBOS.stream().filter(i -> purchaserId.equals(i.getUserId())).collect(Collectors.toList());
                                if(CollectionUtils.isEmpty(memDetailInfoList)){
                                    logger.error("用户userId={}的用户信息查询为空", purchaserId);
                                    continue;
                                }
                                sendNotifyMessage(memDetailInfoList,fscRemindReqBO,pebExtQueryNotifyConfListInfoBO);
                            }
                        }
                    }
            }
        } catch (Exception e) {
            logger.error("发票签收通知服务失败", e);
            // Messages already sent before the failure stay sent, since the whole loop sits inside
            // this try block.
            throw new PfscExtBusinessException("18000", "发票签收通知服务失败");
        }
        // Success is reported even when nothing was sent, for example when there are no orders or
        // no config matches.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("发票签收通知服务发送通知成功");
        return pfscExtRspBaseBO;
    }

    /**
     * Copies each member's user id, mobile and email onto the shared request, then makes one
     * dealFscRemind call per notify way, parsing each way as an int. One member with ways
     * ["1","3"] gives two calls. A null or empty member list is logged and ignored.
     */
    public void sendNotifyMessage(List<MemDetailInfoBO> memDetailInfoBOS, FscRemindReqBO fscRemindReqBO,PebExtQueryNotifyConfListInfoBO pebExtQueryNotifyConfListInfoBO){
        if (null == memDetailInfoBOS || memDetailInfoBOS.size() <= 0) {
            logger.error("查找到的会员信息为空");
            return;
        }
        for (MemDetailInfoBO detailInfoBO : memDetailInfoBOS) {
            fscRemindReqBO.setReceiveId(detailInfoBO.getUserId());
            fscRemindReqBO.setMobile(detailInfoBO.getRegMobile());
            fscRemindReqBO.setEmail(detailInfoBO.getRegEmail());
            for (String notify : pebExtQueryNotifyConfListInfoBO.getNotifyWayList()) {
                logger.debug("调用通知中心发送方式:" + notify);
                fscRemindReqBO.setSendType(Integer.parseInt(notify));
                fscRemindBusiService.dealFscRemind(fscRemindReqBO);
            }
        }
    }
}
